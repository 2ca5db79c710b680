/*
 * Holds one event record whose properties Moshi fills from the JSON keys named in each
 * `@field:Json` annotation. Almost every value stays a raw string, including flags, coordinates
 * and dates. `beginDate` is the only derived value: it joins `datestart` with the start time of
 * the first entry in `times` and parses the pair into a `Date`. `Serializable` lets a whole
 * record, with its nested image and time lists, travel as one object.
 */
package gov.fendabex.mobileapp.ui.events.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.data.entity.DataImageResponse
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ze.nullIfEmpty

/**
 * As a data class, equality, `hashCode` and `copy` cover every constructor property. That includes
 * `isGlobalEvents` and `parkCode`, which carry no `Json` annotation. Flag-like fields such as
 * `isallday` and `isGlobalEvents` hold text, not booleans, so callers compare strings.
 */
data class EventsDataResponse constructor(
    @field:Json(name = "id") var id: String = "",
    @field:Json(name = "category") var category: String? = null,
    @field:Json(name = "contactemailaddress") var contactemailaddress: String? = null,
    @field:Json(name = "contactname") var contactname: String? = null,
    @field:Json(name = "contacttelephonenumber") var contacttelephonenumber: String? = null,
    @field:Json(name = "dateend") var dateend: String? = null,
    @field:Json(name = "date") var date: String = "",
    @field:Json(name = "dates") var dates: List<String>? = null,
    @field:Json(name = "datestart") var datestart: String? = null,
    @field:Json(name = "description") var description: String? = null,
    @field:Json(name = "feeinfo") var feeinfo: String? = null,
    @field:Json(name = "images") var images: List<DataImageResponse>? = null,
    @field:Json(name = "infourl") var infourl: String? = null,
    @field:Json(name = "isallday") var isallday: String? = null,
    @field:Json(name = "isfree") var isfree: String? = null,
    @field:Json(name = "isrecurring") var isrecurring: String? = null,
    @field:Json(name = "isregresrequired") var isregresrequired: String? = null,
    @field:Json(name = "latitude") var latitude: String? = null,
    @field:Json(name = "location") var location: String? = null,
    @field:Json(name = "longitude") var longitude: String? = null,
    @field:Json(name = "organizationname") var organizationname: String? = null,
    @field:Json(name = "parkfullname") var parkfullname: String? = null,
    @field:Json(name = "portalname") var portalname: String? = null,
    @field:Json(name = "recurrencedateend") var recurrencedateend: String? = null,
    @field:Json(name = "recurrencerule") var recurrencerule: String? = null,
    @field:Json(name = "regresinfo") var regresinfo: String? = null,
    @field:Json(name = "regresurl") var regresurl: String? = null,
    @field:Json(name = "sitecode") var sitecode: String? = null,
    @field:Json(name = "sitetype") var sitetype: String? = null,
    @field:Json(name = "subjectname") var subjectname: String? = null,
    @field:Json(name = "tags") var tags: List<String>? = null,
    @field:Json(name = "times") var times: List<EventsDataTimesResponse>? = null,
    @field:Json(name = "title") var title: String? = null,
    @field:Json(name = "types") var types: List<String>? = null,
    @field:Json(name = "updateuser") var updateuser: String? = null,
    @field:Json(name = "datetimeupdated") var datetimeupdated: String? = null,
    @field:Json(name = "createuser") var createuser: String? = null,
    @field:Json(name = "imageidlist") var imageidlist: String? = null,
    @field:Json(name = "timeinfo") var timeinfo: String? = null,
    @field:Json(name = "categoryid") var categoryid: String? = null,
    @field:Json(name = "eventid") var eventid: String? = null,
    @field:Json(name = "recurrencedatestart") var recurrencedatestart: String? = null,
    @field:Json(name = "datetimecreated") var datetimecreated: String? = null,
    var isGlobalEvents: String = "true",
    var parkCode: String = ""
) : Serializable {
    // Start date combined with the first time slot's start time; null if either is missing or unparsable.
    val beginDate: Date?
        get() = datestart.nullIfEmpty()?.let { start -> times?.firstOrNull()?.timeStart.nullIfEmpty()?.let { time ->
            try {
                // The joined text must read as date, space, 12-hour time and an AM/PM marker in US
                // form, such as a `datestart` followed by "09:30 AM". A 24-hour "14:00" with no
                // marker fails to parse. Text after the marker is ignored, because `parse(String)`
                // needs only a leading match. The result uses the device's default time zone, and
                // each call builds its own formatter.
                SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).parse("$start $time")
            } catch (ignored: ParseException) {
                // A parse failure returns null, the same as a missing start date or time, so
                // callers cannot tell bad data from absent data.
                null
            } }
        }
}
