package app.toast

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import gov.fendabex.mobileapp.R

/**
 * The close icon of the app snackbar's dismiss button.
 */
@Composable
fun ClearIcon() {
    Icon(painter = painterResource(R.drawable.ic_clear), contentDescription = null)
}
