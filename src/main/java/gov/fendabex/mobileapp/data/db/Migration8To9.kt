/*
 * Room step 8 to 9 creates three tables for exhibits, rooms and room items. No foreign keys are
 * declared, so links through exhibitId and roomId are not enforced by the database.
 */
package gov.fendabex.mobileapp.data.db

import androidx.sqlite.execSQL

class Migration8To9 : androidx.room.migration.Migration(8, 9) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        // The composite key lets the same exhibit id appear once per park.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemExhibits` (`id` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `description` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // The surrogate autoincrement key means identical rows are never rejected as duplicates.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemRoomExhibits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `parkCode` TEXT NOT NULL)")
        // Rooms are keyed per park, and the beacon fields are optional text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IemRooms` (`roomId` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `exhibitId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `hasItems` INTEGER NOT NULL, `beaconMajor` TEXT, `beaconMinor` TEXT, `beaconUuid` TEXT, PRIMARY KEY(`roomId`, `parkCode`))")
    }
}
