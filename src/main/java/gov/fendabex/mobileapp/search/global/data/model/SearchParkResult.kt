/*
 * Models one hit from a global park search as a closed set of serializable variants: topic, type,
 * place, park, state and activity. Each variant carries an id, a title, an optional description
 * and an optional image, so a `when` over SearchParkResult can cover every case, while Place and
 * Park add fields of their own.
 */
package gov.fendabex.mobileapp.search.global.data.model

import gov.fendabex.mobileapp.common.domain.BackgroundResource
import java.io.Serializable

/**
 * Every variant's fields must also be serializable for Java serialization of a result to succeed.
 */
sealed interface SearchParkResult : Serializable {
    val id: String
    val title: String
    val description: String?
    val image: BackgroundResource?

    data class Topic(
        override val id: String,
        override val title: String,
        override val description: String?,
        override val image: BackgroundResource?,
    ) : SearchParkResult

    /**
     * This class has the same fields as Topic, State and Activity, so only its class tells it
     * apart from them.
     */
    data class Type(
        override val id: String,
        override val title: String,
        override val description: String?,
        override val image: BackgroundResource?,
    ) : SearchParkResult

    data class Place(
        override val id: String,
        override val title: String,
        override val description: String?,
        override val image: BackgroundResource?,
        val type: Type,
        val parkCode: String?,
    ) : SearchParkResult {
        /**
         * Inside Place this nested enum shadows the sibling SearchParkResult.Type, so the type
         * property refers to this enum.
         */
        enum class Type {
            PLACE,
            CAMPGROUND,
            VISITOR_CENTER,
            THINGS_TO_DO,
            TOUR,
        }
    }

    data class Park(
        override val id: String,
        override val title: String,
        override val description: String?,
        override val image: BackgroundResource?,
        val coordinates: Point?,
    ) : SearchParkResult {
        /**
         * Point implements Serializable itself so that serializing a Park with non-null
         * coordinates does not fail.
         */
        data class Point(
            val latitude: Double,
            val longitude: Double,
        ) : Serializable
    }

    data class State(
        override val id: String,
        override val title: String,
        override val description: String?,
        override val image: BackgroundResource?,
    ) : SearchParkResult

    data class Activity(
        override val id: String,
        override val title: String,
        override val description: String?,
        override val image: BackgroundResource?,
    ) : SearchParkResult
}
