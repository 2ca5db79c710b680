package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.ui.typeahead.entities.ParkTypeAheadDataResponse
import io.reactivex.rxjava3.core.Completable
import r4.C_2
import r4.g_2
import r4.i_2
import r4.k_2

public class TypeAheadParksDao(
  private val __db: C_2,
) : TypeAheadDao() {
  private val __insertAdapterOfParkTypeAheadDataResponse: i_2<ParkTypeAheadDataResponse> =
      object : i_2<ParkTypeAheadDataResponse>() {
    // OR IGNORE skips a name that would break a uniqueness constraint.
    protected override fun b(): String =
        "INSERT OR IGNORE INTO `TypeAheadParks` (`name`) VALUES (?)"

    public override fun a(statement: d_2, entity: ParkTypeAheadDataResponse) {
      statement.A(1, entity.name)
    }
  }

  private val __updateAdapterOfParkTypeAheadDataResponse: g_2<ParkTypeAheadDataResponse> = object :
      g_2<ParkTypeAheadDataResponse>() {
    protected override fun b(): String =
        "UPDATE OR ABORT `TypeAheadParks` SET `name` = ? WHERE `name` = ?"

    // Both placeholders take the same name, so the row is set to the value it already has; this
    // update cannot rename an entry.
    public override fun a(statement: d_2, entity: ParkTypeAheadDataResponse) {
      statement.A(1, entity.name)
      statement.A(2, entity.name)
    }
  }

  private val __upsertAdapterOfParkTypeAheadDataResponse: k_2<ParkTypeAheadDataResponse> =
      k_2(object : i_2<ParkTypeAheadDataResponse>() {
    // With no OR clause, a constraint clash raises the default ABORT error.
    protected override fun b(): String = "INSERT INTO `TypeAheadParks` (`name`) VALUES (?)"

    public override fun a(statement: d_2, entity: ParkTypeAheadDataResponse) {
      statement.A(1, entity.name)
    }
  }, object : g_2<ParkTypeAheadDataResponse>() {
    protected override fun b(): String = "UPDATE `TypeAheadParks` SET `name` = ? WHERE `name` = ?"

    public override fun a(statement: d_2, entity: ParkTypeAheadDataResponse) {
      statement.A(1, entity.name)
      statement.A(2, entity.name)
    }
  })

  public override fun insertAndReturnId(obj: ParkTypeAheadDataResponse): Long =
      y4.b_2.d(__db, false, true) { _connection ->
    __insertAdapterOfParkTypeAheadDataResponse.e(_connection, obj)
  }

  public override fun insertAndReturnIdsList(obj: List<ParkTypeAheadDataResponse?>): List<Long?> =
      y4.b_2.d(__db, false, true) { _connection ->
    __insertAdapterOfParkTypeAheadDataResponse.f(_connection, obj)
  }

  public override fun update(obj: ParkTypeAheadDataResponse): Unit = y4.b_2.d(__db, false, true) {
      _connection ->
    __updateAdapterOfParkTypeAheadDataResponse.c(_connection, obj)
  }

  public override fun updateAll(obj: List<ParkTypeAheadDataResponse?>): Unit = y4.b_2.d(__db, false,
      true) { _connection ->
    __updateAdapterOfParkTypeAheadDataResponse.d(_connection, obj)
  }

  public override fun deleteAll(): Completable {
    // There is no WHERE clause, so every row is removed; an empty table is simply left empty.
    val _sql: String = "DELETE from TypeAheadParks"
    return w4.b_2.a(__db, false, true) { _connection ->
      val _stmt: d_2 = _connection.P0(_sql)
      try {
        _stmt.N0()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun emptyList(): List<Any> = kotlin.collections.emptyList()
  }
}
