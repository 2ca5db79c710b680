/*
 * Builds an anchored-draggable state that is saved and restored across recomposition, and swaps in
 * new anchors only when they differ from the current ones.
 */
package app.ui.anchoreddraggable

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The saver gets the same thresholds, spec and confirm check as the constructor, so a restored
 * state behaves like the original.
 */
@Composable
fun <T : Any> rememberAnchoredDraggableState(
	initialValue: T,
	positionalThreshold: (Float) -> Float = BottomSheetDefaults.positionalThreshold,
	velocityThreshold: () -> Float = BottomSheetDefaults.velocityThreshold,
	animationSpec: AnimationSpec<Float> = BottomSheetDefaults.animationSpec,
	confirmValueChange: (T) -> Boolean = { true },
): AnchoredDraggableState<T> = rememberSaveable(
	saver = AnchoredDraggableState.Saver(animationSpec, positionalThreshold, velocityThreshold, confirmValueChange),
) {
	AnchoredDraggableState(
		initialValue,
		positionalThreshold,
		velocityThreshold,
		animationSpec,
		confirmValueChange,
	)
}

fun <T> AnchoredDraggableState<T>.updateAnchors(
	scope: CoroutineScope,
	newAnchors: AnchorContract,
	initialValue: T,
) {
	// When the anchors are equal, nothing happens, so repeated calls start no animation.
	if (anchors != newAnchors) {
		updateAnchors(newAnchors)
		// Runs in the caller's scope and settles on initialValue, not on the current value.
		scope.launch { animateTo(initialValue) }

	}
}
