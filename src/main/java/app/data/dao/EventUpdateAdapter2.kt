package app.data.dao

import C4.d_2

import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse

import r4.g_2

/**
 * Overwrites all 48 columns of the row whose id, date and isGlobalEvents equal the entity's own
 * values. The key columns in SET get the same values as the WHERE clause, so an update can never
 * move a row to a new key. An entity whose key is not in the table changes nothing.
 */
internal class EventUpdateAdapter2 : g_2<EventsDataResponse>() {
    
    /**
     * There are 51 placeholders: 48 in SET, in the same order as the insert's column list, then 3
     * in WHERE.
     */
    override fun b(): String {
        return "UPDATE `Events` SET `id` = ?,`category` = ?,`contactemailaddress` = ?,`contactname` = ?,`contacttelephonenumber` = ?,`dateend` = ?,`date` = ?,`cancelleddatelist` = ?,`dates` = ?,`datestart` = ?,`description` = ?,`feeinfo` = ?,`images` = ?,`infourl` = ?,`isallday` = ?,`isfree` = ?,`isrecurring` = ?,`isregresrequired` = ?,`latitude` = ?,`location` = ?,`longitude` = ?,`organizationname` = ?,`parkfullname` = ?,`portalname` = ?,`recurrencedateend` = ?,`recurrencerule` = ?,`regresinfo` = ?,`regresurl` = ?,`sitecode` = ?,`sitetype` = ?,`subjectname` = ?,`tags` = ?,`times` = ?,`title` = ?,`types` = ?,`updateuser` = ?,`datetimeupdated` = ?,`createuser` = ?,`imageidlist` = ?,`timeinfo` = ?,`categoryid` = ?,`eventid` = ?,`recurrencedatestart` = ?,`datetimecreated` = ?,`isGlobalEvents` = ?,`parkCode` = ?,`position` = ?,`globalDate` = ? WHERE `id` = ? AND `date` = ? AND `isGlobalEvents` = ?"
    }
    
