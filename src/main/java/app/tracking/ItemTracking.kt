package app.tracking

interface ItemTracking : ScreenTracking {
    fun trackItem(parkCode: String)
}
