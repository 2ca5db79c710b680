/*
 * Shows the add or edit visit sheet. AddEditVisitModal observes the view model's LiveData and
 * passes each non-null AddEditVisit to the stateless content, which draws a header, the selected
 * park, a year picker and the add button. User actions go back only through callbacks carried in
 * the state, such as onBackClick and onYearChanged. A remembered flag starts true in edit mode and
 * stays true until the first picker change clears it; while it is set, that picker change and the
 * duplicate-visit toast are skipped.
 */
package app.visits.compose2

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.visits.addedit.AddEditVisitViewModel
import visit.details.AddEditVisit
import app.resources2.Result
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.theme3.SheetShape as ModalShape
import compose.bridge.pickerItem
import java.util.Calendar
import kotlinx.coroutines.delay

/**
 * Compose host for the Add/Edit visit screen. Renders the content once the state of its
 * [AddEditVisitViewModel] is available.
 */
@Composable
fun AddEditVisitModal(
    modifier: Modifier = Modifier,
    viewModel: AddEditVisitViewModel,
) {
    // observeAsState yields null until the LiveData holds a value, and each new value recomposes
    // this function.
    val state: AddEditVisit? = viewModel.state
        .observeAsState().value

    // Nothing is drawn until a state arrives, so the content never receives null.
    if (state != null) {
        AddEditVisitModalContent(
            modifier = modifier,
            state = state
        )
    }
}

/**
 * Stateless modal content for the Add/Edit visit screen.
 */
@Composable
fun AddEditVisitModalContent(modifier: Modifier = Modifier, state: AddEditVisit) {
    val context = LocalContext.current
    // Starts set in edit mode so that the picker's first selection change is ignored.
    val alreadyFiredState = remember { mutableStateOf(state.inEditMode) }

    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, ModalShape)
            .fillMaxWidth()
    ) {
        VisitModalHeader(Modifier.padding(AppSpacing.defaultSpacing), state.onBackClick)
        SelectedParkContainer(
            Modifier.fillMaxWidth().padding(top = 32.dp).padding(horizontal = AppSpacing.defaultSpacing),
            state
        )
        // The picker appears only once the year result is a Success; any other Result leaves out
        // the picker, but the button is still drawn below.
        if(state.year is Result.Success){
            // A successful but null year falls back to the device's current calendar year, so a
            // new visit starts on this year.
            val year = (state.year as Result.Success<Int?>).data
                ?: Calendar.getInstance().get(Calendar.YEAR)
                // The list runs from 1925 through the current year, so a current year Y gives Y −
                // 1924 entries.
                val range = yearRange()
                // Changes go through onSelectionTapped rather than straight to the state, so the
                // first change in edit mode can be swallowed.
                ListPicker(
                    selected = year,
                    values = range,
                    onValueChange = {year -> onSelectionTapped(state, alreadyFiredState, year)},
                    modifier = Modifier.fillMaxWidth().padding(AppSpacing.defaultSpacing),
                    textStyle = AppTextStyles.pickerItem.copy(color = MaterialTheme.colorScheme.onSurface),
                    padding = 8.dp
                )
        }
        AddVisitButton(state)
        Spacer(Modifier.height(16.dp))
    }

    // Shows a toast when the add button is disabled for the chosen park and year.
    LaunchedEffect(state.addVisitButtonEnabled, state.year, state.selectedPark) {
        // Only a button that is explicitly false, not null, with a park picked counts as a
        // duplicate; the effect reruns whenever the enabled flag, year or park key changes.
        if (state.addVisitButtonEnabled == false && state.selectedPark.getOrNull() != null) {
            // While the edit-mode flag is still set, the visit being edited would trip this check
            // against its own park and year, so no toast is shown.
            if (!getStateFlag(alreadyFiredState)) {
                // A missing park, park name or year ends the effect quietly, with no toast.
                val park = state.selectedPark.getOrNull() ?: return@LaunchedEffect
                val parkName = park.name ?: return@LaunchedEffect
                val year = state.year.getOrNull() ?: return@LaunchedEffect
                // A key change during this pause cancels the coroutine before the toast, so quick
                // successive changes show at most the last toast.
                delay(200)
                Toast.makeText(
                    context,
                    "You have already added a visit to $parkName in $year",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
/**
 * While the flag is set, the change is consumed and the flag is cleared; every later change is
 * forwarded to onYearChanged. Outside edit mode the flag starts false, so every change is
 * forwarded.
 */
private fun onSelectionTapped(state: AddEditVisit, alreadyFiredState: MutableState<Boolean>, year: Int){
    if(getStateFlag(alreadyFiredState)){
        setStateFlag(alreadyFiredState, false)
    }else{
        state.onYearChanged(year)
    }
}
private fun getStateFlag(alreadyFiredState: MutableState<Boolean>): Boolean{
    return alreadyFiredState.value
}
private fun setStateFlag(alreadyFiredState: MutableState<Boolean>, isSet: Boolean){
    alreadyFiredState.value = isSet
}

/**
 * The range is recomputed from the device calendar on each call, so it always ends at the current
 * year.
 */
private fun yearRange(): List<Int> {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    return (1925..currentYear).toList()
}
