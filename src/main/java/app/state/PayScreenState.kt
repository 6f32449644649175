package app.state

/** Whether the pay screen has been opened in this run of the app. */
object PayScreenState {
    private var opened: Boolean = false

    fun setOpened(value: Boolean) {
        opened = value
    }
}
