/*
 * Shows an alert card with a title, a message of at most six lines and a right-aligned row of
 * buttons. The title and message both pass through TextFormatter.htmlToSafeText before display.
 * The Close button is always shown; the Go button is added only when showPositive is true. Both
 * buttons come from the private AlertButton, which uses AppColors.color37 as its fill and the
 * card's own background color for its label.
 */
package je

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import app.format.TextFormatter

/**
 * The composable keeps no state; whether the alert is shown and what each click does are left to
 * the caller through the two callbacks.
 */
@Composable
fun GlobalMessageAlert(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    showPositive: Boolean,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    // fillMaxWidth and padding are chained after the caller's modifier, so the caller's modifiers
    // apply first. Because padding comes before the Card draws its background, the 16dp acts as a
    // margin outside the card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
        ,
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF2F84E1)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = TextFormatter.htmlToSafeText(title),
                color = AppColors.color37,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamilyResolver
            )
            // Message, limited to six lines
            Text(
                text = TextFormatter.htmlToSafeText(message),
                modifier = Modifier.padding(top = 15.dp),
                color = AppColors.color37,
                fontSize = 15.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppTextStyles.fontFamilyResolver,
                maxLines = 6
            )
            // Button Row
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp),
                horizontalArrangement = Arrangement.End
            ){
                // The Close button is dimmed to 70% opacity, while Go is drawn at full opacity.
                AlertButton (
                    modifier = Modifier.alpha(0.7f),
                    text = "Close",
                    onClick = onNegativeClick
                )
                // With Arrangement.End, a hidden Go button leaves Close at the right edge. When Go
                // is shown, the order is Close, a 32dp gap, then Go on the far right.
                if (showPositive == true) {
                    Spacer(
                        modifier = Modifier
                            .width(32.dp)
                    )
                    AlertButton(
                        text = "Go",
                        onClick = onPositiveClick
                    )
                }
            }
        }
    }
}

@Composable
private fun AlertButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Get the button colors first
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = AppColors.color37,
        contentColor = Color.LightGray
    )

    // The Text sets its own color, so the label uses the card's background color rather than the
    // LightGray contentColor from buttonColors.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = buttonColors,
        content = {
            Text(
                fontFamily = AppTextStyles.fontFamilyResolver,
                text = text,
                fontSize = 15.sp,
                color = Color(0xFF2F84E1)
            )
        }
    )
}
