// Stand-in for androidx.room.rxjava3.EmptyResultSetException (room-rxjava3 2.7, not served here):
// a Single query that finds no row fails with it.
package androidx.room.rxjava3

open class EmptyResultSetException(message: String) : RuntimeException(message)
