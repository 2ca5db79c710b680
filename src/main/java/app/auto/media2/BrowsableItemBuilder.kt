/*
 * Produces the top-level browse entries for a media browser: one browsable, non-playable MediaItem
 * per tab in contentStyleTypes, in the set's insertion order (tours, then podcasts). Each item
 * takes the tab id as its media id and the tab title as text. It also gets an artwork URI from the
 * tab background and one shared extras bundle. That bundle asks clients to show browsable children
 * as a list and playable children as a grid.
 */
package app.auto.media2

import android.content.Context
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.playback.buildResourceUri
import com.google.common.collect.ImmutableList
import gov.fendabex.mobileapp.auto.presentation.NavTab
import gov.fendabex.mobileapp.common.domain.StringResource

private const val CONTENT_STYLE_BROWSABLE_HINT =
    "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
private const val CONTENT_STYLE_PLAYABLE_HINT =
    "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"
private const val CONTENT_STYLE_LIST_ITEM_HINT_VALUE = 1
private const val CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2

/**
 * Builds the browsable media items for the tours and podcasts tabs.
 */
class BrowsableItemBuilder {
    private val contentStyleTypes = setOf(
        NavTab.ToursTab,
        NavTab.PodcastsTab
    )

    /**
     * A Resource is looked up through the context, while a Simple already carries its text.
     */
    private fun StringResource.resolveString(context: Context): String = when (this) {
        is StringResource.Resource -> context.getString(id)
        is StringResource.Simple -> text
    }

    fun buildMediaItems(context: Context): ImmutableList<MediaItem> {
        val mediaExtras = bundleOf(
            CONTENT_STYLE_BROWSABLE_HINT to CONTENT_STYLE_LIST_ITEM_HINT_VALUE,
            CONTENT_STYLE_PLAYABLE_HINT to CONTENT_STYLE_GRID_ITEM_HINT_VALUE
        )

        return contentStyleTypes.map { contentStyle ->
            MediaItem.Builder()
                .setMediaId(contentStyle.id)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(contentStyle.title.resolveString(context))
                        .setArtworkUri(buildResourceUri(context, contentStyle.background?.id))
                        .setIsBrowsable(true)
                        .setIsPlayable(false)
                        .setExtras(mediaExtras)
                        .build()
                )
                .build()
        }.let { ImmutableList.copyOf(it) }
    }
}
