/*
 * Draws the top bar of a park page as a wrapping row of pill-shaped buttons: Close, an offline
 * control whose look follows the offline state, Favorite and Share. topBar chooses the offline
 * pill from state?.state. It can be a static saved icon, a spinning icon with a bold status text,
 * or an icon whose label scales in after a delay. Every tap goes straight to a lambda the caller
 * passes. The three pill helpers share a 40 dp height and a CircleShape background of
 * AppColors.color02 at 0.75 alpha, and toolbarWord gives topToolbarIcon and toolbarShare their
 * bold 14 sp word.
 */
package app.park.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import kotlinx.coroutines.delay
import compose.bridge.AppColors
import app.theme3.AppFonts
import app.ui.items.ParkState.OfflineUiState
import app.compose.StatusBarStyle
import app.compose.withSafeTop
import resources.ParkIcons
import resources.ParkStrings

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. isFavorite picks Favorite's icon and
 * description, and darkStatusBar defaults to true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun topBar(
    isFavorite: Boolean,
    darkStatusBar: Boolean = true,
    state: OfflineUiState?,
    onCloseClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    if (darkStatusBar) {
        // When darkStatusBar is false, the bar makes no status-bar call at all.
        StatusBarStyle()
    }

    // A flow row: a phone's width holds no more than Close, the offline pill and Favorite with their
    // words, so the buttons that don't fit go on a line of their own at the end, each its whole width.
    FlowRow(
        modifier =
            withSafeTop(
                modifier = Modifier,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        topToolbarIcon(
            icon = ParkIcons.close,
            contentDescription = stringResource(ParkStrings.close),
            onClick = onCloseClick,
        )
        // A weight of 1f makes the spacer take the width left on its line, so the buttons after it
        // sit at the end. Alignment.End in the horizontal arrangement also packs items to the
        // right.
        Spacer(modifier = Modifier.weight(1f))

        // A null state and a state whose state is null both leave the offline pill out, so only
        // Close, Favorite and Share show.
        if (state?.state != null) {
            // The spring (damping 0.75, stiffness 200) eases the width change when the pill
            // switches form, for example from the saved icon to a wider loading pill with text.
            Box(
                modifier = Modifier.animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f)),
            ) {
                when (state.state) {
                    is ParkOfflineState.Existed -> {
                        // A tap on the saved icon still calls onDownloadClick, so the caller
                        // decides what that tap does.
                        topToolbarIcon(
                            icon = ParkIcons.offlineSaved,
                            contentDescription = stringResource(ParkStrings.offlineSaved),
                            onClick = { onDownloadClick() },
                        )
                    }

                    is ParkOfflineState.Loading, is ParkOfflineState.Queued, is ParkOfflineState.Removing -> {
                        // The whole status text sits in one bold span. A SpanStyle overrides the
                        // Text's own weight, so it shows bold even though topToolbarRotatingIcon
                        // sets FontWeight.Normal.
                        val text =
                            buildAnnotatedString {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    // The inner when repeats the type check so each of the three
                                    // states gets its own words.
                                    when (state.state) {
                                        is ParkOfflineState.Loading -> {
                                            append(stringResource(ParkStrings.offlineLoading))
                                            // The progress value follows after a space and before
                                            // a percent sign, so progress 42 ends the text with "
                                            // 42%".
                                            append(" " + state.state.progress + "%")
                                        }

                                        is ParkOfflineState.Queued -> {
                                            append(stringResource(ParkStrings.offlineQueued))
                                        }

                                        is ParkOfflineState.Removing -> {
                                            append("Removing")
                                        }

                                        else -> {
                                            append("")
                                        }
                                    }
                                }
                            }
                        // isRotated is passed as true here, so the icon spins in every loading,
                        // queued or removing state. A null contentDescription leaves the pill's
                        // semantics without a description.
                        topToolbarRotatingIcon(
                            isRotated = true,
                            icon = ParkIcons.offlineLoading,
                            text = text,
                            contentDescription = null,
                            onClick = onDownloadClick,
                        )
                    }

                    is ParkOfflineState.Retry, is ParkOfflineState.Absent -> {
                        // state.isLabelVisible decides whether the label appears after the delay.
                        // The label text is the same for both Retry and Absent.
                        topToolbarAnimatedIcon(
                            icon = ParkIcons.offlineSave,
                            isVisible = state.isLabelVisible,
                            text = "Save Offline",
                            onClick = onDownloadClick,
                        )
                    }
                }
            }
        }

        // Icon and description both come from isFavorite, so what is drawn and what is spoken stay
        // in step.
        val icon = if (isFavorite) ParkIcons.favoriteSelected else ParkIcons.favoriteUnselected
        val description =
            if (isFavorite) {
                stringResource(ParkStrings.favoriteSelected)
            } else {
                stringResource(ParkStrings.favoriteUnselected)
            }

        topToolbarIcon(
            icon = icon,
            contentDescription = description,
            onClick = onFavoriteClick,
        )

        // Share comes last and has no pill background, unlike the buttons before it.
        toolbarShare(onShareClick)
    }
}

