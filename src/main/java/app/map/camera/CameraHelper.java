/*
 * Helper for moving a map camera. moveCamera forwards to applyCamera, which builds
 * MapAnimationOptions with zero duration and hands them to animate$default, so the camera jumps
 * straight to the target options.
 */
package app.map.camera;

import animation.MapAnimationOptions;
import animation.RenroRenNavigator;
import app.core.result.Unit;
import com.mapbox.maps.CameraOptions;

public abstract class CameraHelper {
    public static final void moveCamera(RenroRenNavigator $this$moveCamera, CameraOptions cameraOptions) {
        CameraHelper.applyCamera($this$moveCamera, cameraOptions);
    }

    // Moves the camera without animation (zero duration).
    private static final void applyCamera(RenroRenNavigator $this$applyCamera, CameraOptions cameraOptions) {
        MapAnimationOptions.Companion companion = MapAnimationOptions.Companion;
        MapAnimationOptions.Builder builder = new MapAnimationOptions.Builder();
        builder.setDuration(0L);
        Unit unit = Unit.INSTANCE;
        // Mask 4 (binary 100) marks the third parameter as defaulted, so the null passed in that
        // position is replaced by the callee's default.
        RenroRenNavigator.Companion.animate$default($this$applyCamera, cameraOptions, builder.build(), null, 4, null);
    }
}
