/*
 * Draws a date bar with back and forward arrows around the formatted date, plus a round calendar
 * button, and shows a Material 3 date picker dialog while the model reports it as visible. The
 * composables hold no selection state of their own. The bar and the calendar button call
 * onDialogClick, and the arrows call the start and end picker button callbacks. The dialog reports
 * back through onDateSelected with either the picked millis or null. The picker works in
 * UTC-midnight day millis, so the model's Date is converted to that form for the initial
 * selection, and each day shown is checked with model.isDateSelectable.
 */
package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import compose.bridge.AppTextStyles as AppTypography
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Renders only from the model's current values; dialog visibility, arrow enablement and the date
 * text all come from it, and the only remembered values are the interaction sources.
 */
@Composable
fun EventsCalendar(
    modifier: Modifier = Modifier,
    model: EventsCalendarModel
) {
    Row(modifier = modifier
        .padding(vertical = 16.dp)
        .fillMaxWidth()
    ){
        // Clip comes before clickable so the ripple stays inside the rounded corners. The whole
        // pill, not just the text, opens the dialog.
        Row(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f),
                    RoundedCornerShape(12.dp)
                )
                .height(40.dp)
                .weight(1f)
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = model.onDialogClick
                ),
            verticalAlignment = Alignment.CenterVertically
        ){
            // Arrows only react to clicks while their button is enabled
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clip(CircleShape)
                    .then(
                        if (model.startPickerBtn.enabled) {
                            // This remember sits inside a branch, so the interaction source exists
                            // only while the arrow is enabled and is created again each time it
                            // becomes enabled.
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true),
                                onClick = model.startPickerBtn.onClick
                            )
                        } else {
                            // With no clickable here, a tap on a disabled arrow is not consumed by
                            // the icon. The surrounding pill's clickable then handles it and opens
                            // the dialog.
                            Modifier
                        }
                    ),
                tint = if (model.startPickerBtn.enabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    // The dimmed tint is the only visual cue that the arrow is disabled; the icon
                    // keeps its size and position.
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f)
                }
            )
            // Weight 1f gives the text all width left between the two arrows, which keeps the date
            // centred and the arrows pinned to the edges.
            Text(
                text = model.formattedDate,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = AppTypography.bodyMedium
            )
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clip(CircleShape)
                    .then(
                        if (model.endPickerBtn.enabled) {
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true),
                                onClick = model.endPickerBtn.onClick
                            )
                        } else {
                            Modifier
                        }
                    ),
                tint = if (model.endPickerBtn.enabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f)
                }
            )
        }

        // A second entry point to the same dialog, placed outside the pill. The icon is tinted
        // with the background colour so it stands out against the primary fill.
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .background(MaterialTheme.colorScheme.primary, CircleShape)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = model.onDialogClick
                ),
            contentAlignment = Alignment.Center
        ){
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_calendar),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .size(16.dp),
                tint = MaterialTheme.colorScheme.background
            )
        }
    }

    // Every way of closing the dialog only calls onDateSelected, so the dialog stays on screen
    // until the model clears dialogVisible in response.
    if (model.dialogVisible) {
        DatePickerModal(
            model
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DatePickerModal(
    model: EventsCalendarModel
) {
    // The state is remembered while the dialog stays in composition, so model.date is read once
    // when the dialog appears. Reopening it after it leaves composition reads the current date
    // again.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = model.date.toUtcMidnightMillis(),
        selectableDates = object : SelectableDates {
            // The picker calls this with the UTC-midnight millis of each day it shows; days the
            // model rejects are drawn with the disabled colours below.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return model.isDateSelectable(utcTimeMillis)
            }
        }
    )

    // A tap outside the dialog or the back action goes through onDismissRequest and ends the same
    // way as Cancel, by sending null.
    DatePickerDialog(
        onDismissRequest = {
            dismissDatePicker(model)
        },
        confirmButton = {
            confirmButton(model, datePickerState)
        },
        dismissButton = {
            dismissButton(model)
        },
        colors = DatePickerDefaults.colors(
            containerColor = MaterialTheme.colorScheme.background,
            todayDateBorderColor = MaterialTheme.colorScheme.primary,
            dayContentColor = MaterialTheme.colorScheme.onSurface,
            disabledDayContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            disabledSelectedDayContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            disabledSelectedDayContainerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
        )
    ) {
        // Runs in the dialog's ColumnScope, which is why datePickerContent is declared as a
        // ColumnScope extension.
        datePickerContent(datePickerState)
    }
}

@ExperimentalMaterial3Api
@Composable
private fun dismissButton(model: EventsCalendarModel){
    TextButton(
        onClick = {
            dismissDatePickerDialog(model)
        }
    ) {
        Text(text = "Cancel")
    }
}

private fun dismissDatePickerDialog(model: EventsCalendarModel) {
    // Null tells the model that the dialog closed without a new date.
    model.onDateSelected(null)
}

@ExperimentalMaterial3Api
@Composable
private fun ColumnScope.datePickerContent(datePickerState: DatePickerState) {
    // The colours repeat the dialog's because the day grid is styled by the DatePicker's own
    // colours. Turning off the mode toggle keeps the picker in calendar mode, with no text-entry
    // mode.
    DatePicker(
        state = datePickerState,
        colors = DatePickerDefaults.colors(
            containerColor = MaterialTheme.colorScheme.background,
            todayDateBorderColor = MaterialTheme.colorScheme.primary,
            dayContentColor = MaterialTheme.colorScheme.onSurface,
            disabledDayContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            disabledSelectedDayContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            disabledSelectedDayContainerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
        ),
        showModeToggle = false
    )
}

@ExperimentalMaterial3Api
@Composable
private fun confirmButton(
    model: EventsCalendarModel,
    datePickerState: DatePickerState
) {
    TextButton(
        onClick = {
            confirmSelection(model, datePickerState)
        }
    ) {
        Text(text = "OK")
    }
}

@ExperimentalMaterial3Api
private fun confirmSelection(
    model: EventsCalendarModel,
    datePickerState: DatePickerState
) {
    // selectedDateMillis is null when no day is selected, so OK can also deliver null. Otherwise
    // it is the UTC-midnight millis of the chosen day.
    model.onDateSelected(
        datePickerState.selectedDateMillis
    )
}

private fun dismissDatePicker(model: EventsCalendarModel) {
    model.onDateSelected(null)
}

/** Midnight UTC of this date's calendar day in [timeZone], in epoch millis. */
private fun Date.toUtcMidnightMillis(
    timeZone: TimeZone = TimeZone.getDefault()
): Long {
    // Convert the Date into a Calendar in the given time zone
    val localCal = Calendar.getInstance(timeZone).apply {
        // The labelled this refers to the receiver Date; a plain this inside apply would be the
        // Calendar itself.
        time = this@toUtcMidnightMillis
    }

    // Create a UTC Calendar & set date fields
    val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        set(Calendar.YEAR, localCal.get(Calendar.YEAR))
        set(Calendar.MONTH, localCal.get(Calendar.MONTH))
        set(Calendar.DAY_OF_MONTH, localCal.get(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // Example: a Date at 01:00 local time in a UTC+10 zone is still the previous day in UTC. The
    // local year, month and day are copied, so the result is midnight UTC of the local day, which
    // is the day the picker then shows as selected.
    return utcCal.timeInMillis
}
