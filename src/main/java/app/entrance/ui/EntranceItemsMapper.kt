/*
 * Turns the entrance details stream from searchParks into the flat list of typed rows an entrance
 * screen shows. getEntranceItems unwraps each Optional emission and, when a value is present,
 * appends sections in a fixed order: checklist, reservations to plan, passes with fees,
 * description text, holidays and the dollars-at-work link. buildChecklistSection and
 * buildDetailItems each return one part of that list, and getFeeIcon picks a drawable for each fee
 * row. The class keeps no state besides the search service, so each emission is mapped on its own.
 */
package app.entrance.ui

import app.typed.Typed
import java.util.Optional
import kotlin.jvm.optionals.getOrNull as toNullable
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.EntranceChecklist
import gov.fendabex.mobileapp.feature.entrance.domain.model.EntranceDetails
import gov.fendabex.mobileapp.feature.entrance.domain.model.Fee
import gov.fendabex.mobileapp.feature.entrance.domain.model.FeeType
import gov.fendabex.mobileapp.feature.entrance.domain.model.StringResource
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistSectionItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.FeeItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.HeaderItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.HolidaysItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.InteragencyPassesItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.PassItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ReservationItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.TextItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.YourDollarsAtWorkItem
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import parks.search.ParkSearchService

class EntranceItemsMapper(private val getEntranceDetailsUseCase: ParkSearchService) {

    private fun buildChecklistSection(checklist: EntranceChecklist): ChecklistSectionItem {
        return ChecklistSectionItem(
            isPassRequired = checklist.isPassRequired,
            items = buildList {
                // Exactly one of the two pass branches runs, so the checklist always starts with
                // either a header plus purchase row or a single free-pass row.
                if (checklist.isPassRequired) {
                    add(ChecklistItem.HeaderItem(R.string.entrance_details_pass_header))
                    add(ChecklistItem.PassItem(checklist.passPurchaseUrl))
                } else {
                    add(ChecklistItem.FreePassItem)
                }
                // The prepare header is added only when something follows it; for example two
                // reservations and no parking fee give the header plus two reservation rows, while
                // no reservations and no parking fee add nothing here.
                if (checklist.reservations.isNotEmpty() || checklist.isParkingFeePossible) {
                    add(ChecklistItem.HeaderItem(R.string.entrance_details_prepare_header))

                    // start with reservation items
                    addAll(checklist.reservations.map { ChecklistItem.ReservationItem(it) })

                    // if applicable, add parking item
                    if (checklist.isParkingFeePossible)
                        add(ChecklistItem.ParkingItem(checklist.parkingDetailsUrl))
                }
            }
        )
    }

    /**
     * The type check is tried first, so a fee whose type is found in FeeType.values() gets the
     * generic fee icon whatever its name; only otherwise are the name prefixes tried, ignoring
     * case, so a fee named "Motorcycle Pass" gets the motorcycle icon and one matching no prefix
     * gets null.
     */
    private fun getFeeIcon(fee: Fee): Int? {
        return if (FeeType.values().contains(fee.type)) {
            R.drawable.vd_entrance_fee
        } else if (fee.name.startsWith("vehicle", true)) {
            R.drawable.vd_entrance_fee_vehicle
        } else if (fee.name.startsWith("motorcycle", true)) {
            R.drawable.vd_entrance_fee_motorcycle
        } else if (fee.name.startsWith("person", true)) {
            R.drawable.vd_entrance_fee_person
        } else if (fee.name.startsWith("snowmobile", true)) {
            R.drawable.vd_entrance_fee_snowmobile
        } else {
            null
        }
    }

    private fun buildDetailItems(details: EntranceDetails): List<Typed> {
        return buildList {
            // The passes header is added when either the interagency row or at least one pass row
            // will follow it; interagency accepted with an empty pass list still yields the header
            // plus the interagency row.
            if (details.isInteragencyPassAccepted || details.passes.isNotEmpty())
                add(HeaderItem(R.string.entrance_details_passes_header))
            if (details.isInteragencyPassAccepted)
                add(InteragencyPassesItem)
            addAll(details.passes.map { pass ->
                val feeItems = pass.fees.map { fee ->
                    FeeItem(fee, getFeeIcon(fee))
                }
                PassItem(
                    fees = feeItems,
                    showReservationReminder = details.reservations.isNotEmpty(),
                    description = pass.description,
                    subtype = pass.type,
                    category = pass.category?.let { StringResource.Simple(it) }
                        ?: StringResource.Resource(R.string.entrance_details_pass_default_type),
                    cost = pass.cost,
                    imageUrl = pass.imageUrl,
                    purchaseUrl = pass.purchaseUrl,
                )
            })
        }
    }

    fun getEntranceItems(
        parkCode: String,
        parkName: String,
    ): Flowable<List<Typed>> {
        // Each emission is cast and converted to a Flowable; LATEST keeps only the newest details
        // when the consumer falls behind.
        return (getEntranceDetailsUseCase.searchParks(parkCode) as Observable<*>)
            .toFlowable(BackpressureStrategy.LATEST)
            .map { details ->
                val entranceDetails = (details as Optional<EntranceDetails>).toNullable()
                // An empty Optional maps to an empty list, so the screen gets no rows rather than
                // an error.
                buildList<Typed> {
                    if (entranceDetails != null) {
                        add(buildChecklistSection(entranceDetails.checklist))
                        // These reservation rows come from the details' own reservations, separate
                        // from checklist.reservations used in the checklist section.
                        if (entranceDetails.reservations.isNotEmpty()) {
                            add(HeaderItem(R.string.entrance_details_plan_header))
                            addAll(entranceDetails.reservations.map { ReservationItem(it) })
                        }
                        addAll(buildDetailItems(entranceDetails))
                        entranceDetails.description?.let { add(TextItem(it)) }

                        // Holidays are shown only when a pass is required and passes is either
                        // null or has at least one pass with fees; for instance a required pass
                        // with an empty pass list gives any() = false and no holidays row.
                        if (entranceDetails.checklist.isPassRequired && entranceDetails.passes?.any { !it.fees.isEmpty() } != false) {
                            add(HolidaysItem(entranceDetails.holidays))
                        }

                        // The dollars-at-work row comes last and is added only when the URL is
                        // non-null, paired with the parkName passed in.
                        entranceDetails.dollarsAtWorkUrl?.let {
                            add(
                                YourDollarsAtWorkItem(
                                    it,
                                    parkName
                                )
                            )
                        }
                    }
                }
            }
    }
}
