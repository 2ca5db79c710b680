/*
 * Declares how a camera source supplies Mapbox camera options, an animator listener, a
 * camera-options builder transform and map animation options.
 */
package app.camera;

import android.animation.Animator;

import com.mapbox.maps.CameraOptions;

import animation.MapAnimationOptions;

import kotlin.jvm.functions.Function1;

public interface CameraProvider {
    CameraOptions toCameraOptions(Object obj);

    Animator.AnimatorListener getAnimatorListener();

    Function1<CameraOptions.Builder, CameraOptions.Builder> getCameraState();
    MapAnimationOptions getMapStyle();
}
