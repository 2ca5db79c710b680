/*
 * Describes how an AR scene is placed, as a sealed hierarchy with two variants, anchor-image and
 * placement-point, each carrying a content object built from shared Anchor, Instructions, Preview
 * and related pieces. Every class implements Serializable, and Moshi name annotations map JSON
 * keys onto differently named properties.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

sealed class ArScenePlacement : Serializable {
    /**
     * Each variant sets this from its companion TYPE constant, so it is the same for every
     * instance of one variant.
     */
    abstract val type: String

    data class AnchorImage(val content: AnchorImageContent) :
        ArScenePlacement() {
        override val type: String = TYPE

        companion object {
            const val TYPE = "anchor-image"
        }

        /**
         * manualPlacement holds another ArScenePlacement, so one placement can nest inside
         * another.
         */
        data class AnchorImageContent(
            val anchors: List<Anchor>,
            val instructions: Instructions? = null,
            val locationButton: LocationButton? = null,
            val manualPlacement: ArScenePlacement? = null
        ) : Serializable
    }

    data class Anchor(
        val image: Image,
        val physicalWidth: Double,
        val sceneTransform: Transform? = null
    ) : Serializable

    data class Instructions(
        val title: String?,
        val toast: Toast?
    ) : Serializable

    data class FreePlacement(
        val sceneTransform: Transform?
    ) : Serializable

    data class PlacementPoint(val content: PlacementPointContent) :
        ArScenePlacement() {
        override val type: String = TYPE

        companion object {
            const val TYPE = "placement-point"
        }

        data class PlacementPointContent(
            val anchors: List<Anchor>? = null,
            @JsonName(name = "preview")
            val jsonPreview: Preview? = null,
            @JsonName(name = "previews")
            val jsonPreviews: List<Preview>? = null,
            val instructions: Instructions? = null,
            val freePlacement: FreePlacement? = null,
            val locationButton: LocationButton? = null
        ) : Serializable {
            // Prefers the list form; falls back to wrapping the single preview.
            val previews: List<Preview>? by lazy {
                // When both keys are present, the previews list wins and preview is ignored; with
                // only preview, this gives a one-element list; with neither, null.
                jsonPreviews ?: jsonPreview?.let { listOf(it) }
            }
        }
    }

    data class Preview(
        val image: Image?,
        val placementIndicatorRadius: Double?,
        val placementIndicatorHeight: Double?
    ) : Serializable
}
