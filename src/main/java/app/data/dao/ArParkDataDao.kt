/*
 * Reads and writes the ArParkData table through a RoomDatabase, running each piece of SQL on a
 * connection that Room supplies to a lambda. The delete, insert and replace methods go through
 * performBlocking and block the calling thread until their work ends. The query runs inside an
 * RxJava Single and does its work only when subscribed. Row handling is split out: executeRaw runs
 * a statement that returns nothing, queryParks maps result rows to entities, and insertParks
 * passes the batch to the shared insert adapter. replaceAll calls the inherited
 * AmenityRefreshTemplate version from inside its own performBlocking block.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import gov.fendabex.mobileapp.data.entity.ArParkDataEntity

import io.reactivex.rxjava3.core.Single

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

import androidx.room.util.getColumnIndexOrThrow

class ArParkDataDao(private val db: RoomDatabase) : AmenityRefreshTemplate() {
    
    companion object {
        /**
         * Gives callers a typed empty list of park rows without touching the database.
         */
        fun emptyList(): List<ArParkDataEntity> {
            return kotlin.collections.emptyList()
        }
    }
    
    /**
     * One adapter is created per DAO instance and reused by every insertAll call.
     */
    private val insertAdapter = ArParkDataInsertAdapter()
    
    override fun deleteAll() {
        // deleteAll, insertAll and replaceAll all run their work inside the lambda passed to
        // performBlocking with the same flags.
        performBlocking(db, false, true) { _connection: SQLiteConnection ->
            val sql = "DELETE FROM ArParkData"
            executeRaw(sql, _connection)
        }
    }
    
    override fun loadByParkCode(parkCode: String): Single<List<ArParkDataEntity>> {
        // The Single emits the matching rows as one list, which is empty rather than absent when
        // no row has that park code.
        return RxRoom.createSingle(db, true, false) { _connection: SQLiteConnection ->
            val sql = "SELECT * FROM ArParkData WHERE parkCode = ?"
            queryParks(sql, parkCode, _connection)
        }
    }
    
    override fun insertAll(arPoiData: List<ArParkDataEntity>) {
        // All entities in the list are handed to the adapter on the one connection this block
        // receives.
        performBlocking(db, false, true) { _connection: SQLiteConnection ->
            insertParks(this, arPoiData, _connection)
        }
    }
    
    override fun replaceAll(data: List<ArParkDataEntity>) {
        performBlocking(db, false, true) { _connection: SQLiteConnection ->
            super.replaceAll(data)
        }
    }
    
    /**
     * A DELETE returns no rows, so a single step runs it; the finally block closes the statement
     * even when step throws.
     */
    private fun executeRaw(sql: String, _connection: SQLiteConnection) {
        val _stmt = _connection.prepare(sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
    
    private fun queryParks(
        sql: String,
        parkCode: String,
        _connection: SQLiteConnection
    ): List<ArParkDataEntity> {
        val _stmt = _connection.prepare(sql)
        val _result = mutableListOf<ArParkDataEntity>()
        try {
            val _argIndex = 1
            _stmt.bindText(_argIndex, parkCode)
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here instead of reading the wrong field.
            val _cursorIndexOfParkCode = getColumnIndexOrThrow(_stmt, "parkCode")
            val _cursorIndexOfCoverUrl = getColumnIndexOrThrow(_stmt, "coverUrl")
            val _cursorIndexOfSites = getColumnIndexOrThrow(_stmt, "sites")
            
            while (_stmt.step()) {
                val _parkCode = _stmt.getText(_cursorIndexOfParkCode)
                // Only coverUrl may be NULL; parkCode and sites are read as non-null text.
                val _coverUrl = if (_stmt.isNull(_cursorIndexOfCoverUrl)) null else _stmt.getText(_cursorIndexOfCoverUrl)
                val _sites = _stmt.getText(_cursorIndexOfSites)
                _result.add(ArParkDataEntity(_parkCode, _coverUrl, _sites))
            }
        } finally {
            _stmt.close()
        }
        return _result
    }
    
    private fun insertParks(
        dao: ArParkDataDao,
        arPoiData: List<ArParkDataEntity>,
        _connection: SQLiteConnection
    ) {
        dao.insertAdapter.insert(_connection, arPoiData)
    }
}
