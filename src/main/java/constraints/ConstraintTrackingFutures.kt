package constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Completes the future with the fixed result from ListenableWorker.Result.a().
private fun completeWithResultA(future: SettableFuture<ListenableWorker.Result>): Boolean {
    // set returns false if the future was already completed or cancelled, leaving it unchanged.
    return future.set(ListenableWorker.Result.a())
}

// Completes the future with the fixed result from ListenableWorker.Result.b().
private fun completeWithResultB(future: SettableFuture<ListenableWorker.Result>): Boolean {
    // Same return rule as the function above.
    return future.set(ListenableWorker.Result.b())
}
