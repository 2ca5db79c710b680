/*
 * Renders the alerts modal as a close button row that stays put above a scrolling column, which
 * holds an "Alerts" heading and four category sections in a fixed order. Each section takes one
 * list from AlertsModel and draws it through AlertItem. HtmlDescriptionText draws each description
 * through the HTML provider from the composition. Tapping an item's "more" link passes that alert
 * to model.onMoreClick.
 */
package alerts2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.html.LocalTextHtmlProvider
import app.resid.AlertColorIds
import app.resid.ResourcePairIds
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * Draws one alert inset 26dp from the start: a null title shows as empty text, and a divider
 * always closes the item so that items stacked in a section stay separated.
 */
@Composable
fun AlertItem(
    alert: AlertsModel.Alert,
    textColor: Color,
    onMoreClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .padding(start = 26.dp)
    ) {
        Text(
            text = alert.title.orEmpty(),
            color = textColor,
            style = AppTextStyles.titleLarge
        )
        // A null or blank description skips the HTML view altogether, so it adds no empty block
        // and no top padding.
        alert.description?.takeIf { it.isNotBlank() }?.let { desc ->
            HtmlDescriptionText(
                text = desc,
                modifier = Modifier.padding(top = 12.dp)
            )
        }
        // Only null or "" hide the link; a url of spaces, such as "  ", still shows "more".
        if (!alert.url.isNullOrEmpty()) {
            Text(
                text = "more",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .then(
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = { onMoreClick() }
                        )
                    ),
                color = colorResource(AlertColorIds.moreLink),
                style = AppTextStyles.headlineMedium
            )
        }
        Divider(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 8.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.outline,
            thickness = 2.dp
        )
    }
}

/**
 * Returns before emitting anything when the list is empty, so a category with no alerts gets no
 * header either. Each item's callback closes over its own alert, so the shared handler learns
 * which alert was tapped.
 */
@Composable
private fun AlertsCategorySection(
    title: String,
    textColor: Color,
    alerts: List<AlertsModel.Alert>,
    onAlertClick: (AlertsModel.Alert) -> Unit
) {
    if (alerts.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = AppSpacing.defaultSpacing)
                .padding(top = 24.dp, bottom = 8.dp),
            color = textColor,
            style = AppTextStyles.titleMedium
        )
        alerts.forEach { alert ->
            AlertItem(
                alert = alert,
                textColor = textColor,
                onMoreClick = { onAlertClick(alert) }
            )
        }
    }
}

@Composable
fun AlertsModalContent(
    model: AlertsModel,
    onCloseClick: () -> Unit
) {
    // This color is used only for the Information section. The other sections use their own color
    // resources.
    val textColor = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.onSurface
    } else {
        colorResource(AlertColorIds.information)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.padding(vertical = 8.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        // Only this inner column scrolls, so the close button row stays at the top while long
        // alert lists move.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = "Alerts",
                modifier = Modifier
                    .padding(horizontal = AppSpacing.defaultSpacing)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTextStyles.fontFamilyResolver,
                letterSpacing = 0.sp,
                lineHeight = 27.sp
            )
            // Sections always render in this order: park closures, danger, caution, information.
            // They all share model.onMoreClick as their handler.
            AlertsCategorySection(
                title = AlertType.PARK_CLOSURE.label,
                textColor = colorResource(AlertColorIds.parkClosure),
                alerts = model.closures,
                onAlertClick = model.onMoreClick
            )
            AlertsCategorySection(
                title = AlertType.DANGER.label,
                textColor = colorResource(AlertColorIds.danger),
                alerts = model.dangers,
                onAlertClick = model.onMoreClick
            )
            AlertsCategorySection(
                title = AlertType.CAUTION.label,
                textColor = colorResource(AlertColorIds.caution),
                alerts = model.cautions,
                onAlertClick = model.onMoreClick
            )
            AlertsCategorySection(
                title = AlertType.INFORMATION.label,
                textColor = textColor,
                alerts = model.information,
                onAlertClick = model.onMoreClick
            )
        }
    }
}

/**
 * Emits nothing for null text. Otherwise the caller's modifier gets full width, another 10dp of
 * top padding (after AlertItem's 12dp, 22dp in all) and clipToBounds, which keeps the HTML content
 * from drawing outside its bounds.
 */
@Composable
private fun HtmlDescriptionText(
    text: String?,
    modifier : Modifier = Modifier
) {
    // The theme color is read here during composition and captured by the factory lambda below.
    val textColor = MaterialTheme.colorScheme.onSurface
    val textHtmlProvider = LocalTextHtmlProvider.current
    if (text != null) {
        textHtmlProvider.TextHtmlWrapper(
            modifier = modifier.fillMaxWidth().padding(top = 10.dp).clipToBounds(),
            html = text,
            styleRes = ResourcePairIds.firstResourceId,
            // Applied to the underlying TextView so the HTML text follows the theme color
            factory = { setTextColor(textColor.toArgb()) }
        )
    }
}
