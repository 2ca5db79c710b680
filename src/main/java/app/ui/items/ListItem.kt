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
    data class Full(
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
    data class Short(
        val title: String,
        val background: BackgroundResource,
        val icon: Int?,
        val onItemClick: () -> Unit,
        override val id: String
    ) : ListItem

    /**
     * Roads takes drawable resources for both image and icon. GeyserPredictions needs an Image and
     * has no title.
     */
    data class Roads(
        val title: String,
        val image: BackgroundResource.Drawable,
        val icon: BackgroundResource.Drawable,
        val status: String,
        val onItemClick: () -> Unit,
        override val id: String
    ) : ListItem

    data class GeyserPredictions(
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
