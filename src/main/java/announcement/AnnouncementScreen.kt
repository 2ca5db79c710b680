/*
 * Shows a full-screen announcements view: a round back button, a centered title and description
 * from string resources, then a carousel of announcements. All data comes from AnnouncementState,
 * whose onClickBack callback is wired to both the back button and the carousel's close action, so
 * either one leaves the screen the same way. The private helpers only style text and the icon.
 */
package announcement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.arrow_back
import app.generated.resources.explore_announcements_description
import app.generated.resources.explore_announcements_title
import app.generated.resources.gemini_back_description
import gov.fendabex.mobileapp.common.domain.StringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.park.format.format as asString
import compose.bridge.AppTextStyles

@Composable
fun AnnouncementScreen(modifier: Modifier = Modifier, state: AnnouncementState) {
    // Children stack top to bottom in declaration order, and the background is applied after
    // fillMaxSize so it covers the whole screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The Column's default start alignment keeps the button at the left, and the padding
        // offsets it 20dp from the top-left corner.
        BackIcon(
            modifier = Modifier.padding(start = 20.dp, top = 20.dp),
            onClick = state.onClickBack
        )
        // fillMaxWidth lets TextAlign.Center center the title across the screen instead of within
        // the text's own wrapped width.
        Title(
            modifier = Modifier
                .fillMaxWidth(),
            resource = StringResource.Resource(Res.string.explore_announcements_title)
        )
        // Top padding comes first, then 50dp on each side, so on a 400dp-wide screen the
        // description wraps within 300dp.
        Description(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .padding(horizontal = 50.dp),
            resource = StringResource.Resource(Res.string.explore_announcements_description)
        )

        // fillMaxHeight takes the height left below the description, with the 44dp top gap inside
        // it; closing the carousel reuses onClickBack.
        AnnouncementsCarousel(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 44.dp),
            announcements = state.announcements,
            onClickClose = state.onClickBack
        )
    }
}

/**
 * The text is resolved through format, imported as asString, so a StringResource becomes a plain
 * string at composition.
 */
@Composable
private fun Title(
    modifier: Modifier = Modifier,
    resource: StringResource,
) {
    Text(
        modifier = modifier,
        text = resource.asString(),
        color = MaterialTheme.colorScheme.onBackground,
        style = AppTextStyles.headlineLarge,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun Description(
    modifier: Modifier = Modifier,
    resource: StringResource,
) {
    // Same layout as Title; only the color and text style differ.
    Text(
        modifier = modifier,
        text = resource.asString(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = AppTextStyles.bodyLarge,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun BackIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The 40dp circle is drawn before clickable. The remembered interaction source stays the same
    // across recompositions, and the bounded ripple stays within the box.
    Box(
        modifier = modifier
            .size(40.dp)
            .background(MaterialTheme.colorScheme.surface, CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
    ) {
        // A 15dp icon centered in the 40dp box leaves 12.5dp on each side; the content description
        // labels the button for screen readers.
        Icon(
            painter = painterResource(Res.drawable.arrow_back),
            contentDescription = stringResource(Res.string.gemini_back_description),
            modifier = Modifier
                .size(15.dp)
                .align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
}