/** Share on a bar over the page: its icon and word. */
@Composable
fun toolbarShare(onClick: () -> Unit) {
    // clip comes before clickable, so the touch ripple stays inside the circle.
    Row(
        modifier = Modifier.clip(CircleShape).clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(ParkIcons.share),
            contentDescription = stringResource(ParkStrings.share),
        )
        // No pill under Share: its word takes the page's text colour.
        toolbarWord(stringResource(ParkStrings.share), MaterialTheme.colorScheme.onBackground)
    }
}

/** The word an icon button of the bar shows beside its icon. */
@Composable
fun toolbarWord(text: String, color: Color = AppColors.textOnColor) {
    // The 4 dp start padding keeps the word off the icon. The default colour suits the pill
    // background, and callers without a pill pass their own colour.
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp),
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.primary,
    )
}

/**
 * When text is not given it falls back to contentDescription, so the pill shows its description as
 * its word.
 */
@Composable
fun topToolbarIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    contentDescription: String,
    onClick: () -> Unit,
    // The pill's short word; a long content description stays only a description.
    text: String = contentDescription,
) {
    // The background is drawn before clip and the ripple is clipped to the circle. clickable comes
    // before padding, so the 8 dp sides are part of the touch area. semantics puts the description
    // on the whole pill.
    Row(
        modifier =
            modifier
                .height(40.dp)
                .background(AppColors.color02.copy(alpha = 0.75f), shape = CircleShape)
                .clip(CircleShape)
                .clickable { onClick() }
                .padding(horizontal = 8.dp)
                .semantics { this.contentDescription = contentDescription },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image has no description of its own because the Row already carries one.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
        )
        toolbarWord(text)
    }
}

@Composable
fun topToolbarAnimatedIcon(
    icon: Int,
    isVisible: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // The label flag starts false on each entry into composition, so the pill always opens with
    // the icon alone.
    var visibility by remember { mutableStateOf(false) }
    // The horizontal padding animates from 8 dp to 12 dp with a default tween once the label
    // shows.
    val xxxl by
        animateDpAsState(
            targetValue =
                if (visibility) {
                    12.dp
                } else {
                    8.dp
                },
            animationSpec = tween(),
        )

    // Reveals the label a short moment after the first composition.
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, the effect does not restart when isVisible changes. After 600 ms it reads
        // the isVisible captured at launch. Nothing here sets the flag back to false, so a shown
        // label stays while this composable remains in composition.
        delay(600L)

        if (isVisible) {
            visibility = true
        }
    }

    // animateContentSize at the end of the chain animates the pill's width as the label scales in.
    // Without it the width would jump.
    Row(
        modifier =
            Modifier
                .height(40.dp)
                .background(AppColors.color02.copy(alpha = 0.75f), shape = CircleShape)
                .clip(CircleShape)
                .padding(horizontal = xxxl)
                .clickable(onClick = onClick)
                .animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the icon's own colours instead of tinting it with the content
        // colour.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier,
            tint = Color.Unspecified,
        )
        // The stiff spring (1500) makes the label scale in quickly. It uses damping 0.75, the same
        // as the width animation.
        AnimatedVisibility(
            visible = visibility,
            enter = scaleIn(animationSpec = spring(dampingRatio = 0.75f, stiffness = 1500f)),
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                color = AppColors.textOnColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.primary,
                letterSpacing = 0.sp,
                lineHeight = 17.sp,
            )
        }
    }
}

/**
 * The rotation runs from 0 to 360 degrees over 1000 ms with linear easing and then starts again.
 * That gives one full turn per second at steady speed, so 250 ms in the angle is 90 degrees.
 */
@Composable
private fun topToolbarRotatingIcon(
    isRotated: Boolean,
    icon: Int,
    text: AnnotatedString,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    val rotation by
        rememberInfiniteTransition(label = "Rotation").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
            label = "Rotation",
        )
    // Here spacedBy(8.dp) separates icon and text instead of padding on the text. Because
    // clickable comes before padding, the 12 dp sides are part of the touch area.
    Row(
        modifier =
            Modifier
                .height(40.dp)
                .background(AppColors.color02.copy(alpha = 0.75f), shape = CircleShape)
                .clip(CircleShape)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp)
                .semantics {
                    // A null description leaves the semantics block empty, so no description is
                    // set.
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            // The spin is only applied while isRotated is set.
            modifier =
                Modifier.graphicsLayer {
                    // rotation is read inside the graphicsLayer block, so each frame updates only
                    // the layer and does not recompose the Row.
                    if (isRotated) {
                        rotationZ = rotation
                    }
                },
            tint = Color.Unspecified,
        )
        // FontWeight.Normal is only the base weight; bold spans in the AnnotatedString, like the
        // one topBar builds, override it.
        Text(
            text = text,
            color = AppColors.textOnColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.primary,
            letterSpacing = 0.sp,
            lineHeight = 17.sp,
        )
    }
}
