/*
 * Writes one event record into the Events table through Room's insert path. createQuery supplies a
 * fixed INSERT OR IGNORE statement with 48 positional placeholders, and bind fills them from the
 * entity each time Room runs it. Binding is handed to bindEntity, which walks the fields in the
 * same order as the column list, so placeholder N always receives the Nth named column. Nullable
 * text fields become SQL NULL or text. List and nested fields are first turned into strings by
 * ParkResponseJsonCodec, and position is stored as a real number.
 */
package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse

class EventInsertAdapter : EntityInsertAdapter<EventsDataResponse>() {
    /**
     * The column list and placeholder count must stay in step with bindEntity: adding, removing or
     * reordering a column here without the matching bind shifts every later value into the wrong
     * column. OR IGNORE makes SQLite skip a row that would violate a constraint, such as a
     * duplicate key, instead of raising an error. Re-inserting an event that is already stored
     * therefore leaves the stored row as it was.
     */
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Events` (`id`,`category`,`contactemailaddress`,`contactname`,`contacttelephonenumber`,`dateend`,`date`,`cancelleddatelist`,`dates`,`datestart`,`description`,`feeinfo`,`images`,`infourl`,`isallday`,`isfree`,`isrecurring`,`isregresrequired`,`latitude`,`location`,`longitude`,`organizationname`,`parkfullname`,`portalname`,`recurrencedateend`,`recurrencerule`,`regresinfo`,`regresurl`,`sitecode`,`sitetype`,`subjectname`,`tags`,`times`,`title`,`types`,`updateuser`,`datetimeupdated`,`createuser`,`imageidlist`,`timeinfo`,`categoryid`,`eventid`,`recurrencedatestart`,`datetimecreated`,`isGlobalEvents`,`parkCode`,`position`,`globalDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * Room calls this once per entity with a statement prepared from createQuery, and all binding
     * is done in bindEntity before Room executes it.
     */
    override fun bind(statement: SQLiteStatement, entity: EventsDataResponse) {
        statement.bindEntity(entity)
    }
    /**
     * Binds all 48 placeholders using 1-based indexes in column order. A null field is bound with
     * bindNull so the column gets SQL NULL explicitly. bindText takes only a non-null String,
     * which is why each nullable field is checked first.
     */
    protected fun SQLiteStatement.bindEntity(entity: EventsDataResponse) {
        // _tmp holds only the encoded tags string bound at index 32; every other field uses its
        // own local.
        var _tmp: String?
        bindText(1, entity.id)
        // Every nullable text column follows this read-once-then-bind pattern. For example, a null
        // category binds NULL at index 2, while a value such as "Music" binds as text at index 2.
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
            bindNull(2)
        } else {
            bindText(2, _tmpCategory)
        }
        val _tmpContactemailaddress: String? = entity.contactemailaddress
        if (_tmpContactemailaddress == null) {
            bindNull(3)
        } else {
            bindText(3, _tmpContactemailaddress)
        }
        val _tmpContactname: String? = entity.contactname
        if (_tmpContactname == null) {
            bindNull(4)
        } else {
            bindText(4, _tmpContactname)
        }
        val _tmpContacttelephonenumber: String? = entity.contacttelephonenumber
        if (_tmpContacttelephonenumber == null) {
            bindNull(5)
        } else {
            bindText(5, _tmpContacttelephonenumber)
        }
        val _tmpDateend: String? = entity.dateend
        if (_tmpDateend == null) {
            bindNull(6)
        } else {
            bindText(6, _tmpDateend)
        }
        // date is bound without a null check, so the entity's date must be non-null. Together with
        // id and isGlobalEvents, it also forms the match condition in the update adapter.
        bindText(7, entity.date)
        // List fields are flattened to one string by ParkResponseJsonCodec before binding; a null
        // result from the codec becomes NULL, and any other result becomes text.
        val _tmpCancelleddatelist: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.cancelleddatelist)
        if (_tmpCancelleddatelist == null) {
            bindNull(8)
        } else {
            bindText(8, _tmpCancelleddatelist)
        }
        val _tmpDates: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.dates)
        if (_tmpDates == null) {
            bindNull(9)
        } else {
            bindText(9, _tmpDates)
        }
        val _tmpDatestart: String? = entity.datestart
        if (_tmpDatestart == null) {
            bindNull(10)
        } else {
            bindText(10, _tmpDatestart)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            bindNull(11)
        } else {
            bindText(11, _tmpDescription)
        }
        val _tmpFeeinfo: String? = entity.feeinfo
        if (_tmpFeeinfo == null) {
            bindNull(12)
        } else {
            bindText(12, _tmpFeeinfo)
        }
        // images and times are encoded by dedicated serializers instead of joinCommaSeparated, and
        // the string they return is stored as-is at index 13 or 33.
        val _tmpImages: String? = ParkResponseJsonCodec.serializeDataImageList(entity.images)
        if (_tmpImages == null) {
            bindNull(13)
        } else {
            bindText(13, _tmpImages)
        }
        val _tmpInfourl: String? = entity.infourl
        if (_tmpInfourl == null) {
            bindNull(14)
        } else {
            bindText(14, _tmpInfourl)
        }
        val _tmpIsallday: String? = entity.isallday
        if (_tmpIsallday == null) {
            bindNull(15)
        } else {
            bindText(15, _tmpIsallday)
        }
        val _tmpIsfree: String? = entity.isfree
        if (_tmpIsfree == null) {
            bindNull(16)
        } else {
            bindText(16, _tmpIsfree)
        }
        val _tmpIsrecurring: String? = entity.isrecurring
        if (_tmpIsrecurring == null) {
            bindNull(17)
        } else {
            bindText(17, _tmpIsrecurring)
        }
        val _tmpIsregresrequired: String? = entity.isregresrequired
        if (_tmpIsregresrequired == null) {
            bindNull(18)
        } else {
            bindText(18, _tmpIsregresrequired)
        }
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
            bindNull(19)
        } else {
            bindText(19, _tmpLatitude)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
            bindNull(20)
        } else {
            bindText(20, _tmpLocation)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
            bindNull(21)
        } else {
            bindText(21, _tmpLongitude)
        }
        val _tmpOrganizationname: String? = entity.organizationname
        if (_tmpOrganizationname == null) {
            bindNull(22)
        } else {
            bindText(22, _tmpOrganizationname)
        }
        val _tmpParkfullname: String? = entity.parkfullname
        if (_tmpParkfullname == null) {
            bindNull(23)
        } else {
            bindText(23, _tmpParkfullname)
        }
        val _tmpPortalname: String? = entity.portalname
        if (_tmpPortalname == null) {
            bindNull(24)
        } else {
            bindText(24, _tmpPortalname)
        }
        val _tmpRecurrencedateend: String? = entity.recurrencedateend
        if (_tmpRecurrencedateend == null) {
            bindNull(25)
        } else {
            bindText(25, _tmpRecurrencedateend)
        }
        val _tmpRecurrencerule: String? = entity.recurrencerule
        if (_tmpRecurrencerule == null) {
            bindNull(26)
        } else {
            bindText(26, _tmpRecurrencerule)
        }
        val _tmpRegresinfo: String? = entity.regresinfo
        if (_tmpRegresinfo == null) {
            bindNull(27)
        } else {
            bindText(27, _tmpRegresinfo)
        }
        val _tmpRegresurl: String? = entity.regresurl
        if (_tmpRegresurl == null) {
            bindNull(28)
        } else {
            bindText(28, _tmpRegresurl)
        }
        val _tmpSitecode: String? = entity.sitecode
        if (_tmpSitecode == null) {
            bindNull(29)
        } else {
            bindText(29, _tmpSitecode)
        }
        val _tmpSitetype: String? = entity.sitetype
        if (_tmpSitetype == null) {
            bindNull(30)
        } else {
            bindText(30, _tmpSitetype)
        }
        val _tmpSubjectname: String? = entity.subjectname
        if (_tmpSubjectname == null) {
            bindNull(31)
        } else {
            bindText(31, _tmpSubjectname)
        }
        // tags reuses the shared _tmp variable but is bound the same way, NULL or text, at index
        // 32, matching tags as the 32nd column in the INSERT list.
        _tmp = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
        if (_tmp == null) {
            bindNull(32)
        } else {
            bindText(32, _tmp)
        }
        val _tmpTimes: String? = ParkResponseJsonCodec.serializeEventsDataTimesList(entity.times)
        if (_tmpTimes == null) {
            bindNull(33)
        } else {
            bindText(33, _tmpTimes)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            bindNull(34)
        } else {
            bindText(34, _tmpTitle)
        }
        val _tmpTypes: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.types)
        if (_tmpTypes == null) {
            bindNull(35)
        } else {
            bindText(35, _tmpTypes)
        }
        val _tmpUpdateuser: String? = entity.updateuser
        if (_tmpUpdateuser == null) {
            bindNull(36)
        } else {
            bindText(36, _tmpUpdateuser)
        }
        val _tmpDatetimeupdated: String? = entity.datetimeupdated
        if (_tmpDatetimeupdated == null) {
            bindNull(37)
        } else {
            bindText(37, _tmpDatetimeupdated)
        }
        val _tmpCreateuser: String? = entity.createuser
        if (_tmpCreateuser == null) {
            bindNull(38)
        } else {
            bindText(38, _tmpCreateuser)
        }
        val _tmpImageidlist: String? = entity.imageidlist
        if (_tmpImageidlist == null) {
            bindNull(39)
        } else {
            bindText(39, _tmpImageidlist)
        }
        val _tmpTimeinfo: String? = entity.timeinfo
        if (_tmpTimeinfo == null) {
            bindNull(40)
        } else {
            bindText(40, _tmpTimeinfo)
        }
        val _tmpCategoryid: String? = entity.categoryid
        if (_tmpCategoryid == null) {
            bindNull(41)
        } else {
            bindText(41, _tmpCategoryid)
        }
        val _tmpEventid: String? = entity.eventid
        if (_tmpEventid == null) {
            bindNull(42)
        } else {
            bindText(42, _tmpEventid)
        }
        val _tmpRecurrencedatestart: String? = entity.recurrencedatestart
        if (_tmpRecurrencedatestart == null) {
            bindNull(43)
        } else {
            bindText(43, _tmpRecurrencedatestart)
        }
        val _tmpDatetimecreated: String? = entity.datetimecreated
        if (_tmpDatetimecreated == null) {
            bindNull(44)
        } else {
            bindText(44, _tmpDatetimecreated)
        }
        // isGlobalEvents is bound as text with no null check, so it must be a non-null String on
        // the entity.
        bindText(45, entity.isGlobalEvents)
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
            bindNull(46)
        } else {
            bindText(46, _tmpParkCode)
        }
        // position is converted to Double and bound as a real value, so a position of 3 is stored
        // as 3.0; this column is never bound as NULL.
        bindDouble(47, entity.position.toDouble())
        // globalDate fills the last placeholder, index 48. A column added after it needs both a
        // new placeholder in createQuery and a bind at index 49.
        bindText(48, entity.globalDate)
    }
}
