/*
 * Animator listener that sets the given view to GONE when the animation ends, so the view stops
 * taking layout space.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnAnimationEnd(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
