/*
 * Turns one EventsDataResponse into a row of the Events table: createQuery supplies the insert
 * text, and bind fills every placeholder for that row. Nullable text fields become SQL NULL or
 * their string. List and structured fields are converted by ParkResponseJsonCodec first, and a few
 * fields are bound with no null check at all. EventUpdateAdapter2 binds the same 48 values in the
 * same order, so the two column lists stay in step only if both are edited together.
 */
package app.data.dao

import androidx.sqlite.SQLiteStatement

import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse

import androidx.room.EntityInsertAdapter

/**
 * Binds one EventsDataResponse to the 48-column insert in createQuery(). Each parameter index is the 1-based
 * position of its column in that list, so adding, removing or reordering a column means changing
 * the SQL and every later index together.
 */
internal class EventInsertAdapter2 : EntityInsertAdapter<EventsDataResponse>() {
    
    /**
     * With no conflict clause, SQLite's default ABORT applies: a row that breaks a constraint on
     * Events makes this statement fail with an error.
     */
    override fun createQuery(): String {
        return "INSERT INTO `Events` (`id`,`category`,`contactemailaddress`,`contactname`,`contacttelephonenumber`,`dateend`,`date`,`cancelleddatelist`,`dates`,`datestart`,`description`,`feeinfo`,`images`,`infourl`,`isallday`,`isfree`,`isrecurring`,`isregresrequired`,`latitude`,`location`,`longitude`,`organizationname`,`parkfullname`,`portalname`,`recurrencedateend`,`recurrencerule`,`regresinfo`,`regresurl`,`sitecode`,`sitetype`,`subjectname`,`tags`,`times`,`title`,`types`,`updateuser`,`datetimeupdated`,`createuser`,`imageidlist`,`timeinfo`,`categoryid`,`eventid`,`recurrencedatestart`,`datetimecreated`,`isGlobalEvents`,`parkCode`,`position`,`globalDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
    
    override fun bind(statement: SQLiteStatement, entity: EventsDataResponse) {
        // id is bound with no null check because bindText takes a non-null String, so this
        // property and the others bound this way always give their column a value.
        statement.bindText(1, entity.id)
        
        // Each nullable property is read once into a local so the smart cast holds; then either
        // NULL or its text is bound.
        val category = entity.category
        if (category == null) statement.bindNull(2) else statement.bindText(2, category)
        
        val contactemailaddress = entity.contactemailaddress
        if (contactemailaddress == null) statement.bindNull(3) else statement.bindText(3, contactemailaddress)
        
        val contactname = entity.contactname
        if (contactname == null) statement.bindNull(4) else statement.bindText(4, contactname)
        
        val contacttelephonenumber = entity.contacttelephonenumber
        if (contacttelephonenumber == null) statement.bindNull(5) else statement.bindText(5, contacttelephonenumber)
        
        val dateend = entity.dateend
        if (dateend == null) statement.bindNull(6) else statement.bindText(6, dateend)
        
        // date is the seventh name in the column list, so it takes index 7; the same 1-based count
        // puts parkCode at 46 and globalDate at 48.
        statement.bindText(7, entity.date)
        
        // The codec turns a list field into a single text value before binding; when it returns
        // null, the column stores SQL NULL. Anything that reads these columns back has to
        // understand what the codec produced.
        val cancelleddateListVal = ParkResponseJsonCodec.joinCommaSeparated(entity.cancelleddatelist)
        if (cancelleddateListVal == null) statement.bindNull(8) else statement.bindText(8, cancelleddateListVal)
        
        val datesVal = ParkResponseJsonCodec.joinCommaSeparated(entity.dates)
        if (datesVal == null) statement.bindNull(9) else statement.bindText(9, datesVal)
        
        val datestart = entity.datestart
        if (datestart == null) statement.bindNull(10) else statement.bindText(10, datestart)
        
        val description = entity.description
        if (description == null) statement.bindNull(11) else statement.bindText(11, description)
        
        val feeinfo = entity.feeinfo
        if (feeinfo == null) statement.bindNull(12) else statement.bindText(12, feeinfo)
        
        // images and times each have their own codec method, separate from the joinCommaSeparated
        // call used for cancelleddatelist, dates, tags and types.
        val imagesVal = ParkResponseJsonCodec.serializeDataImageList(entity.images)
        if (imagesVal == null) statement.bindNull(13) else statement.bindText(13, imagesVal)
        
        val infourl = entity.infourl
        if (infourl == null) statement.bindNull(14) else statement.bindText(14, infourl)
        
        // The flags isallday, isfree, isrecurring and isregresrequired are stored as text, exactly
        // as the entity holds them.
        val isallday = entity.isallday
        if (isallday == null) statement.bindNull(15) else statement.bindText(15, isallday)
        
        val isfree = entity.isfree
        if (isfree == null) statement.bindNull(16) else statement.bindText(16, isfree)
        
        val isrecurring = entity.isrecurring
        if (isrecurring == null) statement.bindNull(17) else statement.bindText(17, isrecurring)
        
        val isregresrequired = entity.isregresrequired
        if (isregresrequired == null) statement.bindNull(18) else statement.bindText(18, isregresrequired)
        
        // Coordinates are also bound as text, so latitude and longitude keep the entity's string
        // values unchanged.
        val latitude = entity.latitude
        if (latitude == null) statement.bindNull(19) else statement.bindText(19, latitude)
        
        val location = entity.location
        if (location == null) statement.bindNull(20) else statement.bindText(20, location)
        
        val longitude = entity.longitude
        if (longitude == null) statement.bindNull(21) else statement.bindText(21, longitude)
        
        val organizationname = entity.organizationname
        if (organizationname == null) statement.bindNull(22) else statement.bindText(22, organizationname)
        
        val parkfullname = entity.parkfullname
        if (parkfullname == null) statement.bindNull(23) else statement.bindText(23, parkfullname)
        
        val portalname = entity.portalname
        if (portalname == null) statement.bindNull(24) else statement.bindText(24, portalname)
        
        val recurrencedateend = entity.recurrencedateend
        if (recurrencedateend == null) statement.bindNull(25) else statement.bindText(25, recurrencedateend)
        
        val recurrencerule = entity.recurrencerule
        if (recurrencerule == null) statement.bindNull(26) else statement.bindText(26, recurrencerule)
        
        val regresinfo = entity.regresinfo
        if (regresinfo == null) statement.bindNull(27) else statement.bindText(27, regresinfo)
        
        val regresurl = entity.regresurl
        if (regresurl == null) statement.bindNull(28) else statement.bindText(28, regresurl)
        
        val sitecode = entity.sitecode
        if (sitecode == null) statement.bindNull(29) else statement.bindText(29, sitecode)
        
        val sitetype = entity.sitetype
        if (sitetype == null) statement.bindNull(30) else statement.bindText(30, sitetype)
        
        val subjectname = entity.subjectname
        if (subjectname == null) statement.bindNull(31) else statement.bindText(31, subjectname)
        
        val tagsVal = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
        if (tagsVal == null) statement.bindNull(32) else statement.bindText(32, tagsVal)
        
        // times goes through serializeEventsDataTimesList; a null result leaves column 33 NULL.
        val timesVal = ParkResponseJsonCodec.serializeEventsDataTimesList(entity.times)
        if (timesVal == null) statement.bindNull(33) else statement.bindText(33, timesVal)
        
        val title = entity.title
        if (title == null) statement.bindNull(34) else statement.bindText(34, title)
        
        val typesVal = ParkResponseJsonCodec.joinCommaSeparated(entity.types)
        if (typesVal == null) statement.bindNull(35) else statement.bindText(35, typesVal)
        
        val updateuser = entity.updateuser
        if (updateuser == null) statement.bindNull(36) else statement.bindText(36, updateuser)
        
        val datetimeupdated = entity.datetimeupdated
        if (datetimeupdated == null) statement.bindNull(37) else statement.bindText(37, datetimeupdated)
        
        val createuser = entity.createuser
        if (createuser == null) statement.bindNull(38) else statement.bindText(38, createuser)
        
        val imageidlist = entity.imageidlist
        if (imageidlist == null) statement.bindNull(39) else statement.bindText(39, imageidlist)
        
        val timeinfo = entity.timeinfo
        if (timeinfo == null) statement.bindNull(40) else statement.bindText(40, timeinfo)
        
        val categoryid = entity.categoryid
        if (categoryid == null) statement.bindNull(41) else statement.bindText(41, categoryid)
        
        val eventid = entity.eventid
        if (eventid == null) statement.bindNull(42) else statement.bindText(42, eventid)
        
        val recurrencedatestart = entity.recurrencedatestart
        if (recurrencedatestart == null) statement.bindNull(43) else statement.bindText(43, recurrencedatestart)
        
        val datetimecreated = entity.datetimecreated
        if (datetimecreated == null) statement.bindNull(44) else statement.bindText(44, datetimecreated)
        
        // isGlobalEvents is bound with no null check, like id and date; these three are also the
        // values EventUpdateAdapter2 uses to find a row.
        statement.bindText(45, entity.isGlobalEvents)
        
        val parkCode = entity.parkCode
        if (parkCode == null) statement.bindNull(46) else statement.bindText(46, parkCode)
        
        // position is the only numeric binding here; toLong widens it for bindLong, the integer
        // binding that SQLiteStatement offers.
        statement.bindLong(47, entity.position.toLong())
        
        // globalDate is the last column, so the highest index bound here, 48, matches the number
        // of ? marks in createQuery.
        statement.bindText(48, entity.globalDate)
    }
}
