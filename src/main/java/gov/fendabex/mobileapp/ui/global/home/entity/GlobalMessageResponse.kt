package gov.fendabex.mobileapp.ui.global.home.entity

import com.squareup.moshi.Json as g_2

/**
 * Every field is nullable; active is Any? so it accepts whatever type the payload sends.
 */
data class GlobalMessageResponse(

    @field:g_2(name = "id")
    val id: String?,

    @field:g_2(name = "active")
    val active: Any?,

    @field:g_2(name = "title")
    val title: String?,

    @field:g_2(name = "message")
    val message: String?,

    @field:g_2(name = "message_type")
    var message_type: String?,

    @field:g_2(name = "platform")
    val platform: String?,

    @field:g_2(name = "createDateTime")
    val createDateTime: String?
)
