/*
 * Gives a DataStore a handler that lets a read of corrupted data fail, because no replacement
 * value of T is ever produced.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Corruption handler that rethrows the exception.
 */
class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
