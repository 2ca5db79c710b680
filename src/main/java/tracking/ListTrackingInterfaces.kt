package tracking

/*
 * Screen trackers of the user-list screens and sheets. Each screen calls initialize() when it
 * opens and close() when it leaves; the implementations are the *Tracker classes beside this file.
 */

interface NoteTracking {
    fun initialize()
    fun close()
}

interface CreateListTracking {
    fun initialize()
    fun trackCreateList()
    fun close()
}

interface RenameListTracking {
    fun initialize()
    fun trackRenameList()
    fun close()
}

interface SaveToListPickerTracking {
    fun initialize()
    fun trackAddToList()
    fun trackRemoveFromList()
    fun trackSaveToNote()
    fun trackAddNewList()
    fun close()
}

interface SavedListsTracking {
    fun initialize()
    fun trackAddNewList()
    fun trackRenameListMenu()
    fun trackDeleteListMenu()
    fun close()
}

interface ParkSavedTracking {
    fun trackParkSaved(parkCode: String)
    fun close()
}

interface SavedListTracking {
    fun initialize()
    fun trackEditModeOn()
    fun trackEditModeOff()
    fun trackFilterAll()
    fun trackFilterParks()
    fun trackFilterPlaces()
    fun trackFilterTrails()
    fun trackSortAZ()
    fun trackSortZA()
    fun trackSortCustom()
    fun trackShowPark(id: String)
    fun trackShowPlace(id: String)
    fun trackShowNotePark()
    fun trackShowNotePlace()
    fun trackDeletePark()
    fun trackDeletePlace()
    fun trackMoveParkEditing()
    fun trackMovePlaceEditing()
    fun close()
}
