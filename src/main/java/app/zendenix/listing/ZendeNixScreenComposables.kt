/*
 * Provides composable lambdas that fill screen slots: a spinner for an animated-visibility slot, a
 * snackbar renderer, and a preview of ZendeNixScreen. Each public val forwards to a private
 * composable, so callers pass the vals as slot content. The preview builds five sample stamps with
 * empty callbacks and renders them through Result.Success.
 */
package app.zendenix.listing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

import app.resources2.Result
import app.common.loading.Spinner
import app.compose.NpsSnackbar

import com.mapbox.geojson.Point

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.PassportStamp

object ZendeNixScreenComposables {

	/**
	 * The AnimatedVisibilityScope receiver is not used, so the content does not depend on the
	 * animation state.
	 */
	val visibilityContentGetter: @Composable (AnimatedVisibilityScope.() -> Unit) =
		{
			buildVisibilityContent()
		}

	@Composable
	private fun buildVisibilityContent() {
		Spinner()
	}
	
	/**
	 * The snackbar data the host supplies is passed unchanged to NpsSnackbar.
	 */
	val dataContentGetter: @Composable ((snackbarData: SnackbarData) -> Unit) =
		{ snackbarData ->
			buildDataContent(snackbarData)
		}

	@Composable
	private fun buildDataContent(snackbarData: SnackbarData) {
		NpsSnackbar(data = snackbarData)
	}


	val previewStampsContent: @Composable (() -> Unit) =
		{
			buildPreviewStamps()
		}

	@Composable
	private fun buildPreviewStamps() {
		// Each stamp takes its index as both id and name, giving "0" to "4", and points its title
		// click to an empty handler.
		val stamps = (0..4).map { index ->
			PassportStamp.Stamp(
				id = index.toString(),
				name = index.toString(),
				title = "Stamp $index",
				onTitleClick = ::onStampTitleClick
			)
		}

		val passportStamp = PassportStamp(
			"Yellowstone National Park",
			stamps,
			stamps.size,
			Result.Success(emptyList()),
			Result.Success(emptyMap()),
			::onMapPointClick,
			::onStampTap,
			::onStampSelect,
			::onCloseClick,
		)

		ZendeNixScreen(Result.Success(passportStamp))
	}

	/**
	 * These empty handlers only satisfy the PassportStamp constructor, so taps in the preview do
	 * nothing.
	 */
	private fun onMapPointClick(point: Point) {
	}

	private fun onStampTap(uuid: String) {
	}

	private fun onStampSelect(uuid: String) {
	}

	private fun onCloseClick() {
	}

	private fun onStampTitleClick(s: String) {
	}
}
