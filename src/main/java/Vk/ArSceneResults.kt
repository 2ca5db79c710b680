/*
 * Connects AR scene fragments to their callers through the fragment result API, and defines the
 * Parcelable payloads that travel between them. Each create method first registers listeners on
 * the activity's supportFragmentManager under fixed request keys, tied to the owner's view
 * lifecycle. It then returns a fragment chosen by the sealed subtype of the onboarding or
 * placement value. When a result Bundle arrives, a private dispatch helper reads the payload under
 * a fixed result key and calls the caller's lambda only if the payload is present. Each nested
 * payload class writes its fields to a Parcel in a fixed order, and its Creator reads them back in
 * that same order.
 */
package Vk

import fragments.BaseFragment
import app.injection.ArSceneOnboardingFragment
import app.ui.injection.ArSceneOnboardingFragment as GridScenePickerFragment
import app.handler.ArSceneFragment
import androidx.fragment.app.Fragment
import app.visibility.ArSceneFragment as PlacementPointFragment
import dev.romainguy.kotlin.math.Float3 as Vector3
import app.handler2.ArPlacementFragment
import app.arscene3.Vector3Parceler
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneOnboarding
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScenePlacement
import gov.fendabex.mobileapp.park.data.response.ar.scene.Transform
import java.io.Serializable

object ArSceneResults {

    /**
     * Forwards an onboarding result to the caller's lambda. If the Bundle has no entry under the
     * result key, or the entry is null, the lambda is not called and the result is dropped.
     */
    private fun dispatchOnBoardingResult(
        listener: (OnBoardingResult) -> Unit,
        requestKey: String,
        result: Bundle
    ) {
        // The result key is different from the request key registered in createOnboardingFragment,
        // so the sending side must put the OnBoardingResult under exactly this key.
        val parcelable = result.getParcelable<OnBoardingResult?>("ar_scene_on_boarding_result_key")
        parcelable?.let { onBoardingResult ->
            val received: OnBoardingResult =
                onBoardingResult
            listener.invoke(received)
        }
    }

    /**
     * Registers the onboarding result listener and then builds the matching onboarding fragment.
     * The owner must be attached to an activity and must have a view: requireActivity and
     * viewLifecycleOwner throw otherwise.
     */
    fun createOnboardingFragment(
        owner: Fragment,
        onboarding: ArSceneOnboarding,
        listener: (OnBoardingResult) -> Unit
    ): BaseFragment {
        // The listener is set on the activity-level manager, so the result must be set on that
        // same manager. Registering again with the same key replaces the earlier listener. The
        // listener is cleared when the owner's view lifecycle is destroyed.
        owner.requireActivity().supportFragmentManager.setFragmentResultListener(
            "ar_scene_on_boarding_request_key",
            owner.viewLifecycleOwner
        ) { requestKey, result ->
            dispatchOnBoardingResult(listener, requestKey, result)
        }

        // This is an exhaustive when over the two onboarding subtypes, used as an expression with
        // no else branch, so a new subtype would not compile until it gets a branch here.
        return when (onboarding) {
            is ArSceneOnboarding.Basic -> ArSceneOnboardingFragment.newInstance(onboarding)
            is ArSceneOnboarding.GridScenePicker -> GridScenePickerFragment.newInstance(onboarding)
        }
    }

    /**
     * Same pattern as the onboarding dispatch: a missing or null PlacementResult means the
     * listener is never invoked.
     */
    private fun dispatchPlacementResult(
        listener: (PlacementResult) -> Unit,
        requestKey: String,
        result: Bundle
    ) {
        val parcelable = result.getParcelable<PlacementResult?>("ar_scene_placement_result_key")
        parcelable?.let { onPlaceResult ->
            val received: PlacementResult =
                onPlaceResult
            listener.invoke(received)
        }
    }

    /**
     * Delivers a placement-mode change to the onPlacementChange lambda, not to the final placement
     * listener. This keeps mode switches separate from completed placements.
     */
    private fun dispatchPlacementModeChange(
        listener: (PlacementModeChangeResult) -> Unit,
        requestKey: String,
        result: Bundle
    ) {
        val parcelable =
            result.getParcelable<PlacementModeChangeResult?>("ar_scene_placement_mode_change_result_key")
        parcelable?.let { onPlacementModeChangeResult ->
            val received: PlacementModeChangeResult =
                onPlacementModeChangeResult
            listener.invoke(received)
        }
    }

