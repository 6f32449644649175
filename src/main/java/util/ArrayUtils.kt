/*
 * Helpers for a sorted, long-keyed array container: shared empty arrays, binary search over a used
 * prefix, and growth sizes.
 */
package util

object ArrayUtils {
    val emptyLongs: LongArray
        get() = EMPTY_LONGS

    val emptyObjects: Array<Any?>
        get() = EMPTY_OBJECTS

    /**
     * Searches only the first size slots, which must be sorted. A miss returns the inverted
     * insertion point, so 25 in [10,20,30] gives -3.
     */
    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            val mid = lo + hi ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }

        return lo.inv()
    }

    /**
     * Converts to bytes and back; for example, 10 longs need 80 bytes, which round to 116, giving
     * 14 slots.
     */
    fun idealLongArraySize(need: Int): Int {
        return idealByteArraySize(need * 8) / 8
    }

    fun idealByteArraySize(need: Int): Int {
        var i = 4
        while (true) {
            if (need <= (1 shl i) - 12) {
                return (1 shl i) - 12
            }
            i++

            if (i >= 32) {
                return need
            }
        }
    }

    private val EMPTY_INTS = IntArray(0)
    private val EMPTY_LONGS = LongArray(0)
    private val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
}
