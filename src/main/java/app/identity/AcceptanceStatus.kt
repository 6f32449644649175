/*
 * Lists three acceptance states, with UNKNOW spelled as it stands.
 */
package app.identity

enum class AcceptanceStatus() {
    ACCEPTED,
    REJECTED,
    UNKNOW
}
