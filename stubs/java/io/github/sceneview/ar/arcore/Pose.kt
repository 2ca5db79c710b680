// Stand-in for SceneView's ARCore extensions (io.github.sceneview.ar.arcore, not served here): pose,
// frame and config helpers over the served ARCore classes.
package io.github.sceneview.ar.arcore

import android.graphics.Bitmap
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Pose
import com.google.ar.core.Session
import dev.romainguy.kotlin.math.Float3

val Pose.position: Float3 get() = Float3(tx(), ty(), tz())

fun Frame.getUpdatedAugmentedImages(): Collection<AugmentedImage> = getUpdatedTrackables(AugmentedImage::class.java)

/** Adds [bitmap] under [name] to the config's image database, making a database for [session] first. */
fun Config.addAugmentedImage(session: Session, name: String, bitmap: Bitmap, widthInMeters: Float? = null) {
    val database = augmentedImageDatabase.takeIf { it.numImages > 0 } ?: AugmentedImageDatabase(session)
    if (widthInMeters != null) database.addImage(name, bitmap, widthInMeters) else database.addImage(name, bitmap)
    augmentedImageDatabase = database
}
