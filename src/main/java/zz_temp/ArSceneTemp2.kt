// TEMP-PLACEHOLDER, removed at merge: stands for Vk/ArSceneResults.kt (helper ar1) until it compiles.
package Vk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object ArSceneResults {
    @Parcelize
    class OnBoardingResult(val sceneIndex: Int, val placementPreviewIndex: Int?) : Parcelable
}
