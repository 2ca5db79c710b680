/*
 * Converts a response transform's optional rotate, scale and translate values into float vectors,
 * and keeps a component null when the response omits it.
 */
package app.arscene

import dev.romainguy.kotlin.math.Float3 as Vector3
import gov.fendabex.mobileapp.park.data.response.ar.SceneNodeTransform

data class Transform(
        val rotate: Vector3?,
        val scale: Vector3?,
        val translate: Vector3?
) {

    companion object {
        /**
         * Each present value is read at indices 0, 1 and 2 as x, y and z, and each is narrowed
         * with toFloat; anything past index 2 is ignored.
         */
        fun fromTransform(sceneTransform: SceneNodeTransform): Transform {
            return Transform(
                rotate = sceneTransform.rotate?.let {
                    Vector3(
                        x = it[0].toFloat(),
                        y = it[1].toFloat(),
                        z = it[2].toFloat()
                    )
                },
                scale = sceneTransform.scale?.let {
                    Vector3(
                        x = it[0].toFloat(),
                        y = it[1].toFloat(),
                        z = it[2].toFloat()
                    )
                },
                translate = sceneTransform.translate?.let {
                    Vector3(
                        x = it[0].toFloat(),
                        y = it[1].toFloat(),
                        z = it[2].toFloat()
                    )
                }
            )
        }
    }

}
