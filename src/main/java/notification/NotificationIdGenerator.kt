package notification

import java.util.concurrent.atomic.AtomicInteger

/** Hands out a fresh id for each posted notification (and its PendingIntent request code). */
object NotificationIdGenerator {
    private val nextId = AtomicInteger(1)

    fun generateId(): Int = nextId.getAndIncrement()
}
