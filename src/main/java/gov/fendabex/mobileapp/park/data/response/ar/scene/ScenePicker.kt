/*
 * Describes a scene picker as a type plus content that lists titled groups of scene numbers; every
 * nested type is Serializable like the outer class.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import com.squareup.moshi.Json

import java.io.Serializable

data class ScenePicker(
    val type: ScenePickerType,
    val content: ScenePickerContent
) : Serializable {

    enum class ScenePickerType : Serializable {
        /**
         * Moshi maps the JSON string "combine" to this constant, which is the only value.
         */
        @Json(name = "combine")
        COMBINE
    }

    data class ScenePickerContent(
        val items: List<Item>
    ) : Serializable {
        data class Item(
            val title: String,
            val scenes: List<Int>
        ) : Serializable
    }
}
