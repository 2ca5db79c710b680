/*
 * Holds one global message parsed by Moshi, each property bound to the JSON key in its annotation;
 * all fields are nullable, and active stays untyped as Any?.
 */
package gov.fendabex.mobileapp.ui.global.home.entity

import com.squareup.moshi.Json

data class GlobalMessageResponse(

    @field:Json(name = "id")
    val id: String?,

    @field:Json(name = "active")
    val active: Any?,

    @field:Json(name = "title")
    val title: String?,

    @field:Json(name = "message")
    val message: String?,

    @field:Json(name = "message_type")
    var message_type: String?,

    @field:Json(name = "platform")
    val platform: String?,

    @field:Json(name = "createDateTime")
    val createDateTime: String?
)
