/*
 * Converts entrance details to and from the stored entity. Reservation and pass lists are
 * serialized to JSON strings on write and parsed back on read. Checklist fields are flattened into
 * plain entity columns. On read the checklist is rebuilt, with its reservations derived from the
 * parsed timed-entry list. Holidays are not stored and are filled in from getHolidays() each time.
 */
package mapping

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import gov.fendabex.mobileapp.data.entity.EntranceEntity
import gov.fendabex.mobileapp.data.repository.parks.getHolidays
import gov.fendabex.mobileapp.feature.entrance.domain.model.ChecklistReservation
import gov.fendabex.mobileapp.feature.entrance.domain.model.EntranceChecklist
import gov.fendabex.mobileapp.feature.entrance.domain.model.EntranceDetails
import gov.fendabex.mobileapp.feature.entrance.domain.model.Pass
import gov.fendabex.mobileapp.feature.entrance.domain.model.TimedEntryReservation

/**
 * The park code comes from the caller, not from the details object.
 */
fun EntranceDetails.toEntranceEntity(parkCode: String): EntranceEntity {
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    // A parameterized type is required because Moshi cannot see a List's element type through
    // erasure. A raw List adapter would decode elements as maps rather than reservations.
    val reservationType = Types.newParameterizedType(List::class.java, TimedEntryReservation::class.java)
    val jsonAdapter = moshi.adapter<List<TimedEntryReservation>>(reservationType)
    val reservationListJson = jsonAdapter.toJson(reservations)

    val passType = Types.newParameterizedType(List::class.java, Pass::class.java)
    val passAdapter = moshi.adapter<List<Pass>>(passType)
    val passListJson = passAdapter.toJson(passes)

    // The checklist's own reservation list is not written here; on read it is rebuilt from
    // reservationList, so the two lists always match after a round trip.
    return EntranceEntity(
        parkCode = parkCode,
        isPassRequired = this.checklist.isPassRequired,
        isInteragencyPassAccepted = this.isInteragencyPassAccepted,
        dollarsAtWorkUrl = dollarsAtWorkUrl,
        passPurchaseUrl = this.checklist.passPurchaseUrl,
        parkingDetailsUrl = this.checklist.parkingDetailsUrl,
        reservationList = reservationListJson,
        passList = passListJson,
        description = description,
        isParkingFeePossible = checklist.isParkingFeePossible
    )
}

/**
 * Copies the fields one by one; shortDescription is mapped to description.
 */
private fun List<TimedEntryReservation>.toChecklistReservations(): List<ChecklistReservation> =
    map { res ->
        ChecklistReservation(
            id = res.id,
            location = res.location,
            dates = res.dates,
            description = res.shortDescription,
            purchaseUrl = res.purchaseUrl
        )
    }

fun EntranceEntity.toEntranceDetails(): EntranceDetails {
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    val reservationType = Types.newParameterizedType(List::class.java, TimedEntryReservation::class.java)
    val reservationAdapter = moshi.adapter<List<TimedEntryReservation>>(reservationType)

    // fromJson returns null when the stored text is the JSON literal null, and the elvis operator
    // turns that into an empty list.
    val reservationList = reservationAdapter.fromJson(reservationList) ?: emptyList()

    val passType = Types.newParameterizedType(List::class.java, Pass::class.java)
    val passAdapter = moshi.adapter<List<Pass>>(passType)

    val passList = passAdapter.fromJson(passList) ?: emptyList()

    // Holidays are not part of the entity, so each read picks up whatever getHolidays() returns at
    // that moment.
    return EntranceDetails(
        EntranceChecklist(
            isPassRequired = isPassRequired,
            reservations = reservationList.toChecklistReservations(),
            passPurchaseUrl = passPurchaseUrl,
            parkingDetailsUrl = parkingDetailsUrl,
            isParkingFeePossible = isParkingFeePossible
        ),
        reservations = reservationList,
        passes = passList,
        dollarsAtWorkUrl = dollarsAtWorkUrl,
        isInteragencyPassAccepted = isInteragencyPassAccepted,
        description = description,
        holidays = getHolidays()
    )
}
