/*
 * Builds two Moshi polymorphic adapter factories that pick the concrete onboarding or placement
 * subtype from each JSON object's "type" label; both must be added to the Moshi builder before
 * those types can be parsed.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory as PlacesRouter

object ArResponseFactory {

    // Picks the concrete onboarding/placement subtype from the "type" field
    val onboardingFactory =  PlacesRouter
        .of(ArSceneOnboarding::class.java, "type")
        .withSubtype(ArSceneOnboarding.Basic::class.java, "basic")
        .withSubtype(ArSceneOnboarding.GridScenePicker::class.java, "grid-scene-picker")

    /**
     * No default subtype is set, so any label other than these two makes parsing fail.
     */
    val placementFactory = PlacesRouter
        .of(ArScenePlacement::class.java, "type")
        .withSubtype(ArScenePlacement.AnchorImage::class.java, "anchor-image")
        .withSubtype(ArScenePlacement.PlacementPoint::class.java, "placement-point")

}
