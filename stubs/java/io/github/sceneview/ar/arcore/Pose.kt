// Stand-in for SceneView's ARCore extensions (io.github.sceneview.ar.arcore, not served here).
package io.github.sceneview.ar.arcore

import com.google.ar.core.Pose
import dev.romainguy.kotlin.math.Float3

val Pose.position: Float3 get() = Float3(tx(), ty(), tz())
