/*
 * Holds fixed composable lambdas. Two RowScope lambdas only show OK and Cancel text, and a third
 * renders eventsCalendar inside a Box. Its model has click handlers that do nothing, a hidden
 * dialog and no events. Because these are vals on an object, every reference gets the same lambda
 * instance.
 */
package calendar

import E.f
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Date

object EventsCalendarComposables {
    val okButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text("OK")
    }

    val cancelButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text("Cancel")
    }

    val calendarLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.f(),
        ) {
            // A new Date is created each time this content composes, so the date shown is the
            // current time at that composition.
            val date = Date()

            // Both picker buttons are enabled but their handlers are empty, so the calendar only
            // reflects the model's date.
            eventsCalendar(
                model =
                    EventsCalendarModel(
                        date = date,
                        startPickerBtn =
                            EventsCalendarModel.Btn(
                                enabled = true,
                                onClick = {},
                            ),
                        endPickerBtn =
                            EventsCalendarModel.Btn(
                                enabled = true,
                                onClick = {},
                            ),
                        dialogVisible = false,
                        onDialogClick = {},
                        onDateSelected = {},
                        events = emptyList(),
                    ),
            )
        }
    }
}
