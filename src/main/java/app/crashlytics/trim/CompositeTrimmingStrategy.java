package app.crashlytics.trim;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

/**
 * Composite Trimming Strategy composed of simpler StackTraceTrimmingStrategy.
 * Allow to Chain or combine different Strategy
 */
public class CompositeTrimmingStrategy implements StackTraceTrimmingStrategy {

    /**
     * Each strategy is applied to the original trace, not to the previous result, so only the last
     * strategy run counts.
     */
    private final int maxDepth;
    private final StackTraceTrimmingStrategy[] strategies;
    private final MiddleOutTrimmingStrategy middleOutStrategy;

    public CompositeTrimmingStrategy(int maxDepth, StackTraceTrimmingStrategy... strategies) {
        this.maxDepth = maxDepth;
        // Maintain order
        this.strategies = strategies;
        middleOutStrategy = new MiddleOutTrimmingStrategy(maxDepth);
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        // A trace already within maxDepth is returned as the same array, untouched.
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }

        StackTraceElement[] result = stackTrace;

        // The loop stops as soon as one strategy's result fits within maxDepth.
        for (StackTraceTrimmingStrategy strategy : strategies) {
            if (result.length <= maxDepth) {
                break;
            }
            // Always apply the strategy to the original, not the previous result
            result = strategy.getTrimmedStackTrace(stackTrace);
        }

        // Middle-out trim at the end if still too long
        if (result.length > maxDepth) {
            // This trims the result to exactly maxDepth frames, so the return never exceeds it.
            result = middleOutStrategy.getTrimmedStackTrace(result);
        }

        return result;
    }
}
