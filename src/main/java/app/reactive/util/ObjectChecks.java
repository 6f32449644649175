package app.reactive.util;

import io.reactivex.functions.BiPredicate;

/**
 * Helper methods for null checks, positive-argument checks, equality tests
 * and comparisons.
 */
public final class ObjectChecks {
    /**
     * One shared instance; the predicate holds no state.
     */
    static final BiPredicate<Object, Object> EQUALS_PREDICATE = new EqualsPredicate();

    /**
     * Tests for equality of two objects.
     * 
     * @param first the first object to compare, maybe null
     * @param second the second object to compare, maybe null
     * @return true if the arguments are equal according to {@link Object#equals(Object)}
     */
    public static boolean objectsEqual(Object first, Object second) {
        // The identity check covers the case where both are null. equals is called only on a
        // non-null first, so it may receive a null second and must return false for it.
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Check that the incoming object reference is not-null and throw a NullPointerException
     * otherwise.
     * 
     * @param <T> the type of the reference
     * @param object the object reference to check
     * @param message the message for the NullPointerException
     * @return the object itself
     * @throws NullPointerException if object is null
     */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Check that the given integer is positive and throw
     * for zero or negative inputs.
     * @param i the value to check
     * @param name the name of the value for the exception message
     * @return i if verification passed
     * @throws IllegalArgumentException if i is zero or negative
     */
    public static int requirePositive(int i, String name) {
        // Zero fails too: requirePositive(0, "n") throws with "n > 0 required but it was 0".
        if (i <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + i);
        }
        return i;
    }

    /** 
     * Compare two integers.
     * @param x the first int
     * @param y the second int
     * @return 1 if x > y, -1 if x < y, 0 otherwise
     */
    public static int compareInts(int x, int y) {
        // Compares instead of subtracting, because x - y can overflow. For x = Integer.MIN_VALUE
        // and y = 1 the difference wraps to Integer.MAX_VALUE, which would report the wrong sign.
        return x < y ? -1 : x > y ? 1 : 0;
    }

    /** 
     * Compare two longs.
     * @param x the first long
     * @param y the second long
     * @return 1 if x > y, -1 if x < y, 0 otherwise
     */
    public static int compareLongs(long x, long y) {
        // Same reasoning for longs. Casting a long difference to int would also drop the high
        // bits.
        return x < y ? -1 : x > y ? 1 : 0;
    }
    
    /** Tests two objects with {@link #objectsEqual(Object, Object)}. */
    static final class EqualsPredicate implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object first, Object second) {
            return objectsEqual(first, second);
        }
    }
}