    /**
     * Registers two independent listeners, one for completed placements and one for mode changes,
     * before returning the fragment. Both share the same activity manager and view-lifecycle scope
     * described above.
     */
    fun createPlacementFragment(
        owner: Fragment,
        configuration: PlacementConfiguration,
        onPlacementChange: (PlacementModeChangeResult) -> Unit,
        listener: (PlacementResult) -> Unit
    ): BaseFragment {
        owner.requireActivity().supportFragmentManager.setFragmentResultListener(
            "ar_scene_placement_request_key",
            owner.viewLifecycleOwner
        ) { requestKey, result ->
            dispatchPlacementResult(listener, requestKey, result)
        }
        owner.requireActivity().supportFragmentManager.setFragmentResultListener(
            "ar_scene_placement_mode_change_request_key",
            owner.viewLifecycleOwner
        ) { requestKey, result ->
            dispatchPlacementModeChange(onPlacementChange, requestKey, result)
        }
        // The fragment type depends only on configuration.placement. AnchorImage and
        // PlacementPoint each map to their own fragment, and both receive the whole configuration.
        return when (configuration.placement) {
            is ArScenePlacement.AnchorImage -> {
                ArSceneFragment.newInstance(configuration)
            }

            is ArScenePlacement.PlacementPoint -> {
                PlacementPointFragment.create(configuration)
            }
        }
    }

    /**
     * Builds the confirmation step from a PlacementResult, which is usually the payload delivered
     * to the placement listener.
     */
    fun createPlacementConfirmFragment(placementResult: PlacementResult): BaseFragment {
        return ArPlacementFragment.create(placementResult)
    }

