package app.tracking

interface ItemTracking : ScreenTracking {
    fun trackItem(parkCode: String)

    /** Opens the screen's analytics scope; items are tracked only after this. */
    fun trackScreen()
}
