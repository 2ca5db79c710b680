/*
 * Holds composable lambdas used as the alerts modal's icon and previews. previewLambda builds four
 * sample alerts, one per category string, and wraps them in an AlertsModel whose onMoreClick does
 * nothing. It then renders them through AlertsModalContent with a no-op close handler.
 * complexPreviewLambda hands that same previewLambda to
 * TextHtmlPreviewProvider.withPreviewTextHtmlProvider, so both previews show the same data.
 */
package alerts2

import alerts2.AlertsModel.Alert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.html.TextHtmlPreviewProvider
import app.resid.PlatformDefaults
import app.resid.StringResources

/**
 * Internal, so these lambdas are visible only inside this module.
 */
internal object AlertsModalComposables {
    /**
     * The tint comes from the theme's onSurface color, so the icon follows light or dark schemes
     * rather than the drawable's own colors.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(PlatformDefaults.NOTIFICATION_ICON),
            contentDescription = stringResource(StringResources.NOTIFICATION_ICON),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * The samples use the category strings "Park Closure", "Danger", "Caution" and "Information".
     * They mix HTML descriptions (bold, line breaks, web and in-app links) with one plain-text
     * description. Their url values vary between a link, an empty string and null.
     */
    val previewLambda: @Composable () -> Unit = {
        val alerts =         listOf(
            Alert(
                id = "closure-1",
                title = "Visitor Center Closed",
                category = "Park Closure",
                url = "https://www.agency.example",
                description = """
                Devils Tower National Monument Visitor Center and Bookstore is <b>CLOSED</b> for the winter.
                Expected reopening date is March 29, 2020 but is subject to change.
                <br/><br/>
                Read more on <a href="https://www.agency.example">agency website</a>.
                """.trimIndent(),
                parkCode = "DETO"
            ),
            Alert(
                id = "danger-1",
                title = "High Wind Warning",
                category = "Danger",
                url = "",
                description = """
                <b>Danger:</b> Strong gusts expected. Avoid exposed ridges.
                <br/>
                Emergency info: <a href="app://alerts/emergency">open in app</a>.
                """.trimIndent(),
                parkCode = "DETO"
            ),
            Alert(
                id = "caution-1",
                title = "Trail Maintenance",
                category = "Caution",
                url = null,
                description = "Caution: Trail crews working between 9:00\u201316:00. Expect delays.",
                parkCode = "DETO"
            ),
            Alert(
                id = "info-1",
                title = "Seasonal Shuttle Schedule",
                category = "Information",
                description = """
                Information: Shuttle runs every 20 minutes.
                <br/>
                Map: <a href="https://example.com/map">see route</a>.
                """.trimIndent(),
                url = "https://example.com/shuttle",
                parkCode = "DETO"
            )
        )
        val model = AlertsModel(
            alerts = alerts,
            onMoreClick = { }
        )

        AlertsModalContent(
            model = model,
            onCloseClick = { }
        )
    }

    /**
     * Runs the same content as previewLambda, but inside withPreviewTextHtmlProvider.
     */
    val complexPreviewLambda: @Composable () -> Unit = {
        TextHtmlPreviewProvider.withPreviewTextHtmlProvider(previewLambda)
    }

}
