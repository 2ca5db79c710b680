// Stand-in for the Mapbox Maps camera animations plugin (com.mapbox.maps.plugin.animation, not served here; its
// MapAnimationOptions is the tree's restored copy, animation.MapAnimationOptions): nothing is drawn, so each
// animation sets the target camera at once and tells the listener it started and ended.
@file:JvmName("CameraAnimationsUtils")
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.ValueAnimator
import animation.MapAnimationOptions
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

private fun MapboxMap.jumpTo(cameraOptions: CameraOptions, animatorListener: Animator.AnimatorListener?): Cancelable {
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animatorListener?.onAnimationStart(animator)
    setCamera(cameraOptions)
    animatorListener?.onAnimationEnd(animator)
    return Cancelable {}
}

@JvmOverloads
fun MapboxMap.flyTo(
    cameraOptions: CameraOptions,
    animationOptions: MapAnimationOptions? = null,
    animatorListener: Animator.AnimatorListener? = null
): Cancelable = jumpTo(cameraOptions, animatorListener)

@JvmOverloads
fun MapboxMap.easeTo(
    cameraOptions: CameraOptions,
    animationOptions: MapAnimationOptions? = null,
    animatorListener: Animator.AnimatorListener? = null
): Cancelable = jumpTo(cameraOptions, animatorListener)
