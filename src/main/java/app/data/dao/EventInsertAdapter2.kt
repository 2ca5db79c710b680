package app.data.dao

import C4.d_2

import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse

import r4.i_2

/**
 * Binds one EventsDataResponse to the 48-column insert in b(). Each parameter index is the 1-based
 * position of its column in that list, so adding, removing or reordering a column means changing
 * the SQL and every later index together.
 */
internal class EventInsertAdapter2 : i_2<EventsDataResponse>() {
    
    /**
     * The statement has 48 placeholders, one per column. EventUpdateAdapter2 repeats the same
     * column order in its SET clause.
     */
    override fun b(): String {
        return "INSERT INTO `Events` (`id`,`category`,`contactemailaddress`,`contactname`,`contacttelephonenumber`,`dateend`,`date`,`cancelleddatelist`,`dates`,`datestart`,`description`,`feeinfo`,`images`,`infourl`,`isallday`,`isfree`,`isrecurring`,`isregresrequired`,`latitude`,`location`,`longitude`,`organizationname`,`parkfullname`,`portalname`,`recurrencedateend`,`recurrencerule`,`regresinfo`,`regresurl`,`sitecode`,`sitetype`,`subjectname`,`tags`,`times`,`title`,`types`,`updateuser`,`datetimeupdated`,`createuser`,`imageidlist`,`timeinfo`,`categoryid`,`eventid`,`recurrencedatestart`,`datetimecreated`,`isGlobalEvents`,`parkCode`,`position`,`globalDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
    
    override fun a(statement: d_2, entity: EventsDataResponse) {
        // id, date, isGlobalEvents and globalDate are bound with no null branch. The first three
        // are also the columns the update statement matches rows on.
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
        
        // List fields are flattened to one string by joinCommaSeparated. A null from the codec
        // takes the same null branch as a null plain field.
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
        
        // images and times are lists of objects, so they go through their own serializers instead
        // of the comma join used for tags, types, dates and cancelleddatelist.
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
        
        // isGlobalEvents is bound with no null branch. Together with id and date it identifies the
        // row in the update's WHERE clause.
        statement.A(45, entity.isGlobalEvents)
        
        val parkCode = entity.parkCode
        if (parkCode == null) statement.j(46) else statement.A(46, parkCode)
        
        // position is the only value passed through h rather than A, so it follows a different
        // type from the other columns.
        statement.h(47, entity.position)
        
        statement.A(48, entity.globalDate)
    }
}
