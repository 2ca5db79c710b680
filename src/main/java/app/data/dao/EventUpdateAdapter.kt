/*
 * Rewrites a stored event row from an entity through Room's update path. createQuery supplies an
 * UPDATE OR ABORT statement that sets all 48 Events columns and matches the row by id, date and
 * isGlobalEvents, and bind fills its 51 placeholders from the entity. bindEntity binds the 48
 * column values in the same order, with the same null handling and codec conversions as the insert
 * adapter. It then appends the three key values for the WHERE clause. Because the row is found
 * from the entity's own key fields, those three columns are written back with the values they
 * already hold.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse

class EventUpdateAdapter : EntityDeleteOrUpdateAdapter<EventsDataResponse>() {
    /**
     * Placeholders 1 to 48 belong to SET in column order, and 49 to 51 belong to WHERE, so the
     * binding order in bindEntity must match exactly. OR ABORT makes SQLite stop the statement,
     * undo its changes and raise an error when a constraint fails, unlike the insert path, which
     * ignores such rows. When no row has the same id, date and isGlobalEvents, nothing changes and
     * no error is raised.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `Events` SET `id` = ?,`category` = ?,`contactemailaddress` = ?,`contactname` = ?,`contacttelephonenumber` = ?,`dateend` = ?,`date` = ?,`cancelleddatelist` = ?,`dates` = ?,`datestart` = ?,`description` = ?,`feeinfo` = ?,`images` = ?,`infourl` = ?,`isallday` = ?,`isfree` = ?,`isrecurring` = ?,`isregresrequired` = ?,`latitude` = ?,`location` = ?,`longitude` = ?,`organizationname` = ?,`parkfullname` = ?,`portalname` = ?,`recurrencedateend` = ?,`recurrencerule` = ?,`regresinfo` = ?,`regresurl` = ?,`sitecode` = ?,`sitetype` = ?,`subjectname` = ?,`tags` = ?,`times` = ?,`title` = ?,`types` = ?,`updateuser` = ?,`datetimeupdated` = ?,`createuser` = ?,`imageidlist` = ?,`timeinfo` = ?,`categoryid` = ?,`eventid` = ?,`recurrencedatestart` = ?,`datetimecreated` = ?,`isGlobalEvents` = ?,`parkCode` = ?,`position` = ?,`globalDate` = ? WHERE `id` = ? AND `date` = ? AND `isGlobalEvents` = ?"
    /**
     * Room calls this for each entity to update, with a statement prepared from createQuery; the
     * whole binding is done by bindEntity.
     */
    override fun bind(statement: SQLiteStatement, entity: EventsDataResponse) {
        statement.bindEntity(entity)
    }
    /**
     * Indexes 1 to 48 follow the same layout as the insert binding, and each index equals the
     * column's position in the SET list. Null fields are bound with bindNull because bindText
     * accepts only a non-null String.
     */
    protected fun SQLiteStatement.bindEntity(entity: EventsDataResponse) {
        // _tmp carries only the encoded tags string, bound at index 32.
        var _tmp: String?
        bindText(1, entity.id)
        // Every nullable column follows this read-then-bind pattern. For instance, a null category
        // binds NULL at index 2, while any string binds as text there.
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
        // date is bound here without a null check and again at index 50 for the WHERE clause, so
        // SET and WHERE see the same value.
        bindText(7, entity.date)
        // List fields are encoded to one string by ParkResponseJsonCodec, and a null result from
        // the codec becomes SQL NULL.
        val _tmpCancelleddatelist: String? =
            ParkResponseJsonCodec.joinCommaSeparated(entity.cancelleddatelist)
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
        // images and times use their own serializers rather than the comma join, and the returned
        // string is stored unchanged at index 13 or 33.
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
        // tags is joined by joinCommaSeparated like the other list fields and bound through the
        // shared _tmp at index 32.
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
        // isGlobalEvents is a non-null text field, bound here for SET and again at index 51 for
        // WHERE.
        bindText(45, entity.isGlobalEvents)
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
            bindNull(46)
        } else {
            bindText(46, _tmpParkCode)
        }
        // position is widened to Double and stored as a real value; for example, 3 becomes 3.0.
        bindDouble(47, entity.position.toDouble())
        bindText(48, entity.globalDate)
        // Indexes 49 to 51 fill the WHERE clause with the same id, date and isGlobalEvents bound
        // at 1, 7 and 45. Because SET and WHERE take the same values, this update can change every
        // other column but cannot move a row to a new key. An entity whose key fields differ from
        // every stored row updates nothing.
        bindText(49, entity.id)
        bindText(50, entity.date)
        bindText(51, entity.isGlobalEvents)
    }
}
