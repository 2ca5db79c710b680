/*
 * Supplies composable lambdas for a modal that lists the stamps of one PassportStamp, plus a
 * preview of that modal. modalContent forwards its PassportStamp to buildModalContent. While the
 * stamp list is null, that function shows a placeholder. Otherwise it fills a LazyColumn whose
 * rows are keyed by stamp id and separated by dividers. previewContent builds a sample
 * PassportStamp of five stamps with empty callbacks and renders it through ZendeNixModal wrapped
 * in Result.Success.
 */
package app.zendenix.listing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.resources2.Result
import app.ui.backbutton.PassportItem
import app.passport.placeholder.PassportListPlaceholder

import com.mapbox.geojson.Point

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.PassportStamp

object ZendeNixModalComposables {

    /**
     * The lambda's parameter is the whole PassportStamp, not its content, despite the name
     * modalContent.
     */
    val modalContent: @Composable ((PassportStamp) -> Unit) =
        { modalContent ->
			buildModalContent(modalContent)
        }

    @Composable
	private fun buildModalContent(modalContent: PassportStamp) {
		// A null stamp list is taken to mean the stamps are not available yet, so placeholder rows
		// stand in for them; an empty list still goes to the LazyColumn and shows nothing.
		modalContent.stamps.let { stamps ->
			if(stamps == null) PassportListPlaceholder(count = modalContent.size.takeIf { it > 0 } ?: 2)
			else {
				LazyColumn(
					modifier = Modifier
						.fillMaxWidth()
						.padding(top = 18.dp),
					contentPadding = PaddingValues(bottom = 36.dp)
				) {
					buildStampsList(
						stamps = stamps
					)
				}
			}
		}
	}

	private fun LazyListScope.buildStampsList(
		stamps: List<PassportStamp.Stamp>
	) {
		// Keys must be unique within the list, because Compose rejects duplicate lazy keys; two
		// stamps with the same id would break the list.
		items(
			count = stamps.size,
			key = { stampKey(stamps, it) }
		) { index ->
			buildStampItem(
				stamps = stamps,
				index = index
			)
		}
	}

	// Stable lazy list key derived from the stamp id
	private fun stampKey(stamps: List<PassportStamp.Stamp>, index: Int): String {
		return "pass-${stamps[index].id}"
	}

	@Composable
	private fun LazyItemScope.buildStampItem(
		stamps: List<PassportStamp.Stamp>,
		index: Int
	) {
		PassportItem(item = stamps[index])
		Spacer(modifier = Modifier.height(2.dp))
		// A divider is drawn only between rows: with five stamps, indexes 0 to 3 get a divider and
		// a second spacer, while index 4 ends after its single 2dp spacer.
		if (index != stamps.lastIndex) {
			HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
			Spacer(modifier = Modifier.height(2.dp))
		}
	}
	
	val previewContent: @Composable (() -> Unit) =
		{
			buildPreviewContent()
		}

	@Composable
	private fun buildPreviewContent() {
		Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			// The mapIndexed position is ignored and each element value becomes idx, so the ids
			// and park codes run from "0" to "4".
			val stamps: List<PassportStamp.Stamp> = listOf(0,1,2,3,4).mapIndexed { _, idx ->
				PassportStamp.Stamp(
					id = idx.toString(),
					parkCode = idx.toString(),
					title = "Stamp $idx",
					images = null,
					size = 0,
					coordinates = null,
					onClick = ZendeNixModalComposables::onStampNumberClick
				)
			}

			// The constructor arguments are positional, so this order must match the PassportStamp
			// declaration.
			val passportStamp = PassportStamp(
				"Yellowstone National Park",
				stamps,
				stamps.size,
				Result.Success(emptyList()),
				Result.Success(emptyMap()),
				::onLocationClick,
				::onStampIdClick,
				::onStampNameClick,
				::onStampDismiss,
			)

			ZendeNixModal(Result.Success(passportStamp))
		}
	}

	/**
	 * These handlers are empty because the preview only needs callbacks to satisfy the
	 * constructor, not any behaviour.
	 */
	private fun onLocationClick(location: Point) {
	}

	private fun onStampIdClick(passportStampId: String) {
	}

	private fun onStampNumberClick(stampNumber: String) {
	}

	private fun onStampNameClick(stampName: String) {
	}

	private fun onStampDismiss() {
	}
}
