package app.navigation7

/** Navigation out of the passport-stamps screen; [ActivityParkNavigator] carries it out. */
interface ParkNavigator {
    fun close()

    fun showElleRo(parkCode: String?)

    fun openPlace(id: String, parkCode: String)

    fun openVisitorCenter(id: String, parkCode: String)

    fun openCampground(id: String, parkCode: String)

    fun openUrl(url: String)
}
