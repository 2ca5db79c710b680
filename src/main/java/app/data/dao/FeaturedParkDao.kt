package app.data.dao

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection as b_2
import androidx.sqlite.SQLiteStatement as d_2
import gov.fendabex.mobileapp.park.data.response.featured.entity.FeaturedParksDataResponse
import kotlin.reflect.KClass
import androidx.room.RoomDatabase as C_2
import androidx.room.EntityDeleteOrUpdateAdapter as g_2
import androidx.room.EntityInsertAdapter as i_2
import androidx.room.EntityUpsertAdapter as k_2

/**
 * Single and list variants of each write go through the same adapter, so their SQL text and
 * binding order always match.
 */
internal class FeaturedParkDao(
  private val __db: C_2,
) : BaseFeaturedParkDao() {
  /**
   * INSERT OR IGNORE: a row that would break a constraint on FeaturedParks is skipped rather than
   * failing the call.
   */
  private val __insertAdapter: i_2<FeaturedParksDataResponse>

  /**
   * UPDATE OR ABORT: a constraint violation stops the statement, undoes its changes, and the error
   * reaches the caller.
   */
  private val __updateAdapter: g_2<FeaturedParksDataResponse>

  private val __upsertAdapter: k_2<FeaturedParksDataResponse>

  init {
    this.__insertAdapter = FeaturedParkInsertIgnoreAdapter()
    this.__updateAdapter = FeaturedParkUpdateOrAbortAdapter()
    this.__upsertAdapter = k_2(
      FeaturedParkInsertAdapter(), object : g_2<FeaturedParksDataResponse>() {
          // Same update as the OR ABORT statement but with no conflict clause, so SQLite's default
          // of ABORT applies.
          protected override fun createQuery(): String =
            "UPDATE `FeaturedParks` SET `parkCode` = ?,`description` = ? WHERE `parkCode` = ?"

          protected override fun bind(statement: d_2, entity: FeaturedParksDataResponse) {
            // Positions 1 and 3 both take parkCode. The row is matched by the key it is set to, so
            // this rewrites description but never moves a row to another key.
            statement.bindText(1, entity.parkCode)
            // description can be null, so position 2 is bound by a separate call when it is.
            if (entity.description == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, entity.description)
            }
            statement.bindText(3, entity.parkCode)
          }
        }
    )
  }

  public override fun insertOne(obj: FeaturedParksDataResponse): Long = performBlocking(__db, false, true) {
      _connection -> this.insertOneBody(obj, _connection)
    }

  public override fun insertAll(obj: List<FeaturedParksDataResponse>): List<Long> = performBlocking(__db, false, true) {
      _connection -> this.insertAllBody(obj, _connection)
    } 

  public override fun updateOne(obj: FeaturedParksDataResponse): Unit = performBlocking(__db, false, true) {
      _connection -> this.updateOneBody(obj, _connection)
    }

  public override fun updateAll(obj: List<FeaturedParksDataResponse>): Unit {
    performBlocking(__db, false, true) { _connection -> updateAllBody(obj, _connection) }
  }

  private fun insertOneBody(__entity: FeaturedParksDataResponse, _connection: b_2): Long =
      __insertAdapter.insertAndReturnId(_connection, __entity)

  private fun insertAllBody(__entityList: List<FeaturedParksDataResponse>, _connection: b_2): List<Long> =
      __insertAdapter.insertAndReturnIdsList(_connection, __entityList)

  private fun updateOneBody(__entity: FeaturedParksDataResponse, _connection: b_2): Unit {
    __updateAdapter.handle(_connection, __entity)
  }

  private fun updateAllBody(__entityList: List<FeaturedParksDataResponse>, _connection: b_2): Unit {
    __updateAdapter.handleMultiple(_connection, __entityList)
  }

  private class FeaturedParkInsertIgnoreAdapter : i_2<FeaturedParksDataResponse>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `FeaturedParks` (`parkCode`,`description`) VALUES (?,?)"

    protected override fun bind(statement: d_2, entity: FeaturedParksDataResponse) {
      statement.bindText(1, entity.parkCode)
      if (entity.description == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.description)
      }
    }
  }

  private class FeaturedParkUpdateOrAbortAdapter : g_2<FeaturedParksDataResponse>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `FeaturedParks` SET `parkCode` = ?,`description` = ? WHERE `parkCode` = ?"

    protected override fun bind(statement: d_2, entity: FeaturedParksDataResponse) {
      statement.bindText(1, entity.parkCode)
      if (entity.description == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.description)
      }
      statement.bindText(3, entity.parkCode)
    }
  }

  private class FeaturedParkInsertAdapter : i_2<FeaturedParksDataResponse>() {
    /**
     * Plain INSERT with no conflict clause: unlike the OR IGNORE statement, a row that breaks a
     * constraint makes the statement fail.
     */
    protected override fun createQuery(): String = "INSERT INTO `FeaturedParks` (`parkCode`,`description`) VALUES (?,?)"

    protected override fun bind(statement: d_2, entity: FeaturedParksDataResponse) {
      statement.bindText(1, entity.parkCode)
      if (entity.description == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.description)
      }
    }
  }

  public companion object {
    public fun getRequiredTypes(): List<KClass<*>> = emptyList()
  }
}
