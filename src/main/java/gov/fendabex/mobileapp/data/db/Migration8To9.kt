package gov.fendabex.mobileapp.data.db

class Migration8To9 : v4.b_2(8, 9) {
    override fun a(connection: C4.b_2) {
        // Keyed by id and parkCode together, so one id may repeat across parks.
        C4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `IemExhibits` (`id` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `description` TEXT, PRIMARY KEY(`id`, `parkCode`))")
        // SQLite assigns ids; AUTOINCREMENT never reuses a deleted row's id.
        C4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `IemRoomExhibits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `parkCode` TEXT NOT NULL)")
        C4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `IemRooms` (`roomId` TEXT NOT NULL, `parkCode` TEXT NOT NULL, `exhibitId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `hasItems` INTEGER NOT NULL, `beaconMajor` TEXT, `beaconMinor` TEXT, `beaconUuid` TEXT, PRIMARY KEY(`roomId`, `parkCode`))")
    }
}
