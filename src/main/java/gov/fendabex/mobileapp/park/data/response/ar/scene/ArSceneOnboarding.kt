/*
 * Models AR scene onboarding content as a closed, Serializable set of variants. Each variant
 * reports a fixed type string taken from its companion constant, which separates a simple
 * instruction screen from a grid of scene choices.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

/**
 *
 * Object that maps to generic onboarding info
 */


sealed class ArSceneOnboarding: Serializable {
    abstract val type: String

    data class Basic(
        val content: BasicContent,
    ): ArSceneOnboarding() {
        /**
         * Declared in the body rather than the constructor, so type is left out of the data class
         * equals, copy and component functions.
         */
        override val type: String = TYPE

        data class BasicContent (
            val title: String,
            val subtitle: String,
            val instructions: String,
            val image: Image,
            val locationButton: LocationButton?,
        ): Serializable

        companion object {
            const val TYPE = "basic"
        }
    }

    data class GridScenePicker(
        val content: GridContent,
    ): ArSceneOnboarding() {
        override val type: String = TYPE

        companion object {
            const val TYPE = "grid-scene-picker"
        }

        data class GridContent (
            val title: String,
            val items: List<PickerItem>,
            val locationButton: LocationButton?,
        ): Serializable {
            /**
             * placementPreviewIndex is 0 when a caller omits it; title, subtitle and
             * audioDescription may be null.
             */
            data class PickerItem(
                val image: Image,
                val title: String?,
                val subtitle: String?,
                val sceneIndex: Int,
                val placementPreviewIndex: Int = 0,
                val audioDescription: String?,
            ): Serializable
        }
    }

}
