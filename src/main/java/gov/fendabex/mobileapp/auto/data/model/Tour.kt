/*
 * Models a park's audio tour as an immutable value holding a list of stops of two kinds. Shared
 * fields sit on a sealed base, so a when over AudioStop needs no else branch, and callers can read
 * id, title, audioUrl and parkCode without checking the kind.
 */
package gov.fendabex.mobileapp.auto.data.model

import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource

data class Tour(
    val id: String,
    val parkName: StringResource,
    val parkCode: String,
    val title: StringResource,
    val stops: List<AudioStop>
) {

    /**
     * Fields are open so each subclass overrides them and passes them back up; audioUrl and image
     * may be null.
     */
    sealed class AudioStop(
        open val id: String,
        open val tourId: String,
        open val title: StringResource,
        open val audioUrl: String?,
        open val image: String? = null,
        open val parkCode: String,
    ) {
        /**
         * ordinal is a String, and latitude and longitude are each nullable, so a stop may have no
         * position.
         */
        data class Stop(
            override val id: String,
            override val tourId: String,
            val ordinal: String,
            override val audioUrl: String?,
            override val title: StringResource,
            override val image: String? = null,
            val directionImage: String? = null,
            val latitude: Double?,
            val longitude: Double?,
            override val parkCode: String,
        ) : AudioStop(
            id,
            tourId,
            title,
            audioUrl,
            image,
            parkCode,
        )

        /**
         * Unlike Stop, this kind has no ordinal or coordinates, and placeholderImage accepts only
         * the Drawable case of BackgroundResource.
         */
        data class Direction(
            override val id: String,
            override val tourId: String,
            override val title: StringResource,
            val placeholderImage: BackgroundResource.Drawable? = null,
            override val image: String? = null,
            override val audioUrl: String?,
            override val parkCode: String,
        ) : AudioStop(
            id,
            tourId,
            title,
            audioUrl,
            image,
            parkCode,
        )
    }
}
