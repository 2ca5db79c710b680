/*
 * Formats fee amounts and date ranges as US English text and maps timed-entry fees to reservation
 * models, leaving out fees with no id.
 */
package app.syreto.mapping

import gov.fendabex.mobileapp.data.response.feespasses.FeeDay
import gov.fendabex.mobileapp.data.response.feespasses.FeeResponse
import gov.fendabex.mobileapp.feature.entrance.domain.model.TimedEntryReservation
import text.TextUtils2.nullIfBlank
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/**
 * Null or non-numeric text gives null; "35" gives "$35.00".
 */
fun formatCurrency(value: String?): String? = value?.toDoubleOrNull()?.let {
    NumberFormat.getCurrencyInstance(Locale.US).format(it)
}

private fun FeeDay.format() = "${month.formatMonth()} $day"

/**
 * The month is 1-based while Calendar months are 0-based, so 3 becomes index 2 and shows as "Mar";
 * a null month gives null.
 */
private fun Int?.formatMonth(): String? {
    if (this == null) return null
    val calendar = Calendar.getInstance()
    // Start from the first day so that shorter months do not roll over into the next one
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.MONTH, this - 1)
    return calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)
}

fun FeeResponse.formatDateRange(
    omitIfAllYear: Boolean = false,
): String? {
    val startDate = this.startDate
    val endDate = this.endDate
    // Either end missing gives null; otherwise the result looks like "Jan 1-Mar 15".
    if (startDate == null || endDate == null) return null
    return when {
        // With omitIfAllYear, a start and end that pass the first- and last-day-of-year checks
        // give null instead of a range.
        omitIfAllYear && startDate.isFirstDayOfYear() && endDate.isLastDayOfYear() -> null
        else -> "${startDate.format()}-${endDate.format()}"
    }
}

fun List<FeeResponse>.toTimedEntryReservations(): List<TimedEntryReservation> =
    mapNotNull { fee ->
        fee.id.nullIfBlank()?.let {
            TimedEntryReservation(
                id = it,
                location = fee.timedEntryLocation.nullIfBlank(),
                dates = fee.formatDateRange(),
                description = fee.description.nullIfBlank(),
                cost = formatCurrency(fee.cost),
                purchaseUrl = fee.recGovPurchaseUrl.nullIfBlank(),
                shortDescription = fee.timedEntryShortDescription.nullIfBlank(),
                paymentDescription = fee.paymentDescription.nullIfBlank(),
                exceptions = fee.exceptions.nullIfBlank(),
                informationUrl = fee.informationUrl.nullIfBlank(),
            )
        }
    }
