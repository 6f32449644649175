package com.evnemex.app.core.common.callbacks

/** The host activity shows (onOpen) or hides (onClose) its bottom navigation bar. */
interface HideBottomNavigation {
    fun onClose()
    fun onOpen()
}
