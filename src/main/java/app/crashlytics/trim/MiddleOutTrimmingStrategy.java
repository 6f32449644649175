/*
 * Cuts an over-long stack trace to exactly maxDepth frames by keeping its top and bottom and
 * dropping the middle.
 */
package app.crashlytics.trim;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

/***
 * This class help to preserve the Top and Bottom "N" frames in the StackTrace
 */
public class MiddleOutTrimmingStrategy implements StackTraceTrimmingStrategy {

    private final int maxDepth;

    public MiddleOutTrimmingStrategy(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }

        // With maxDepth 5 and 10 frames, padding is 2, so frames 0 to 2 and 8 to 9 are kept. An
        // odd limit gives the extra frame to the top.
        int padding = maxDepth / 2;
        StackTraceElement[] newTrace = new StackTraceElement[maxDepth];
        System.arraycopy(stackTrace, 0, newTrace, 0, maxDepth - padding);
        System.arraycopy(stackTrace, stackTrace.length - padding, newTrace, maxDepth - padding, padding);
        return newTrace;
    }
}
