/*
 * Draws the visits strip from one HomeState.VisitsGallery snapshot. It shows a header with a title
 * and an optional "See all" link, then a horizontal row of hint cards and visit collages, then a
 * tinted divider image. Every value and callback comes from the state object; the composable
 * itself remembers only the row's scroll position and the link's interaction source. A new error
 * message shows a toast and then calls the retry callback.
 */
package app.visits2

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.home3.HomeState
import gov.fendabex.mobileapp.R
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.visits.pin.PinVisitAlert
import app.presentation.visits.EmptyGalteTro
import visits2.VisitCloudHint
import galtetro.permissionGalteTro
import ui.visits.components.Collage
import visits.suggestion.TryVisitsSuggestion
import app.ui.compose.StateBox as ResultContent

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VisitsGallery(
    modifier: Modifier = Modifier,
    state: HomeState.VisitsGallery,
) {
    val context = LocalContext.current

    // This return comes before anything is remembered. While hidden, the scroll state leaves
    // composition, so the row starts again at index 0 when it becomes visible.
    if (!state.isVisible) return

    // The effect restarts only when the message value changes, so the same message twice in a row
    // gives one toast. A null key restarts the effect but does nothing.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let { error ->
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            // The retry is called inside the effect right after the toast, once per distinct error
            // message.
            state.onRetryClick()
        }
    }

    val lazyListState = rememberLazyListState()

    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(top = 48.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Your visits",
                modifier = Modifier.padding(start = AppSpacing.lg),
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTextStyles.headlineLarge
            )
            // The weighted spacer takes the free width, which pushes "See all" against the end
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            // "See all" only when there are visits
            if (state.visits.getOrNull().isNullOrEmpty().not()) {
                // A null from getOrNull hides the link just as an empty list does.
                val onClickSeeAll = state.onClickSeeAll
                // The interaction source is remembered so it survives recomposition. The unbounded
                // ripple can spread past the text's bounds.
                Text(
                    text = "See all",
                    modifier = Modifier
                        .padding(end = AppSpacing.lg)
                        .then(
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = { onClickSeeAll() }
                            )
                        ),
                    color = Color(0xFF527E64),
                    textAlign = TextAlign.End,
                    style = AppTextStyles.titleLarge,
                )
            }
        }

        // Scroll back to the start whenever the visits change
        LaunchedEffect(state.visits) {
            // The effect is keyed on state.visits, so it also runs on first composition. It jumps
            // without animation to whichever item is first, which is the suggestion card when that
            // is shown.
            lazyListState.scrollToItem(0)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // The loading slot is empty, so this Box draws nothing while the result is loading.
            // The content lambda receives the list that feeds the visit items.
            ResultContent(
                result = state.visits,
                loading = {}
            ) { visits ->
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(230.dp),
                    state = lazyListState,
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.spacedBy(13.dp),
                    contentPadding = PaddingValues(horizontal = AppSpacing.lg),
                ) {
                    // 1. Suggestion "Try Visits"
                    if (state.showTryHint) {
                        // Fixed string keys share one key space with the visitId keys below. Lazy
                        // lists reject duplicate keys, so a visitId equal to one of these strings,
                        // or two equal visitIds, would fail.
                        item(key = "visits_suggestion") {
                            TryVisitsSuggestion(state = state.tryVisitsState)
                        }
                    }

                    // 2. Storage permission hint
                    if (state.showPermissionHint) {
                        item(key = "storage_hint") {
                            // The permission card takes the state's media-enable callback directly
                            // as its button action.
                            permissionGalteTro(onClickButton = state.onEnableMediaClick)
                        }
                    }

                    // 3. Visit items
                    itemsIndexed(
                        items = visits,
                        key = { _, item -> item.visitId }
                    ) { _, visit ->
                        Collage(
                            images = visit.images,
                            date = visit.date,
                            title = visit.parkName,
                            parkCode = visit.parkCode,
                            onClick = visit.onClick,
                            onLongClick = visit.onLongClick,
                            showCounter = visit.pinOrder > 0,
                        )
                    }

                    // 4. Cloud hint
                    if (state.showCloudHint && !state.showTryHint && !state.showPermissionHint) {
                        // The cloud card shows only when neither earlier hint is shown. For
                        // example, showCloudHint true with showPermissionHint true gives no cloud
                        // card.
                        item(key = "cloud_hint") {
                            VisitCloudHint(onClickButton = state.onShowCloudInfo)
                        }
                    }

                    // 5. Empty hint
                    item(key = "empty_visit_hint") {
                        // This item is added after the visit items every time the content lambda
                        // runs, whatever the number of visits.
                        EmptyGalteTro(onClickButton = state.onAddVisitClick)
                    }

                    // 6. Pin hint
                    item {
                        // Mantener la alerta de PIN si aplica
                        if (state.showPinHint && visits.isNotEmpty()) {
                            // The surrounding item has no key and is always added. When the
                            // condition fails, it composes nothing.
                            PinVisitAlert(state.onDismissPinHint)
                        }
                    }
                }
            }
        }

        // Glide loads the drawable resource and tints it with the primary color. FillWidth scales
        // it to the column width and keeps its aspect ratio.
        GlideImage(
            model = R.drawable.visits_divider,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            colorFilter = ColorFilter.tint(AppColors.primary),
            contentScale = ContentScale.FillWidth,
        )
    }
}
