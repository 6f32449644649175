/*
 * Pairs a name with a mutable focus flag, and two instances are equal only when both fields match.
 */
package app.selection

class MsrListData(val name: String, var isFocused: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MsrListData) return false

        if (name != other.name) return false
        if (isFocused != other.isFocused) return false

        return true
    }

    /**
     * isFocused is mutable but part of the hash, so flipping it on an element that is already a
     * set member or map key leaves that element under its old hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (if (isFocused) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MsrListData(name=$name, isFocused=$isFocused)"
    }
}
