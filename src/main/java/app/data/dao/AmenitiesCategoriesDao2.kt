/*
 * Stores AmenitiesCategoriesDataResponse rows in the AmenitiesCategories table and reads them
 * back. Each row's categories list is kept in one text column: ParkResponseJsonCodec joins it on
 * write and splits it on read. Three adapters bind columns in the same order (id, categories,
 * name) and differ only in how they handle conflicts. The public methods each pick one adapter and
 * run it against the database passed to the constructor. Inserts and updates block the caller
 * inside a write transaction, while upsertAll and getAllCategories return RxJava types instead.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.util.ArrayList
import kotlin.reflect.KClass

@Suppress("DEPRECATION", "KotlinRedundantDiagnosticSuppress")
class AmenitiesCategoriesDao2(__db: RoomDatabase) : AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>() {

    /**
     * Every query and write in this class runs through this database, so all of them share its
     * connections and transactions.
     */
    private val db: RoomDatabase = __db

    // Used by insert() and insertCategories(): rows whose id already exists are skipped.
    private val insertAdapter: EntityInsertAdapter<AmenitiesCategoriesDataResponse> =
        object : EntityInsertAdapter<AmenitiesCategoriesDataResponse>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `AmenitiesCategories` (`id`,`categories`,`name`) VALUES (?,?,?)"

            // Placeholder indexes are 1-based and follow the column list in createQuery: 1 is id,
            // 2 is categories, 3 is name.
            protected override fun bind(statement: SQLiteStatement, entity: AmenitiesCategoriesDataResponse) {
                statement.bindText(1, entity.id)
                // When the codec returns null, the column receives SQL NULL. getAllCategories then
                // reads it back as a null list rather than an empty one.
                val categoriesJson = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
                if (categoriesJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, categoriesJson)
                }
                val name = entity.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, name)
                }
            }
        }

    // Used by update() and updateAll(); the id is bound twice, as new value and as key.
    private val updateAdapter: EntityDeleteOrUpdateAdapter<AmenitiesCategoriesDataResponse> =
        object : EntityDeleteOrUpdateAdapter<AmenitiesCategoriesDataResponse>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `AmenitiesCategories` SET `id` = ?,`categories` = ?,`name` = ? WHERE `id` = ?"

            // Any change to the column order in the SET clause must be mirrored in the bindings
            // below, or values land in the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: AmenitiesCategoriesDataResponse) {
                statement.bindText(1, entity.id)
                val categoriesJson = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
                if (categoriesJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, categoriesJson)
                }
                val name = entity.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, name)
                }
                // The WHERE clause matches on the entity's own id, so this statement can rewrite
                // categories and name but never moves a row to a different id.
                statement.bindText(4, entity.id)
            }
        }

    // Used by upsertAll(): plain insert, falling back to plain update on conflict.
    private val upsertAdapter: EntityUpsertAdapter<AmenitiesCategoriesDataResponse> = EntityUpsertAdapter(
        object : EntityInsertAdapter<AmenitiesCategoriesDataResponse>() {
            protected override fun createQuery(): String =
                "INSERT INTO `AmenitiesCategories` (`id`,`categories`,`name`) VALUES (?,?,?)"

            // This binding repeats insertAdapter's but without OR IGNORE, so a duplicate id fails
            // here, which lets the upsert adapter switch to its update statement.
            protected override fun bind(statement: SQLiteStatement, entity: AmenitiesCategoriesDataResponse) {
                statement.bindText(1, entity.id)
                val categoriesJson = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
                if (categoriesJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, categoriesJson)
                }
                val name = entity.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, name)
                }
            }
        },
        object : EntityDeleteOrUpdateAdapter<AmenitiesCategoriesDataResponse>() {
            protected override fun createQuery(): String =
                "UPDATE `AmenitiesCategories` SET `id` = ?,`categories` = ?,`name` = ? WHERE `id` = ?"

            // Binds the same four placeholders as updateAdapter, but its plain UPDATE carries no
            // OR ABORT clause.
            protected override fun bind(statement: SQLiteStatement, entity: AmenitiesCategoriesDataResponse) {
                statement.bindText(1, entity.id)
                val categoriesJson = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
                if (categoriesJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, categoriesJson)
                }
                val name = entity.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, name)
                }
                statement.bindText(4, entity.id)
            }
        }
    )

    /**
     * The returned value is the row id Room reports for the single statement, and it is computed
     * inside the same blocking transaction.
     */
    override fun insert(obj: AmenitiesCategoriesDataResponse): Long {
        // The arguments are the database, isReadOnly = false and inTransaction = true, so the
        // calling thread waits until the write commits.
        return performBlocking(db, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, obj)
        }
    }

    /**
     * The returned list holds one id per input entity, in input order, and the whole batch shares
     * one transaction.
     */
    override fun insertCategories(obj: List<AmenitiesCategoriesDataResponse>): List<Long> {
        return performBlocking(db, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, obj)
        }
    }

    override fun update(obj: AmenitiesCategoriesDataResponse) {
        performBlocking(db, false, true) { connection ->
            updateAdapter.handle(connection, obj)
            // The affected-row count from handle is dropped, so callers cannot tell whether any
            // row matched the id.
            Unit
        }
    }

    override fun updateAll(obj: List<AmenitiesCategoriesDataResponse>) {
        // Every entity in the list is updated inside one transaction, so a failure partway through
        // rolls back the earlier updates of the batch.
        performBlocking(db, false, true) { connection ->
            updateAdapter.handleMultiple(connection, obj)
            Unit
        }
    }

    override fun upsertAll(obj: List<AmenitiesCategoriesDataResponse>): Completable {
        // No database work happens until the returned Completable is subscribed. A failing row
        // surfaces as onError rather than as a thrown exception.
        return RxRoom.createCompletable(db, false, true) { connection ->
            upsertAdapter.upsert(connection, obj)
        }
    }

    override fun getAllCategories(): Maybe<List<AmenitiesCategoriesDataResponse>> {
        val sql = "SELECT * FROM AmenitiesCategories"
        // Runs read-only and outside a transaction. Because the block always returns a list, the
        // Maybe emits a value, even an empty list for an empty table, instead of completing empty.
        return RxRoom.createMaybe(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                // Column indexes are looked up once by name before stepping, so a missing column
                // throws here rather than partway through the rows.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val categoriesIndex = getColumnIndexOrThrow(statement, "categories")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val result = ArrayList<AmenitiesCategoriesDataResponse>()
                // Each step advances to the next row and returns false once the rows run out.
                while (statement.step()) {
                    val id = statement.getText(idIndex)
                    // A NULL column is checked first, so the codec only ever receives non-null
                    // text.
                    val categoriesJson = if (statement.isNull(categoriesIndex)) {
                        null
                    } else {
                        statement.getText(categoriesIndex)
                    }
                    val categories = if (categoriesJson == null) {
                        null
                    } else {
                        ParkResponseJsonCodec.splitCommaSeparated(categoriesJson)
                    }
                    // Name follows the same NULL-to-null rule as categories, without any decoding.
                    val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                    result.add(AmenitiesCategoriesDataResponse(id, categories, name))
                }
                result
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // the codec throws.
                statement.close()
            }
        }
    }

    companion object {
        // No type converter classes are needed by this DAO.
        fun converterClasses(): List<KClass<*>> = emptyList()
    }
}
