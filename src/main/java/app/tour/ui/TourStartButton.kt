/*
 * Draws a full-width, pill-shaped start button for a tour, with a play icon on the left and a
 * centred, upper-cased label. The isStarted flag only changes the label between the play and
 * start-tour strings, and every click is passed straight to onClick. The layout is tuned so the
 * label is centred across the whole button rather than only across the space beside the icon.
 */
package app.tour.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import java.util.Locale

@Composable
fun TourStartButton(
    modifier: Modifier = Modifier,
    isStarted: Boolean,
    onClick: () -> Unit
) {

    // Content padding is zero, so all insets come from the inner Row's icon and text padding. The
    // small minimum sizes let the Row's fixed 50dp height set the button height.
    ElevatedButton(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 1.dp, minWidth = 50.dp),
        contentPadding = PaddingValues(0.dp),
        shape = RoundedCornerShape(50.dp),
        onClick = onClick,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = Color(0xFF497157),
            contentColor = AppColors.getColor09()
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 8.dp,
            pressedElevation = 8.dp
        )
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The icon takes 8dp start padding plus 34dp, so 42dp of width on the left.
            Icon(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                    )
                    .size(34.dp),
                tint = Color.Unspecified
            )

            // Only the label depends on isStarted. The icon and click behaviour are the same in
            // both states.
            val text = if (isStarted) {
                stringResource(R.string.play)
            } else {
                stringResource(R.string.start_tour)
            }

            Text(
                text = text.uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = 44.dp
                    ),
                color = AppColors.getColor09(),
                textAlign = TextAlign.Center,
                style = AppTextStyles.getBodyLargeVariant()
            )

        }
    }

}
