package util

/**
 * LongSparseArray maps longs to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 *
 * Note that this container keeps its mappings in an array data structure, using
 * a binary search to find keys.
 *
 * It is possible to iterate over the items in this container using
 * [.keyAt] and [.valueAt]. Iterating over the keys
 * using [.keyAt] with ascending values of the index will return the
 * keys in ascending order. Iterating over the values will also return the
 * values in order of the key they map to in ascending order.
 */
public class LongSparseArray<E>
/**
 * Creates a new LongSparseArray containing no mappings.
 */
@JvmOverloads constructor(initialCapacity: Int = 10) : Cloneable {

    /**
     * True while some slots hold DELETED. Index-based reads and size() compact first, so indices
     * count only live entries.
     */
    private var mGarbage = false

    /**
     * Invariant: mKeys[0 until mSize] is strictly ascending, and mValues is parallel to it. Slots
     * at or past mSize are unused.
     */
    private var mKeys: LongArray
    private var mValues: Array<Any?>
    private var mSize: Int

    init {
        // Zero capacity shares the empty arrays, and the first put allocates.
        if (initialCapacity == 0) {
            mKeys = ArrayUtils.emptyLongs
            mValues = ArrayUtils.emptyObjects
        } else {
            // Rounded up, so a capacity of 10 yields 14 slots.
            val n = ArrayUtils.idealLongArraySize(initialCapacity)
            mKeys = LongArray(n)
            mValues = arrayOfNulls<Any>(n)
        }
        mSize = 0
    }

    /**
     * {@inheritDoc}
     *
     * This implementation composes a new LongSparseArray containing the same
     * mappings.
     */

    public override fun clone(): LongSparseArray<E> {
        var clone: LongSparseArray<E>? = null
        try {
            // super.clone copies fields shallowly. Both arrays are cloned so the maps don't share
            // storage, but the stored values themselves are shared.
            clone = super.clone() as LongSparseArray<E>
            clone!!.mKeys = mKeys.clone()
            clone!!.mValues = mValues.clone()
        } catch (e: CloneNotSupportedException) {
        }

        return clone!!
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    fun delete(key: Long) {
        val i = ArrayUtils.binarySearch(mKeys, mSize, key)

        if (i >= 0) {
            // Only marks the slot. The key stays in place, so ordering and binary search still
            // hold and put can reuse the slot.
            if (mValues[i] !== DELETED) {
                mValues[i] = DELETED
                mGarbage = true
            }
        }
    }

    @JvmOverloads fun get(key: Long, valueIfKeyNotFound: E? = null): E? {
        val i = ArrayUtils.binarySearch(mKeys, mSize, key)
        // A DELETED slot counts as absent.
        val value = if (i < 0 || mValues[i] === DELETED) {
            valueIfKeyNotFound
        } else {
            mValues[i] as E
        }
        return value
    }

    /**
     * Given an index in the range `0...size()-1`, returns the key from
     * the `index`th key-value mapping that this LongSparseArray stores.
     *
     * The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., `keyAt(0)` will return the smallest
     * key and `keyAt(size()-1)` will return the largest key.
     */
    public fun keyAt(index: Int): Long {
        if (mGarbage) {
            gc()
        }

        return mKeys[index]
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    fun put(key: Long, value: E) {
        var i = ArrayUtils.binarySearch(mKeys, mSize, key)

        if (i >= 0) {
            mValues[i] = value
        } else {
            i = i.inv()

            // A deleted slot at the insertion point lies between the right neighbours, so reusing
            // it keeps the keys sorted without shifting.
            if (i < mSize && mValues[i] === DELETED) {
                mKeys[i] = key
                mValues[i] = value
                return
            }

            // Compacts only when full, reclaiming DELETED slots before paying for growth.
            if (mGarbage && mSize >= mKeys.size) {
                gc()

                // Search again because indices may have changed.
                i = ArrayUtils.binarySearch(mKeys, mSize, key).inv()
            }

            if (mSize >= mKeys.size) {
                // Growth example: mSize 14 gives idealByteArraySize(120) = 244, so 30 slots.
                val n = ArrayUtils.idealLongArraySize(mSize + 1)
                val nkeys = LongArray(n)
                val nvalues = arrayOfNulls<Any>(n)

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.size)
                System.arraycopy(mValues, 0, nvalues, 0, mValues.size)

                mKeys = nkeys
                mValues = nvalues
            }

            // Shifts the tail one place right to open slot i.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i)
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i)
            }

            mKeys[i] = key
            mValues[i] = value
            mSize++
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    fun remove(key: Long) {
        delete(key)
    }

    /**
     * Returns the number of key-value mappings that this LongSparseArray
     * currently stores.
     */
    fun size(): Int {
        if (mGarbage) {
            gc()
        }

        return mSize
    }

    /**
     * Given an index in the range `0...size()-1`, returns the value
     * from the `index`th key-value mapping that this LongSparseArray
     * stores.
     *
     * The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * `valueAt(0)` will return the value associated with the smallest key
     * and `valueAt(size()-1)` will return the value associated with the
     * largest key.
     */
    fun valueAt(index: Int): E? {
        if (mGarbage) {
            gc()
        }

        return mValues[index] as E
    }

    /**
     * Returns a string representation of this container. The string
     * representation consists of listing the key-value mappings in order,
     * separated by commas and enclosed in curly brackets ("{}"). Each
     * key-value mapping is represented by the key followed by an equal sign
     * ("=") and the value. An [Object.toString] implementation is
     * used to determine the string representation for each value, except that
     * the string "(this Map)" is returned instead of attempting to print
     * a reference to this container.
     */
    public override fun toString(): String {
        // size() runs gc, so mSize in the loop below counts live entries only.
        if (size() <= 0) {
            return "{}"
        }

        // A rough capacity hint of 28 chars per entry.
        val buffer = StringBuilder(mSize * 28)
        buffer.append('{')

        for (i in 0 until mSize) {
            if (i > 0) {
                buffer.append(", ")
            }

            val key = keyAt(i)
            buffer.append(key)
            buffer.append('=')
            val value = valueAt(i)

            // Guards against infinite recursion when the map contains itself.
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }

        buffer.append('}')
        return buffer.toString()
    }

    // Check for garbage and compact the array.
    private fun gc() {
        val n = mSize
        var o = 0
        val keys = mKeys
        val values = mValues

        var i = 0
        while (i < n) {
            val value = values[i]

            if (value !== DELETED) {
                if (i != o) {
                    keys[o] = keys[i]
                    values[o] = value
                    // Clears the vacated slot so no stale reference is kept.
                    values[i] = null
                }

                o++
            }
            i++
        }

        mGarbage = false
        mSize = o
    }

    companion object {
        /**
         * Identity sentinel compared with ===, so no stored value can be mistaken for it.
         */
        private val DELETED = Any()
    }
}
