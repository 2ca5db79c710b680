package app.analytics.visits

/**
 * Feature-engage tracking of visits. startVisit opens the session the other events are logged in.
 */
interface VisitTracker {
    fun startVisit()

    fun onVisitStarted()

    fun onVisitAdded()

    fun onPhotosFound()

    fun onPhotoAdded()

    fun onPhotosFoundFive()
}
