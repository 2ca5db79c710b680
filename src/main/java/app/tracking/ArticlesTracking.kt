/*
 * Analytics for the articles screen: a setup call, and each selected article title.
 */
package app.tracking

interface ArticlesTracking : ScreenTracking {
    fun trackArticleSelected(title: String)
    fun initialize()
}
