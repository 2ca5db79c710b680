/*
 * Calendar screen analytics with a single setup call; unlike its neighbours, it does not extend
 * ScreenTracking.
 */
package app.tracking

interface NpsCalendarTracking {
    fun initialize()
}
