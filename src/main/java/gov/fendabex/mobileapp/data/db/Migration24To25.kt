/*
 * Moves the schema from 24 to 25 in four steps. It adds a webcams column to Parks, adds two flags
 * to ParkCacheEntity, creates the WebcamListings table, and rebuilds Events so that its primary
 * key spans id, date and isGlobalEvents. The statements run in order on the single connection Room
 * supplies. The Events copy must finish before the old table is dropped.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration as DbMigration

class Migration24To25 : DbMigration(24, 25) {
    override fun migrate(connection: SqlConnection) {
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `Parks` ADD COLUMN `webcams` TEXT DEFAULT NULL"
        )
        // SQLite needs a default to add a NOT NULL column, so existing cache rows get 0 in both
        // this flag and eventsStored.
        SqlExecutor.execute(
            connection,
            "ALTER TABLE `ParkCacheEntity` ADD COLUMN `webcamStored` INTEGER NOT NULL DEFAULT 0"
        )
        SqlExecutor.execute(
            connection, "ALTER TABLE `ParkCacheEntity` ADD COLUMN `eventsStored` INTEGER NOT NULL DEFAULT 0"
        )
        // IF NOT EXISTS lets this step pass when the table is already present, and a newly created
        // table starts with no rows.
        SqlExecutor.execute(
            connection, "CREATE TABLE IF NOT EXISTS `WebcamListings` (`id` TEXT NOT NULL, `description` TEXT, `images` TEXT, `isStreaming` INTEGER, `latitude` REAL, `longitude` REAL, `relatedParks` TEXT, `status` TEXT, `statusMessage` TEXT, `tags` TEXT, `title` TEXT, `url` TEXT, `aspectRatio` REAL, `webcamUrl` TEXT, `relatedParkCodes` TEXT, PRIMARY KEY(`id`))"
        )
        // Rebuild Events with a composite primary key, copying the existing rows over
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Events` (`id` TEXT NOT NULL, `category` TEXT, `contactemailaddress` TEXT, `contactname` TEXT, `contacttelephonenumber` TEXT, `dateend` TEXT, `date` TEXT NOT NULL, `dates` TEXT, `datestart` TEXT, `description` TEXT, `feeinfo` TEXT, `images` TEXT, `infourl` TEXT, `isallday` TEXT, `isfree` TEXT, `isrecurring` TEXT, `isregresrequired` TEXT, `latitude` TEXT, `location` TEXT, `longitude` TEXT, `organizationname` TEXT, `parkfullname` TEXT, `portalname` TEXT, `recurrencedateend` TEXT, `recurrencerule` TEXT, `regresinfo` TEXT, `regresurl` TEXT, `sitecode` TEXT, `sitetype` TEXT, `subjectname` TEXT, `tags` TEXT, `times` TEXT, `title` TEXT, `types` TEXT, `updateuser` TEXT, `datetimeupdated` TEXT, `createuser` TEXT, `imageidlist` TEXT, `timeinfo` TEXT, `categoryid` TEXT, `eventid` TEXT, `recurrencedatestart` TEXT, `datetimecreated` TEXT, `isGlobalEvents` TEXT NOT NULL, `parkCode` TEXT, PRIMARY KEY(`id`, `date`, `isGlobalEvents`))")
        // The copy fails if any old row has NULL in date or isGlobalEvents, since both are NOT
        // NULL here. It also fails if two rows share the same id, date and isGlobalEvents, because
        // that triple is now the key.
        connection.execSQL("INSERT INTO `_new_Events` (`id`,`category`,`contactemailaddress`,`contactname`,`contacttelephonenumber`,`dateend`,`date`,`dates`,`datestart`,`description`,`feeinfo`,`images`,`infourl`,`isallday`,`isfree`,`isrecurring`,`isregresrequired`,`latitude`,`location`,`longitude`,`organizationname`,`parkfullname`,`portalname`,`recurrencedateend`,`recurrencerule`,`regresinfo`,`regresurl`,`sitecode`,`sitetype`,`subjectname`,`tags`,`times`,`title`,`types`,`updateuser`,`datetimeupdated`,`createuser`,`imageidlist`,`timeinfo`,`categoryid`,`eventid`,`recurrencedatestart`,`datetimecreated`,`isGlobalEvents`,`parkCode`) SELECT `id`,`category`,`contactemailaddress`,`contactname`,`contacttelephonenumber`,`dateend`,`date`,`dates`,`datestart`,`description`,`feeinfo`,`images`,`infourl`,`isallday`,`isfree`,`isrecurring`,`isregresrequired`,`latitude`,`location`,`longitude`,`organizationname`,`parkfullname`,`portalname`,`recurrencedateend`,`recurrencerule`,`regresinfo`,`regresurl`,`sitecode`,`sitetype`,`subjectname`,`tags`,`times`,`title`,`types`,`updateuser`,`datetimeupdated`,`createuser`,`imageidlist`,`timeinfo`,`categoryid`,`eventid`,`recurrencedatestart`,`datetimecreated`,`isGlobalEvents`,`parkCode` FROM `Events`")
        // Dropping before the rename frees the name Events; in the other order the rename would
        // clash with the existing table.
        connection.execSQL("DROP TABLE `Events`")
        connection.execSQL("ALTER TABLE `_new_Events` RENAME TO `Events`")

    }
}
