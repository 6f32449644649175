package com.evnemex.app.core.utils.snackbar

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.Snackbar

/**
 * Behavior that keeps the snackbar layout from being swiped away.
 */
class DisableSwipeBehavior : SwipeDismissBehavior<Snackbar.SnackbarLayout>() {
    /**
     * Returning false for every view means a swipe never dismisses the snackbar.
     */
    override fun canSwipeDismissView(view: View): Boolean {
        return false
    }
}
