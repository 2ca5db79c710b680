/*
 * Navigation tabs keyed by string id, each with a title and an optional drawable background; tab
 * ids end in a slash, while Root has a plain id.
 */
package gov.fendabex.mobileapp.auto.presentation

import gov.fendabex.mobileapp.R.drawable as TabIcons
import gov.fendabex.mobileapp.R.string as TabTitles

import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource

/**
 * background defaults to null, so Root has none.
 */
sealed class NavTab(val id: String, val title: StringResource, val background: BackgroundResource.Drawable? = null) {

    data object Root : NavTab("root", StringResource.Simple("root"))
    data object PodcastsTab :
        NavTab("podcasts/", title = StringResource.Resource(TabTitles.podcasts), BackgroundResource.Drawable(TabIcons.ic_notification))
    data object ToursTab : NavTab("tours/", title = StringResource.Resource(TabTitles.tours), BackgroundResource.Drawable(TabIcons.ic_success))
    companion object
}
