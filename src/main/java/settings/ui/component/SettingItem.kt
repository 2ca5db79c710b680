/*
 * Renders one tappable settings entry as a row of leading icon, title and trailing icon.
 * SettingItem lays out the row and calls formatResource to turn the item's StringResource title
 * into text. formatResource handles plain text directly, and it resolves a resource id after it
 * first resolves each of the id's arguments. The click goes to the separate onClick parameter, not
 * to anything in the item.
 */
package settings.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings2.Settings
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.common.domain.StringResource
import settings.PlacesRouter

@Composable
fun SettingItem(
    modifier: Modifier = Modifier,
    item: Settings.SettingsOption,
    onClick: () -> Unit
) {

    // clickable comes before padding in the chain, so the touch area includes the padding around
    // the content.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(start = 32.dp, top = 20.dp, end = 32.dp, bottom = 20.dp)
    ) {

        // Color.Unspecified draws the icon in its own drawable colors instead of tinting it.
        Icon(

            painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp),

            tint = Color.Unspecified

        )
        Spacer(Modifier.width(24.dp))

        // weight(1f) gives the title all width left after the icons and spacers, which keeps the
        // trailing icon at the end edge.
        Text(

            formatResource(
                item.title
            ),

            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.Medium),
        )

        //<editor-fold desc="Spacer 8">
        Spacer(Modifier.width(8.dp))
        //</editor-fold>

        Icon(

            painterResource(PlacesRouter.trailingIcon),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface

        )

    }

}

/**
 * Recursive and composable, because resource lookup through stringResource needs a composition.
 */
@Composable
private fun formatResource(
    resource: StringResource
): String {
    return when (resource) {
        is StringResource.Simple -> resource.text
        is StringResource.Resource -> {
            // Each argument is resolved to a String before it is spread into stringResource. For
            // example, a Resource whose args are [Simple("3")] becomes stringResource(id, "3"),
            // and nested Resource arguments are resolved depth-first in the same way.
            stringResource(resource.id, *resource.args.map { formatResource(it) }.toTypedArray())
        }
    }
}
