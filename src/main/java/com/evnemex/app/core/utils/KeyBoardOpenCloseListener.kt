package com.evnemex.app.core.utils

/** Told by HomeActivity when the soft keyboard opens or closes. */
interface KeyBoardOpenCloseListener {
    fun onKeyboardOpen()
    fun onKeyboardClose()
}
