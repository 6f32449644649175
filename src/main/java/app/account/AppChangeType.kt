/*
 * Enum with two kinds of app change: INSTALL and UPDATE.
 */
package app.account

enum class AppChangeType {
    INSTALL, UPDATE
}
