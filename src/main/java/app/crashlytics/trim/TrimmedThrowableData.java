/*
 * Copies a throwable and its chain of causes into an immutable linked list of message, class name
 * and trimmed frames. fromThrowable builds it using a trimming strategy supplied by the caller.
 */
package app.crashlytics.trim;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.util.Stack;

/***
 * Help to preserve the exception Data after trim.
 */
public class TrimmedThrowableData {
    public final String message;
    public final String className;
    public final StackTraceElement[] frames;
    @Nullable
    public final TrimmedThrowableData cause;

    private TrimmedThrowableData(
            String message,
            String className,
            StackTraceElement[] frames,
            @Nullable TrimmedThrowableData cause) {
        this.message = message;
        this.className = className;
        this.frames = frames;
        this.cause = cause;
    }

    public static TrimmedThrowableData fromThrowable(
            Throwable throwable, StackTraceTrimmingStrategy trimmingStrategy) {

        // The chain is pushed outermost first, so popping starts at the deepest cause. Each new
        // node can then wrap the one built before it, and the last node built is the original
        // throwable.
        Stack<Throwable> toUpload = new Stack<>();
        while (throwable != null) {
            toUpload.push(throwable);
            throwable = throwable.getCause();
        }

        // Stays null when the throwable passed in is null.
        TrimmedThrowableData result = null;
        while (!toUpload.isEmpty()) {
            Throwable cause = toUpload.pop();
            result =
                    new TrimmedThrowableData(
                            cause.getLocalizedMessage(),
                            cause.getClass().getName(),
                            trimmingStrategy.getTrimmedStackTrace(cause.getStackTrace()),
                            result);
        }
        return result;
    }
}
