/*
 * Stores and reads a downloaded map size per park code in a Room database. Inserts and updates run
 * as blocking calls, while upsert, delete and lookup return RxJava Completable or Maybe. Each
 * public method hands a lambda to Room's runner (performBlocking or RxRoom), which supplies a
 * SQLiteConnection. The lambda calls a companion helper that either delegates to one of the nested
 * adapters or binds the park code to a statement it prepared itself. The adapters hold the SQL and
 * bind parkCode and mapSize in column order.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapDownloadedSize
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter

class MapDownloadedSizeDao(private val database: RoomDatabase) : EntityDaoBase<MapDownloadedSize>() {

    /**
     * Uses INSERT OR IGNORE, so a row whose parkCode already exists is skipped without raising an
     * error.
     */
    private val insertionAdapter = MapDownloadedSizeInsertAdapter()
    /**
     * Uses UPDATE OR ABORT matched on parkCode, so an entity whose parkCode has no row changes
     * nothing.
     */
    private val updateAdapter = MapDownloadedSizeUpdateAdapter()

    // Pairs a plain insert with an update for upserts.
    private val upsertionAdapter = EntityUpsertAdapter(
        MapDownloadedSizeUpsertInsertAdapter(),
        MapDownloadedSizeUpsertUpdateAdapter()
    )

    /**
     * The helpers are static, so they take the dao as _this to reach its private adapters, and
     * they work only on the connection the runner passes in.
     */
    companion object {
        private fun upsertEntity(
            _this: MapDownloadedSizeDao,
            entity: MapDownloadedSize,
            connection: SQLiteConnection
        ) {
            _this.upsertionAdapter.upsert(connection, entity)
        }

        private fun executeDelete(
            _connection: SQLiteConnection,
            _stmt: SQLiteStatement,
            parkCode: String
        ) {
            // The park code fills the single placeholder at index 1. One step removes every
            // matching row, and matching no rows is not an error.
            _stmt.bindText(1, parkCode)
            _stmt.step()
        }

        private fun selectMapSize(
            _connection: SQLiteConnection,
            _stmt: SQLiteStatement,
            parkCode: String
        ): Double? {
            var _result: Double?
            _stmt.bindText(1, parkCode)
            // Only the first row is read. For a park code with no row, step() returns false and
            // the result is null. A row whose mapSize is NULL gives null too, so a caller cannot
            // tell these two cases apart.
            if (_stmt.step() && !_stmt.isNull(0)) {
                _result = _stmt.getDouble(0)
            } else {
                _result = null
            }
            return _result
        }

        private fun insertEntity(
            _this: MapDownloadedSizeDao,
            entity: MapDownloadedSize,
            connection: SQLiteConnection
        ): Long {
            return _this.insertionAdapter.insertAndReturnId(connection, entity)
        }

        private fun insertEntities(
            _this: MapDownloadedSizeDao,
            entities: List<MapDownloadedSize>,
            connection: SQLiteConnection
        ): List<Long> {
            return _this.insertionAdapter.insertAndReturnIdsList(connection, entities)
        }

        private fun updateEntity(
            _this: MapDownloadedSizeDao,
            entity: MapDownloadedSize,
            connection: SQLiteConnection
        ) {
            _this.updateAdapter.handle(connection, entity)
        }

        private fun updateEntities(
            _this: MapDownloadedSizeDao,
            entities: List<MapDownloadedSize>,
            connection: SQLiteConnection
        ) {
            _this.updateAdapter.handleMultiple(connection, entities)
        }

        // Builds no query; it returns an empty list and never touches the database.
        fun emptyList(): List<MapDownloadedSize> {
            return kotlin.collections.emptyList()
        }
    }

    override fun upsert(item: MapDownloadedSize): Completable {
        // The work is deferred until subscription and runs on a writable connection inside a
        // transaction.
        return RxRoom.createCompletable(database, false, true) { connection ->
            upsertEntity(this, item, connection)
        }
    }

    override fun insert(item: MapDownloadedSize): Long {
        // performBlocking blocks the calling thread until the insert finishes.
        return performBlocking(database, false, true) { connection ->
            insertEntity(this, item, connection)
        }
    }

    override fun insertAndReturnIds(items: List<MapDownloadedSize>): List<Long> {
        // An empty list writes nothing and returns an empty list of ids.
        return performBlocking(database, false, true) { connection ->
            insertEntities(this, items, connection)
        }
    }

    override fun update(item: MapDownloadedSize) {
        performBlocking(database, false, true) { connection ->
            updateEntity(this, item, connection)
        }
    }

    override fun updateAll(items: List<MapDownloadedSize>) {
        performBlocking(database, false, true) { connection ->
            updateEntities(this, items, connection)
        }
    }

    override fun deleteByParkCode(parkCode: String): Completable {
        return RxRoom.createCompletable(database, false, true) { connection ->
            val _connection = connection
            // A fresh statement is prepared on each call and closed in finally, so it is not left
            // open when binding or stepping throws.
            val _stmt = _connection.prepare("DELETE FROM MapDownloadedSize where parkCode = ?")
            try {
                executeDelete(_connection, _stmt, parkCode)
            } finally {
                _stmt.close()
            }
            return@createCompletable
        }
    }

    override fun queryMapSizeByParkCode(parkCode: String): Maybe<Double> {
        // Runs read-only and outside a transaction. A null from selectMapSize makes the Maybe
        // complete with no value instead of emitting.
        return RxRoom.createMaybe(
            database,
            true,
            false
        ) { connection ->
            val _connection = connection
            val _stmt =
                _connection.prepare("SELECT mapSize FROM MapDownloadedSize where parkCode = ?")
            try {
                selectMapSize(_connection, _stmt, parkCode)
            } finally {
                _stmt.close()
            }
        }
    }

    private class MapDownloadedSizeInsertAdapter : EntityInsertAdapter<MapDownloadedSize>() {
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `MapDownloadedSize` (`parkCode`,`mapSize`) VALUES (?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: MapDownloadedSize) {
            statement.bindText(1, entity.parkCode)
            statement.bindDouble(2, entity.mapSize)
        }
    }

    private class MapDownloadedSizeUpdateAdapter : EntityDeleteOrUpdateAdapter<MapDownloadedSize>() {
        override fun createQuery(): String {
            return "UPDATE OR ABORT `MapDownloadedSize` SET `parkCode` = ?,`mapSize` = ? WHERE `parkCode` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: MapDownloadedSize) {
            statement.bindText(1, entity.parkCode)
            statement.bindDouble(2, entity.mapSize)
            // The parkCode is bound twice, once as the new value and once in WHERE, so the key
            // column is rewritten to the value it already has.
            statement.bindText(3, entity.parkCode)
        }
    }

    private class MapDownloadedSizeUpsertInsertAdapter : EntityInsertAdapter<MapDownloadedSize>() {
        override fun createQuery(): String {
            // Has no conflict clause, so a duplicate parkCode fails here, and that failure is what
            // sends an upsert on to the update adapter.
            return "INSERT INTO `MapDownloadedSize` (`parkCode`,`mapSize`) VALUES (?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: MapDownloadedSize) {
            statement.bindText(1, entity.parkCode)
            statement.bindDouble(2, entity.mapSize)
        }
    }

    private class MapDownloadedSizeUpsertUpdateAdapter : EntityDeleteOrUpdateAdapter<MapDownloadedSize>() {
        override fun createQuery(): String {
            return "UPDATE `MapDownloadedSize` SET `parkCode` = ?,`mapSize` = ? WHERE `parkCode` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: MapDownloadedSize) {
            statement.bindText(1, entity.parkCode)
            statement.bindDouble(2, entity.mapSize)
            // As in the abort variant, the third binding selects the row by the entity's own
            // parkCode.
            statement.bindText(3, entity.parkCode)
        }
    }
}
