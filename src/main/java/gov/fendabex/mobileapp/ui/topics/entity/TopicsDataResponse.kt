package gov.fendabex.mobileapp.ui.topics.entity

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * Serializable so instances can travel in Intent and Bundle extras.
 */
data class TopicsDataResponse(
        @g_2(name = "id")
        val id: String = "",
        @g_2(name = "name")
        val name: String? = null
) : Serializable
