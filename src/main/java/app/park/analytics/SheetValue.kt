package app.park.analytics

/** Tracking of the park's passport-stamps screen; [ParkPassportAnalytics] sends it. */
interface SheetValue {
    fun trackZendeNix(parkCode: String)

    fun flush()
}