    /**
     * Scene setup passed to placement fragments, containing the scene, preview index, placement
     * mode and park code. scene and placement are written with writeSerializable, so their runtime
     * objects must be Serializable or writeToParcel will fail.
     */
    class PlacementConfiguration(
        val scene: ArScene,
        val previewIndex: Int,
        val placement: ArScenePlacement,
        val parkCode: String
    ) : Parcelable, Serializable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PlacementConfiguration) {
                return false
            }
            if (scene != other.scene) {
                return false
            }
            // Int.hashCode returns the value itself, so this comparison is plain integer equality.
            if (previewIndex.hashCode() != other.previewIndex.hashCode()) {
                return false
            }
            if (placement != other.placement) {
                return false
            }
            if (parkCode != other.parkCode) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination in Int arithmetic, which wraps on overflow.
            // Example: with hashes 1, 2, 3 and 4 for the four fields, ((1*31+2)*31+3)*31+4 =
            // 31810.
            return ((((scene.hashCode() * 31 + previewIndex.hashCode()) * 31) + placement.hashCode()) * 31) + parkCode.hashCode()
        }

        override fun toString(): String {
            val currentScene = scene
            val currentPreviewIndex = previewIndex
            val currentPlacement = placement
            val currentParkCode = parkCode
            return "PlacementConfiguration(scene=" + currentScene + ", previewIndex=" + currentPreviewIndex + ", placement=" + currentPlacement + ", parkCode=" + currentParkCode + ")"
        }

        /**
         * The write order is scene, previewIndex, placement, parkCode. createFromParcel reads in
         * the same order, so reordering one side breaks decoding.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val out: Parcel = dest
            out.writeSerializable(scene)
            out.writeInt(previewIndex)
            out.writeSerializable(placement)
            out.writeString(parkCode)
        }

        class PlacementConfigurationCreator : Parcelable.Creator<PlacementConfiguration> {
            override fun createFromParcel(parcel: Parcel): PlacementConfiguration {
                // The casts throw ClassCastException if the stream does not line up. The !! throws
                // if the string read back is null.
                return PlacementConfiguration(parcel.readSerializable() as ArScene, parcel.readInt(), parcel.readSerializable() as ArScenePlacement, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PlacementConfiguration?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlacementConfiguration> = PlacementConfigurationCreator()
        }
    }

    /**
     * Onboarding outcome containing the chosen scene index and an optional placement preview
     * index.
     */
    class OnBoardingResult(val sceneIndex: Int, val placementPreviewIndex: Int?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnBoardingResult) {
                return false
            }
            if (sceneIndex != other.sceneIndex) {
                return false
            }
            if (placementPreviewIndex != other.placementPreviewIndex) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null placementPreviewIndex hashes to 0. For example, sceneIndex 2 with null gives
            // 2*31+0 = 62.
            return (sceneIndex.hashCode() * 31) + placementPreviewIndex.hashCode()
        }

        override fun toString(): String {
            return "OnBoardingResult(sceneIndex=" + sceneIndex + ", placementPreviewIndex=" + placementPreviewIndex + ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val out: Parcel = dest
            out.writeInt(sceneIndex)
            // The optional index is written as a presence flag followed by the value.
            val valueOrNull = placementPreviewIndex
            // A null value writes only the 0 flag, so this object takes one fewer int in the
            // parcel than when the value is present.
            if (valueOrNull == null) {
                out.writeInt(0)
                return
            }
            out.writeInt(1)
            out.writeInt(valueOrNull)
        }

        class OnBoardingResultCreator : Parcelable.Creator<OnBoardingResult> {
            override fun createFromParcel(parcel: Parcel): OnBoardingResult {
                var previewIndex: Int? = null
                val sceneIndex = parcel.readInt()
                // Any nonzero flag means a value follows. For example, ints [3, 1, 5] decode to
                // (3, 5), and [3, 0] decode to (3, null).
                if (parcel.readInt() != 0) {
                    previewIndex = Integer.valueOf(parcel.readInt())
                }
                return OnBoardingResult(sceneIndex, previewIndex)
            }

            override fun newArray(size: Int): Array<OnBoardingResult?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnBoardingResult> = OnBoardingResultCreator()
        }
    }

    /**
     * Final placement payload: the anchor pose plus the scene it belongs to.
     */
    class PlacementResult(val placementAnchor: ArPlacementAnchor, val scene: ArScene) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PlacementResult) {
                return false
            }
            if (placementAnchor != other.placementAnchor) {
                return false
            }
            if (scene != other.scene) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return (placementAnchor.hashCode() * 31) + scene.hashCode()
        }

        override fun toString(): String {
            return "PlacementResult(placementAnchor=" + placementAnchor + ", scene=" + scene + ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The anchor is written inline through its own writeToParcel instead of
            // writeParcelable, so no class name is stored. The reader must therefore call
            // ArPlacementAnchor.CREATOR directly at this position.
            placementAnchor.writeToParcel(dest, flags)
            dest.writeSerializable(scene)
        }

        class PlacementResultCreator : Parcelable.Creator<PlacementResult> {
            override fun createFromParcel(parcel: Parcel): PlacementResult {
                // The anchor's fields are read first, then the scene, mirroring writeToParcel.
                return PlacementResult(ArPlacementAnchor.CREATOR.createFromParcel(parcel), parcel.readSerializable() as ArScene)
            }

            override fun newArray(size: Int): Array<PlacementResult?> {
                return arrayOfNulls(size)
            }
        }

        companion object { @JvmField val CREATOR: Parcelable.Creator<PlacementResult> = PlacementResultCreator() }
    }

    /**
     * Reports a switch of placement mode together with the current scene and preview index, so the
     * caller can rebuild its placement setup.
     */
    class PlacementModeChangeResult(val placement: ArScenePlacement, val scene: ArScene, val previewIndex: Int) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PlacementModeChangeResult) {
                return false
            }
            if (placement != other.placement) {
                return false
            }
            if (scene != other.scene) {
                return false
            }
            // Int hashCode equals the value, so this line compares previewIndex directly.
            return previewIndex.hashCode() == other.previewIndex.hashCode()
        }

        override fun hashCode(): Int {
            return ((placement.hashCode() * 31) + scene.hashCode()) * 31 + previewIndex.hashCode()
        }

        override fun toString(): String {
            return "PlacementModeChangeResult(placement=" + placement + ", scene=" + scene + ", previewIndex=" + previewIndex + ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val out: Parcel = dest
            // Fields are written as placement, scene, previewIndex, and the Creator reads them
            // back in that order.
            out.writeSerializable(placement)
            out.writeSerializable(scene)
            out.writeInt(previewIndex)
        }

        class PlacementModeChangeResultCreator : Parcelable.Creator<PlacementModeChangeResult> {
            override fun createFromParcel(parcel: Parcel): PlacementModeChangeResult {
                return PlacementModeChangeResult(parcel.readSerializable() as ArScenePlacement, parcel.readSerializable() as ArScene, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PlacementModeChangeResult?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlacementModeChangeResult> = PlacementModeChangeResultCreator()
        }
    }

    /**
     * Pose of a placed scene: an origin, a point to look at, and an optional Transform. Both
     * Vector3 values go through Vector3Parceler, and the Transform is serialized after them.
     */
    class ArPlacementAnchor(val originPosition: Vector3, val lookAtPosition: Vector3, val transform: Transform?) : Parcelable, Serializable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ArPlacementAnchor) {
                return false
            }
            if (originPosition != other.originPosition) {
                return false
            }
            if (lookAtPosition != other.lookAtPosition) {
                return false
            }
            if (transform != other.transform) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null transform contributes 0 to the hash, so two anchors that differ only by null
            // transforms hash the same.
            return ((originPosition.hashCode() * 31) + lookAtPosition.hashCode()) * 31 + (transform?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "ArPlacementAnchor(originPosition=" + originPosition + ", lookAtPosition=" + lookAtPosition + ", transform=" + transform + ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            Vector3Parceler.writeToParcel(originPosition, dest, flags)
            Vector3Parceler.writeToParcel(lookAtPosition, dest, flags)
            // writeSerializable accepts null, and readSerializable then returns null, which the
            // Creator's cast to Transform? allows.
            dest.writeSerializable(transform)
        }

        class ArPlacementAnchorCreator : Parcelable.Creator<ArPlacementAnchor> {
            override fun createFromParcel(parcel: Parcel): ArPlacementAnchor {
                // The two Vector3Parceler reads must stay in origin-then-lookAt order to match the
                // two writes.
                return ArPlacementAnchor(Vector3Parceler.readFromParcel(parcel), Vector3Parceler.readFromParcel(parcel), parcel.readSerializable() as Transform?)
            }

            override fun newArray(size: Int): Array<ArPlacementAnchor?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ArPlacementAnchor> = ArPlacementAnchorCreator()
        }
    }
}
