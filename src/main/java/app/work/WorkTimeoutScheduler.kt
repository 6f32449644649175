package app.work

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

/**
 * Stops a work item through the [WorkLauncher] once a given time limit has passed.
 */
class WorkTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    /**
     * Guards pendingWork, since schedule and cancel may be called from different threads.
     */
    private val lock = Any()
    /**
     * Keeps each token's runnable so cancel can hand the same instance back to the scheduler.
     */
    private val pendingWork = mutableMapOf<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        val runnable = Runnable {
            // 3 is the stop reason handed to the launcher
            launcher.stopWork(token, 3)
        }

        synchronized(lock) {
            // Scheduling the same token again replaces the stored runnable.
            pendingWork[token] = runnable
        }

        // Called outside the lock, so the scheduler never runs while it is held.
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }

    fun cancel(token: StartStopToken) {
        val runnable = synchronized(lock) {
            pendingWork.remove(token)
        }

        // Null when the token was never scheduled or was already cancelled.
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }
}
