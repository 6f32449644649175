/*
 * Wraps another LocalRepository and forwards a, b and c to it unchanged, returning whatever it
 * returns; it adds no behaviour of its own.
 */
package repository

import com.moengage.inbox.core.internal.repository.local.LocalRepository
import inbox.InboxMessage

class DelegatingLocalRepository(
  private val localRepository: LocalRepository
) : LocalRepository {

  override fun a(): List<InboxMessage> {
    return localRepository.a()
  }

  override fun b(msgTag: String): List<InboxMessage> {
    return localRepository.b(msgTag)
  }

  override fun c(message: InboxMessage): Int {
    return localRepository.c(message)
  }
}
