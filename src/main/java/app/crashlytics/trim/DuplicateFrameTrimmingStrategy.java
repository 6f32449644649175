/*
 * Collapses back-to-back repeats of a frame sequence in a stack trace, such as the cycle of a deep
 * recursion. getTrimmedStackTrace calls removeRepeats, which scans the frames once. It keeps a map
 * from each frame to where it was last seen, and asks isRepeatingSequence whether the run since
 * then repeats right away.
 */
package app.crashlytics.trim;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.util.HashMap;
import java.util.Map;

/***
 * Deduplicate StackTrace Frames. Repeated sequences of frames are kept at most maxDepth times in a row.
 */
public class DuplicateFrameTrimmingStrategy implements StackTraceTrimmingStrategy {

    private final int maxDepth;

    public DuplicateFrameTrimmingStrategy(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    /**
     * True when the frames from i up to j are followed at once by an identical run starting at j.
     * False if that second run would pass the end of the array.
     */
    private static boolean isRepeatingSequence(StackTraceElement[] stackTrace, int i, int j) {
        int patternLength = j - i;
        if (patternLength + j > stackTrace.length) {
            return false;
        }
        for (int k = 0; k < patternLength; k++) {
            if (!stackTrace[i + k].equals(stackTrace[j + k])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example with maxRepeats 2 and frames A B A B A B. A and B are copied. At index 2, A was last
     * at 0 and A B repeats, so A B is copied again and the index jumps to 4. There A B repeats
     * once more, but the limit is reached, so it is skipped, giving A B A B.
     */
    private static StackTraceElement[] removeRepeats(StackTraceElement[] stackTrace, int maxRepeats) {
        Map<StackTraceElement, Integer> ocurrances = new HashMap();
        int currentRepeats = 1;
        StackTraceElement[] newTrace = new StackTraceElement[stackTrace.length];
        int newTracei = 0;
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement f = stackTrace[i];
            Integer lastOcurrance = ocurrances.get(f);
            // The frame is recorded at its own index, not at the index skipped to
            int frameIndex = i;
            if (lastOcurrance != null && isRepeatingSequence(stackTrace, lastOcurrance, i)) {
                int patternLength = i - lastOcurrance;
                if (currentRepeats < maxRepeats) {
                    System.arraycopy(stackTrace, i, newTrace, newTracei, patternLength);
                    newTracei += patternLength;
                    currentRepeats += 1;
                }
                // Jumps past the rest of the matched run whether or not it was copied; the loop's
                // increment supplies the last step.
                i = patternLength - 1 + i;
            } else {
                newTrace[newTracei] = stackTrace[i];
                newTracei += 1;
                currentRepeats = 1;
            }
            ocurrances.put(f, frameIndex);
        }
        StackTraceElement[] finalTrace = new StackTraceElement[newTracei];
        System.arraycopy(newTrace, 0, finalTrace, 0, newTracei);
        return finalTrace;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        StackTraceElement[] deduped = removeRepeats(stackTrace, maxDepth);
        // A trace with nothing removed is returned as the original array, not the copy.
        if (deduped.length < stackTrace.length) {
            return deduped;
        }
        return stackTrace;
    }
}
