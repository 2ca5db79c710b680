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
