package ui.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Each view has at most one of these, kept in its tag by getOrCreateHolder.
 */
internal class PoolingContainerListenerHolder {

  private val listeners = ArrayList<PoolingContainerListener>()

  // Notifies the listeners in reverse order of registration
  fun dispatchRelease() {
    for (i in listeners.lastIndex downTo 0) {
      listeners[i].onRelease()
    }
  }

}
