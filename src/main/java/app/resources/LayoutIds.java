/*
 * Exposes one int constant, layoutId, which callers can inline at compile time.
 */
package app.resources;

public final class LayoutIds {
    public static final int layoutId = 2131558660;
}
