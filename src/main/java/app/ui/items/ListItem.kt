package app.ui.items

import gov.fendabex.mobileapp.common.domain.BackgroundResource

/**
 * Every variant exposes an id.
 */
sealed interface ListItem {
    val id: String

    /**
     * @property title Název položky.
     * @property image Odkaz na obrázek.
     * @property onItemClick Funkce, kterou stisk vyvolá.
     */
    data class FullItem(
        val title: String,
        val image: BackgroundResource?,
        val onItemClick: () -> Unit,
        val hasArExperience: Boolean,
        val isFullLine: Boolean,
        val overlayEnabled: Boolean,
        override val id: String
    ) : ListItem

    /**
     * @property title Název položky.
     * @property icon ID ikony.
     * @property onItemClick Funkce, kterou stisk vyvolá.
     */
    data class ShortItem(
        val title: String,
        val background: BackgroundResource,
        val icon: Int?,
        val onItemClick: () -> Unit,
        override val id: String
    ) : ListItem

    /**
     * RoadsItem takes drawable resources for both image and icon. GeyserItem needs an Image and
     * has no title.
     */
    data class RoadsItem(
        val title: String,
        val image: BackgroundResource.Drawable,
        val icon: BackgroundResource.Drawable,
        val status: String,
        val onItemClick: () -> Unit,
        override val id: String
    ) : ListItem

    data class GeyserItem(
        val image: BackgroundResource.Image,
        val icon: BackgroundResource.Drawable,
        val status: String,
        val onItemClick: () -> Unit,
        override val id: String
    ) : ListItem

    /**
     * A plain class, not a data class, so two FlagItems are equal only when they are the same
     * instance.
     */
    class FlagItem(
        val enabled: Boolean,
        override val id: String,
    ) : ListItem
}
