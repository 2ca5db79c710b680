/*
 * Each method passes its arguments straight to one ParkDataSource2 method and returns that result,
 * holding no state. The called repository method, not the facade method's name, decides what comes
 * back.
 */
package app.park2

class IemFacade(private val repository: ParkDataSource2) {
    fun getPark(parkCode: String) = repository.getPark(parkCode)
    fun getPlace(placeId: String) = repository.findParkSummary(placeId)
    fun getVisitorCenter(visitorCenterId: String) = repository.findParkDetail(visitorCenterId)
    fun getParks() = repository.loadParks()
    fun getRoom(parkCode: String, roomId: String) = repository.updateParkRating(parkCode, roomId)
    fun getExhibit(parkCode: String, exhibitId: String) = repository.saveParkVisit(parkCode, exhibitId)
    fun syncParks() = repository.clearCache()
    fun syncRooms() = repository.clearFavorites()
}
