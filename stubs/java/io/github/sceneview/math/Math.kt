// Stand-in for SceneView (io.github.sceneview, not served here): its math type names over kotlin-math.
package io.github.sceneview.math

import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Mat4
import dev.romainguy.kotlin.math.Quaternion
import dev.romainguy.kotlin.math.RotationsOrder
import dev.romainguy.kotlin.math.eulerAngles

typealias Position = Float3
typealias Rotation = Float3
typealias Scale = Float3
typealias Direction = Float3
typealias Size = Float3
typealias Transform = Mat4

fun Quaternion.toRotation(order: RotationsOrder = RotationsOrder.ZYX): Rotation = eulerAngles(this, order)
