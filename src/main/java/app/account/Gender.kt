/*
 * Enum with three gender values: MALE, FEMALE and OTHER.
 */
package app.account

enum class Gender {
    MALE, FEMALE, OTHER
}
