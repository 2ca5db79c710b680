/*
 * Draws the full-width rounded button that submits the visit. A click calls the state's
 * onAddVisitClick. The button is enabled only when addVisitButtonEnabled is true, so a null value
 * counts as disabled. drawButtonLabel picks the label from the same state.
 */
package app.visits.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import visit.details.AddEditVisit
import compose.bridge.AppColors
import compose.bridge.buttonContent
import compose.bridge.AppTextStyles
import compose.bridge.AppSpacing

@Composable
fun AddVisitButton(state: AddEditVisit) {
    // The enabled and disabled looks differ only in container colour; the content colour is the
    // same for both, so the label itself looks alike in either state.
    Button(
        onClick = state.onAddVisitClick,
        modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing).padding(top = 16.dp).height(48.dp).fillMaxWidth(),
        enabled = state.addVisitButtonEnabled == true,
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = AppColors.color09,
            contentColor = AppColors.buttonContent,
            disabledContainerColor = AppColors.color11,
            disabledContentColor = AppColors.buttonContent
        ),
        contentPadding = PaddingValues(horizontal = AppSpacing.defaultSpacing)
    ) {
        drawButtonLabel(state)
    }
}

@Composable
private fun drawButtonLabel(state: AddEditVisit) {
    // The branches are checked in order. An enabled button shows the mode's action. A disabled one
    // with no park asks for a park, even in edit mode. Otherwise the action name stays. For
    // example, disabled with a park chosen and not editing gives "Add Visit", and disabled with no
    // park gives "Select Park".
    val buttonText = when {
        state.addVisitButtonEnabled == true -> if (state.inEditMode) "Save Visit" else "Add Visit"
        state.selectedPark.getOrNull() == null -> "Select Park"
        state.inEditMode -> "Save Visit"
        else -> "Add Visit"
    }
    Text(
        buttonText,
        modifier = Modifier.fillMaxWidth(),
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center,
        style = AppTextStyles.labelLarge
    )
}
