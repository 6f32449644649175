/*
 * View extensions that fire pooling-release callbacks through view tags. Each view lazily gets a
 * listener holder stored under one tag. Releasing walks either the whole subtree or only the
 * direct children and dispatches through each view's holder. A second tag marks a view as a
 * pooling container.
 */
package ui.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.customview.poolingcontainer.R

private val holderTagId: Int = R.id.pooling_container_listener_holder_tag
private val isPoolingTagId: Int = R.id.is_pooling_container_tag

fun View.releaseViewTree() {
  // allViews yields this view and every descendant, so all of them get a holder.
  allViews.forEach {
    getOrCreateHolder(it).dispatchRelease()
  }
}

fun ViewGroup.releaseChildViews() {
  // Covers only direct children, not the group itself or deeper descendants.
  children.forEach {
    getOrCreateHolder(it).dispatchRelease()
  }
}

/**
 * A view with no holder gets an empty one, so releasing it dispatches nothing.
 */
private fun getOrCreateHolder(view: View): PoolingContainerListenerHolder {
  var holder = view.getTag(holderTagId) as PoolingContainerListenerHolder?
  if (holder == null) {
    holder = PoolingContainerListenerHolder()
    view.setTag(holderTagId, holder)
  }
  return holder
}

fun View.setPoolingContainer(isContainer: Boolean) {
  setTag(isPoolingTagId, isContainer)
}
