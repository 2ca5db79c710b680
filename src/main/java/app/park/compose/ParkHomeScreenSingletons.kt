/*
 * Gathers the composable lambdas used by the park home screen's sections, created once as object
 * vals. Some lambdas take no arguments and render placeholders for the address, hours, header,
 * weather and alert sections. Others receive a ParkState subtype, a weather list or SnackbarData
 * and pass its fields on to the matching component. The directions and operating-hours lambdas
 * attach the state's onClick through a clickable modifier.
 */
package app.park.compose

import E.i
import E.s
import app.park.address.Address
import app.park.address.AddressPlaceholder
import alerts.alertBar
import alerts.alertBarPlaceholder
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SnackbarMessage
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import app.header.HeaderPlaceholder
import app.hours.compose.OperatingHour
import hours.OperatingHourPlaceholder
import app.ui.items.ParkState
import compose.bridge.AppSpacing
import weather.WeatherList
import app.weather.compose.WeatherPlaceholder

object ParkHomeScreenSingletons {

    val hoursPlaceholderLambda: @Composable () -> Unit = {
        OperatingHourPlaceholder(Modifier.padding(horizontal = AppSpacing.defaultSpacing))
    }

    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.i(117.dp).s())
    }

    /**
     * The second argument wraps data.e() in a callback, so it runs only when ParkHeaderAction
     * invokes it and not during composition.
     */
    val headerWithActionLambda: @Composable (SnackbarData) -> Unit = { data ->
        ParkHeaderAction(
            data.a().c(),
            { data.e() }
        )
    }

    /**
     * The address sits between two dividers. Because clickable comes before padding, taps on the
     * horizontal padding also trigger onClick.
     */
    val cardLambda: @Composable (ParkState.DirectionsState) -> Unit = {
        showInformationDivider()
        Address(
            it.directions.address,
            Modifier
                .clickable(onClick = it.onClick)
                .padding(horizontal = AppSpacing.defaultSpacing)
        )
        showInformationDivider()
    }

    val spacerLambda: @Composable () -> Unit = {
        HeaderPlaceholder(
            Modifier
                .padding(bottom = 4.dp)
        )
    }

    /**
     * Only a trailing divider is drawn here, unlike the directions card, which has one on each
     * side.
     */
    val detailLambda: @Composable (ParkState.OperatingHoursState) -> Unit = { data ->
        OperatingHour(
            data.operatingHours.hours,
            Modifier
                .clickable(onClick = data.onClick)
                .padding(
                    horizontal = AppSpacing.defaultSpacing
                )
        )
        showInformationDivider()
    }

    /**
     * Emits nothing, for slots that need a composable but should stay empty.
     */
    val emptySpacerLambda: @Composable () -> Unit = {}

    val listLambda: @Composable () -> Unit = {
        WeatherPlaceholder()
    }

    /**
     * An empty list emits nothing; otherwise a single WeatherList call with 38.dp top padding
     * renders all items.
     */
    val weatherListLambda: @Composable (List<Weather>) -> Unit = { result ->
        // One WeatherList given the whole list.
        if (result.isNotEmpty()) {
            // animateContentSize comes after the padding, so it animates only the list's own size
            // changes and not the fixed 38.dp top inset.
            WeatherList(
                Modifier
                    .padding(top = 38.dp)
                    .animateContentSize(),
                result,
            )
        }
    }

    val itemLambda: @Composable (ParkState.AlertState) -> Unit = {
        alertBar(it)
    }

    val dividerLambda: @Composable () -> Unit = {
        alertBarPlaceholder()
    }

    /**
     * Shows the same data.a().c() value as headerWithActionLambda, but without any callback.
     */
    val snackbarMessageLambda: @Composable (SnackbarData) -> Unit = { data ->
        SnackbarMessage(data.a().c())
    }

    val placeholderLambda: @Composable () -> Unit = {
        AddressPlaceholder(
            Modifier.padding(
                horizontal = AppSpacing.defaultSpacing
            )
        )
    }
}
