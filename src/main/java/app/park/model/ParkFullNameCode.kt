package app.park.model

/**
 * A park's code and full name, as read by ParksDao.findAllNamesAndCodes().
 */
data class ParkFullNameCode(
    val parkCode: String,
    val fullName: String,
)
