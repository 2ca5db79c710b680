/*
 * Describes a recent search result by id, optional park code, title and a serializable kind.
 */
package gov.fendabex.mobileapp.search.global.data.model

import java.io.Serializable

interface ParkRecentResult {

    val id: String

    val parkCode: String?

    val title: String

    val type: Type

    enum class Type : Serializable {
        PARK,
        CAMPGROUND,
        THING_TO_DO,
        PLACE,
        VISITOR_CENTER,
        TOUR,
        TYPE,
        STATE,
        TOPIC,
        ACTIVITY;

        companion object {
            /**
             * Compares names exactly and case-sensitively, returning null instead of throwing for
             * an unknown name, so "park" yields null.
             */
            fun fromName(name: String): Type? = entries.firstOrNull { it.name == name }
        }
    }
}
