/*
 * A one-method navigation contract: the implementation moves on to the home screen when goHome is
 * called.
 */
package navigation

interface SplashRouter {
    fun goHome()
}
