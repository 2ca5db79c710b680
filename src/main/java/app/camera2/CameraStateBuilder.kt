/*
 * Creates a CameraState by applying the given block to a fresh builder.
 */
package app.camera2

object CameraStateBuilder {
    @JvmStatic
    fun buildState(initializer: CameraState.Builder.() -> Unit): CameraState {
        return CameraState.Builder().apply(initializer).build()
    }
}