    /**
     * Indices 1 to 48 mirror EventInsertAdapter2.a exactly, so a column change made to one must be
     * made to the other, or values land in the wrong columns.
     */
    override fun a(statement: d_2, entity: EventsDataResponse) {
        statement.A(1, entity.id)
        
        val category = entity.category
        if (category == null) statement.j(2) else statement.A(2, category)
        
        val contactemailaddress = entity.contactemailaddress
        if (contactemailaddress == null) statement.j(3) else statement.A(3, contactemailaddress)
        
        val contactname = entity.contactname
        if (contactname == null) statement.j(4) else statement.A(4, contactname)
        
        val contacttelephonenumber = entity.contacttelephonenumber
        if (contacttelephonenumber == null) statement.j(5) else statement.A(5, contacttelephonenumber)
        
        val dateend = entity.dateend
        if (dateend == null) statement.j(6) else statement.A(6, dateend)
        
        statement.A(7, entity.date)
        
        // cancelleddatelist, dates, tags and types are stored as comma-joined strings. A null
        // result from the codec is handled like a null field.
        val cancelleddateListVal = ParkResponseJsonCodec.joinCommaSeparated(entity.cancelleddatelist)
        if (cancelleddateListVal == null) statement.j(8) else statement.A(8, cancelleddateListVal)
        
        val datesVal = ParkResponseJsonCodec.joinCommaSeparated(entity.dates)
        if (datesVal == null) statement.j(9) else statement.A(9, datesVal)
        
        val datestart = entity.datestart
        if (datestart == null) statement.j(10) else statement.A(10, datestart)
        
        val description = entity.description
        if (description == null) statement.j(11) else statement.A(11, description)
        
        val feeinfo = entity.feeinfo
        if (feeinfo == null) statement.j(12) else statement.A(12, feeinfo)
        
        // images and times use dedicated serializers because their elements are objects, not plain
        // strings.
        val imagesVal = ParkResponseJsonCodec.serializeDataImageList(entity.images)
        if (imagesVal == null) statement.j(13) else statement.A(13, imagesVal)
        
        val infourl = entity.infourl
        if (infourl == null) statement.j(14) else statement.A(14, infourl)
        
        val isallday = entity.isallday
        if (isallday == null) statement.j(15) else statement.A(15, isallday)
        
        val isfree = entity.isfree
        if (isfree == null) statement.j(16) else statement.A(16, isfree)
        
        val isrecurring = entity.isrecurring
        if (isrecurring == null) statement.j(17) else statement.A(17, isrecurring)
        
        val isregresrequired = entity.isregresrequired
        if (isregresrequired == null) statement.j(18) else statement.A(18, isregresrequired)
        
        val latitude = entity.latitude
        if (latitude == null) statement.j(19) else statement.A(19, latitude)
        
        val location = entity.location
        if (location == null) statement.j(20) else statement.A(20, location)
        
        val longitude = entity.longitude
        if (longitude == null) statement.j(21) else statement.A(21, longitude)
        
        val organizationname = entity.organizationname
        if (organizationname == null) statement.j(22) else statement.A(22, organizationname)
        
        val parkfullname = entity.parkfullname
        if (parkfullname == null) statement.j(23) else statement.A(23, parkfullname)
        
        val portalname = entity.portalname
        if (portalname == null) statement.j(24) else statement.A(24, portalname)
        
        val recurrencedateend = entity.recurrencedateend
        if (recurrencedateend == null) statement.j(25) else statement.A(25, recurrencedateend)
        
        val recurrencerule = entity.recurrencerule
        if (recurrencerule == null) statement.j(26) else statement.A(26, recurrencerule)
        
        val regresinfo = entity.regresinfo
        if (regresinfo == null) statement.j(27) else statement.A(27, regresinfo)
        
        val regresurl = entity.regresurl
        if (regresurl == null) statement.j(28) else statement.A(28, regresurl)
        
        val sitecode = entity.sitecode
        if (sitecode == null) statement.j(29) else statement.A(29, sitecode)
        
        val sitetype = entity.sitetype
        if (sitetype == null) statement.j(30) else statement.A(30, sitetype)
        
        val subjectname = entity.subjectname
        if (subjectname == null) statement.j(31) else statement.A(31, subjectname)
        
        val tagsVal = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
        if (tagsVal == null) statement.j(32) else statement.A(32, tagsVal)
        
        val timesVal = ParkResponseJsonCodec.serializeEventsDataTimesList(entity.times)
        if (timesVal == null) statement.j(33) else statement.A(33, timesVal)
        
        val title = entity.title
        if (title == null) statement.j(34) else statement.A(34, title)
        
        val typesVal = ParkResponseJsonCodec.joinCommaSeparated(entity.types)
        if (typesVal == null) statement.j(35) else statement.A(35, typesVal)
        
        val updateuser = entity.updateuser
        if (updateuser == null) statement.j(36) else statement.A(36, updateuser)
        
        val datetimeupdated = entity.datetimeupdated
        if (datetimeupdated == null) statement.j(37) else statement.A(37, datetimeupdated)
        
        val createuser = entity.createuser
        if (createuser == null) statement.j(38) else statement.A(38, createuser)
        
        val imageidlist = entity.imageidlist
        if (imageidlist == null) statement.j(39) else statement.A(39, imageidlist)
        
        val timeinfo = entity.timeinfo
        if (timeinfo == null) statement.j(40) else statement.A(40, timeinfo)
        
        val categoryid = entity.categoryid
        if (categoryid == null) statement.j(41) else statement.A(41, categoryid)
        
        val eventid = entity.eventid
        if (eventid == null) statement.j(42) else statement.A(42, eventid)
        
        val recurrencedatestart = entity.recurrencedatestart
        if (recurrencedatestart == null) statement.j(43) else statement.A(43, recurrencedatestart)
        
        val datetimecreated = entity.datetimecreated
        if (datetimecreated == null) statement.j(44) else statement.A(44, datetimecreated)
        
        // isGlobalEvents is bound once here for SET and again at 51 for WHERE. The same id and
        // date can therefore exist as separate global and non-global rows.
        statement.A(45, entity.isGlobalEvents)
        
        val parkCode = entity.parkCode
        if (parkCode == null) statement.j(46) else statement.A(46, parkCode)
        
        // position is the only value passed through h; every other column goes through A or j.
        statement.h(47, entity.position)
        
        statement.A(48, entity.globalDate)
        
        // WHERE clause parameters for composite primary key
        statement.A(49, entity.id)
        // Indices 49 to 51 must follow the WHERE order id, date, isGlobalEvents, not the SET
        // order.
        statement.A(50, entity.date)
        statement.A(51, entity.isGlobalEvents)
    }
}
