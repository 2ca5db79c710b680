/*
 * Turns an entrance response into the EntranceDetails model. Fees are split by type prefix into
 * timed-entry fees and entrance fees. Timed-entry fees feed both the checklist reservations and
 * the reservation list. Entrance fees are ordered and merged into one standard pass, placed ahead
 * of the annual passes mapped from the response. One purchase URL, the most common across entrance
 * fees and passes, is computed first and shared by the checklist and the combined pass. Blank
 * strings become null throughout.
 */
package app.syreto.mapping

import gov.fendabex.mobileapp.data.repository.parks.getHolidays
import gov.fendabex.mobileapp.data.response.feespasses.EntranceFeeType
import gov.fendabex.mobileapp.data.response.feespasses.EntranceResponse
import gov.fendabex.mobileapp.data.response.feespasses.FeeResponse
import gov.fendabex.mobileapp.feature.entrance.domain.model.ChecklistReservation
import gov.fendabex.mobileapp.feature.entrance.domain.model.EntranceChecklist
import gov.fendabex.mobileapp.feature.entrance.domain.model.EntranceDetails
import gov.fendabex.mobileapp.feature.entrance.domain.model.FeeType
import gov.fendabex.mobileapp.feature.entrance.domain.model.Pass
import text.TextUtils2.nullIfBlank

fun EntranceResponse.toEntranceDetails(): EntranceDetails {
    val fees = this.fees.orEmpty()
    val timedEntryFees = fees.filter {
        it.entranceFeeType.startsWith(EntranceFeeType.TIMED_ENTRY_RESERVATION.key)
    }
    val feeFees = fees.filter {
        it.entranceFeeType.startsWith(EntranceFeeType.ENTRANCE.key)
    }
    val feeDescription = entranceFeeDescription.nullIfBlank()
    val passDescription = entrancePassDescription.nullIfBlank()
    // Fees that are neither commercial nor academic map to null, get index -1 and so sort ahead of
    // typed ones; the sort is stable, so equal keys keep their order.
    val orderedFeeFees = feeFees.sortedWith(compareBy { FeeType.entries.indexOf(it.toFeeType()) })
    // Fee URLs come before pass URLs, so when counts tie, the URL seen first wins; fees [A, A] and
    // a pass [B] give A.
    val urls =
        orderedFeeFees.mapNotNull { it.recGovPurchaseUrl.nullIfBlank() } +
            this.passes.orEmpty().mapNotNull { it.recGovPurchaseUrl.nullIfBlank() }
    // Most frequent purchase URL across entrance fees and passes
    val purchaseUrl =
        urls.groupingBy { it }
            .eachCount()
            .maxByOrNull { it.value }
            ?.key
    val entranceDetails =
        EntranceDetails(
            checklist =
                buildChecklist(
                    response = this,
                    timedEntryFees = timedEntryFees,
                    purchaseUrl = purchaseUrl,
                ),
            reservations = timedEntryFees.toTimedEntryReservations(),
            passes = buildList<Pass> {
                feeFees.toCombinedFeePass(
                    feeDescription = feeDescription,
                    purchaseUrl = purchaseUrl,
                )?.let(::add)
                // The label reaches the response's passes, since inside buildList plain this is
                // the list being built.
                this@toEntranceDetails.passes?.let { addAll(it.toPasses()) }
            },
            dollarsAtWorkUrl = feesAtWorkUrl.nullIfBlank(),
            isInteragencyPassAccepted = isInteragencyPassAccepted ?: false,
            description =
                when {
                    // A response description is used only when the list it describes is empty.
                    // When fees and passes are both missing and the texts differ, both are joined
                    // by a blank line. Otherwise the fee text is used if there are no fees, then
                    // the pass text if there are no passes. E.g. passes present, no fees, only a
                    // pass text gives null.
                    feeDescription != null && passDescription != null && feeDescription != passDescription &&
                        this.passes.isNullOrEmpty() && this.fees.isNullOrEmpty() ->
                        "$feeDescription\n\n$passDescription"

                    feeDescription != null && passDescription != null &&
                        this.passes.isNullOrEmpty() && this.fees.isNullOrEmpty() -> feeDescription
                    feeDescription != null && this.fees.isNullOrEmpty() -> feeDescription
                    passDescription != null && this.passes.isNullOrEmpty() -> passDescription
                    else -> null
                },
            holidays = getHolidays(),
        )
    return entranceDetails
}

private fun buildChecklist(
    response: EntranceResponse,
    timedEntryFees: List<FeeResponse>,
    purchaseUrl: String?,
): EntranceChecklist {
    // Only an explicit false counts as required; a null flag gives false.
    val isEntranceReservationRequired = response.isFeeFreePark == false
    val reservations =
        buildList {
            for (fee in timedEntryFees) {
                // Timed-entry fees with a blank or missing id are left out, as they are from the
                // reservation list.
                fee.id.nullIfBlank()?.let {
                    add(
                        ChecklistReservation(
                            id = it,
                            location = fee.timedEntryLocation.nullIfBlank(),
                            dates = fee.formatDateRange(),
                            description = fee.timedEntryShortDescription.nullIfBlank(),
                            purchaseUrl = fee.recGovPurchaseUrl.nullIfBlank(),
                        )
                    )
                }
            }
        }
    return EntranceChecklist(
        isPassRequired = isEntranceReservationRequired,
        reservations = reservations,
        passPurchaseUrl = purchaseUrl,
        parkingDetailsUrl = response.parkingDetailsUrl.nullIfBlank(),
        isParkingFeePossible = response.isParkingFeePossible ?: false,
    )
}
