/*
 * Defines a WorkManager log tag and two helpers that finish a worker's SettableFuture, one with
 * failure and one with retry. Each helper returns whether this call completed the future, which is
 * false if it was already done.
 */
package constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Completes the future with ListenableWorker.Result.failure().
private fun completeWithResultA(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return future.set(ListenableWorker.Result.failure())
}

// Completes the future with ListenableWorker.Result.retry().
private fun completeWithResultB(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return future.set(ListenableWorker.Result.retry())
}
