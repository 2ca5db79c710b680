/*
 * Returns a copy of AR scene data in which image, model and audio URLs become local file paths by
 * prepending a directory string. The public entry point hands each section to its own private
 * rebase function: onboarding, placement, each scene and the optional location warning. Those
 * functions share rebaseToast, rebaseInstructions and rebaseImage. Nothing is mutated: each level
 * is rebuilt with data-class copy, and null optional parts stay null.
 */
package app.arscene2

import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneData
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneLocationWarning
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneOnboarding
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScenePlacement
import gov.fendabex.mobileapp.park.data.response.ar.scene.Image
import gov.fendabex.mobileapp.park.data.response.ar.scene.Toast

class SceneUrlRewriter {

    /** Prefixes every asset URL of the AR scene data with the local files directory. */
    fun prefixFileUrls(arSceneData: ArSceneData, filesDir: String): ArSceneData {
        // The prefix is plain string concatenation with no separator added, so a filesDir of
        // "/data/files/" and a URL "models/a.glb" give "/data/files/models/a.glb"; without the
        // trailing slash the two run together. Calling this twice prefixes twice.
        return arSceneData.copy(
            onboarding = rebaseOnboarding(arSceneData.onboarding, filesDir),
            placement = rebasePlacement(arSceneData.placement, filesDir),
            scenes = arSceneData.scenes.map { rebaseScene(it, filesDir) },
            locationWarning = arSceneData.locationWarning?.let { rebaseLocationWarning(it, filesDir) },
        )
    }

    private fun rebaseOnboarding(onboarding: ArSceneOnboarding, filesDir: String): ArSceneOnboarding {
        // The Basic form carries one image, while the grid picker carries one image per item.
        return when (onboarding) {
            is ArSceneOnboarding.Basic -> {
                onboarding.copy(
                    content = onboarding.content.copy(
                        image = rebaseImage(onboarding.content.image, filesDir),
                    )
                )
            }
            is ArSceneOnboarding.GridScenePicker -> {
                onboarding.copy(
                    content = onboarding.content.copy(
                        items = onboarding.content.items.map { item ->
                            item.copy(image = rebaseImage(item.image, filesDir))
                        }
                    )
                )
            }
        }
    }

    /**
     * Both placement forms prefix anchor images, but anchors are required for AnchorImage and
     * optional for PlacementPoint.
     */
    private fun rebasePlacement(placement: ArScenePlacement, filesDir: String): ArScenePlacement {
        return when (placement) {
            is ArScenePlacement.AnchorImage -> {
                placement.copy(
                    content = placement.content.copy(
                        anchors = placement.content.anchors.map { anchor ->
                            anchor.copy(image = rebaseImage(anchor.image, filesDir))
                        },
                        instructions = placement.content.instructions?.let {
                            rebaseInstructions(it, filesDir)
                        },
                        manualPlacement = placement.content.manualPlacement?.let {
                            // The optional manual-placement fallback is itself a placement, so
                            // this function recurses into it.
                            rebasePlacement(it, filesDir)
                        },
                    )
                )
            }
            is ArScenePlacement.PlacementPoint -> {
                // Preview images are read from previews and written back through the jsonPreviews
                // parameter; previews without an image keep a null one.
                placement.copy(
                    content = placement.content.copy(
                        anchors = placement.content.anchors?.map { anchor ->
                            anchor.copy(image = rebaseImage(anchor.image, filesDir))
                        },
                        jsonPreviews = placement.content.previews?.map { preview ->
                            preview.copy(
                                image = preview.image?.let { rebaseImage(it, filesDir) }
                            )
                        },
                        instructions = placement.content.instructions?.let {
                            rebaseInstructions(it, filesDir)
                        },
                    )
                )
            }
        }
    }

    private fun rebaseInstructions(
        instructions: ArScenePlacement.Instructions,
        filesDir: String,
    ): ArScenePlacement.Instructions {
        return instructions.copy(
            toast = instructions.toast?.let { rebaseToast(it, filesDir) }
        )
    }

    private fun rebaseScene(scene: ArScene, filesDir: String): ArScene {
        // Node model URLs and the audio URL are prefixed inline rather than through rebaseImage;
        // the audio copy runs only when audio is present, so its URL is read from a non-null
        // value.
        return scene.copy(
            nodes = scene.nodes.map { node ->
                node.copy(
                    model = node.model.copy(url = filesDir + node.model.url),
                )
            },
            audio = scene.audio?.copy(url = filesDir + scene.audio?.url),
            toast = scene.toast?.let { rebaseToast(it, filesDir) },
        )
    }

    private fun rebaseToast(toast: Toast, filesDir: String): Toast {
        return toast.copy(image = toast.image?.let { rebaseImage(it, filesDir) })
    }

    private fun rebaseLocationWarning(warning: ArSceneLocationWarning, filesDir: String): ArSceneLocationWarning {
        return warning.copy(image = warning.image?.let { rebaseImage(it, filesDir) })
    }

    /**
     * This is the one place where image URLs get the directory prefix, shared by onboarding,
     * anchors, previews, toasts and the location warning.
     */
    private fun rebaseImage(image: Image, filesDir: String): Image {
        return image.copy(url = filesDir + image.url)
    }
}
