package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.ui.typeahead.entities.PlaceTypeAheadDataResponse
import io.reactivex.rxjava3.core.Completable
import r4.C_2
import r4.g_2
import r4.i_2
import r4.k_2

/**
 * DAO for TypeAheadPlaces, whose UPDATE is keyed by parkCode. Upserts follow UpsertDao: findRowId
 * tries INSERT OR IGNORE, and insertEntity runs the UPDATE when that insert is ignored.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PlaceTypeAheadDao_Impl(
  __db: C_2,
) : PlaceTypeAheadDao() {
  private val __db: C_2

  private val __insertAdapterOfPlaceTypeAheadDataResponse:
      i_2<PlaceTypeAheadDataResponse>

  private val __updateAdapterOfPlaceTypeAheadDataResponse:
      g_2<PlaceTypeAheadDataResponse>

  private val __upsertionAdapterOfPlaceTypeAheadDataResponse:
      k_2<PlaceTypeAheadDataResponse>
  init {
    this.__db = __db
    this.__insertAdapterOfPlaceTypeAheadDataResponse = object :
        i_2<PlaceTypeAheadDataResponse>() {
      protected override fun b(): String =
          "INSERT OR IGNORE INTO `TypeAheadPlaces` (`placesList`,`parkCode`) VALUES (?,?)"

      protected override fun a(statement: d_2, entity: PlaceTypeAheadDataResponse) {
        // placesList is stored as a single text column. A null serialization result binds SQL
        // NULL.
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceTypeAheadList(entity.placesList)
        if (_tmp == null) {
          statement.j(1)
        } else {
          statement.A(1, _tmp)
        }
        statement.A(2, entity.parkCode)
      }
    }
    this.__updateAdapterOfPlaceTypeAheadDataResponse = object :
        g_2<PlaceTypeAheadDataResponse>() {
      protected override fun b(): String =
          "UPDATE OR ABORT `TypeAheadPlaces` SET `placesList` = ?,`parkCode` = ? WHERE `parkCode` = ?"

      protected override fun a(statement: d_2, entity: PlaceTypeAheadDataResponse) {
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceTypeAheadList(entity.placesList)
        if (_tmp == null) {
          statement.j(1)
        } else {
          statement.A(1, _tmp)
        }
        statement.A(2, entity.parkCode)
        // parkCode is both the new value and the WHERE key, so an update replaces placesList and
        // never moves a row to another park.
        statement.A(3, entity.parkCode)
      }
    }
    this.__upsertionAdapterOfPlaceTypeAheadDataResponse =
        k_2<PlaceTypeAheadDataResponse>(object : i_2<PlaceTypeAheadDataResponse>() {
      protected override fun b(): String =
          "INSERT INTO `TypeAheadPlaces` (`placesList`,`parkCode`) VALUES (?,?)"

      protected override fun a(statement: d_2, entity: PlaceTypeAheadDataResponse) {
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceTypeAheadList(entity.placesList)
        if (_tmp == null) {
          statement.j(1)
        } else {
          statement.A(1, _tmp)
        }
        statement.A(2, entity.parkCode)
      }
    }, object : g_2<PlaceTypeAheadDataResponse>() {
      protected override fun b(): String =
          "UPDATE `TypeAheadPlaces` SET `placesList` = ?,`parkCode` = ? WHERE `parkCode` = ?"

      protected override fun a(statement: d_2, entity: PlaceTypeAheadDataResponse) {
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceTypeAheadList(entity.placesList)
        if (_tmp == null) {
          statement.j(1)
        } else {
          statement.A(1, _tmp)
        }
        statement.A(2, entity.parkCode)
        statement.A(3, entity.parkCode)
      }
    })
  }

  public override fun findRowId(t: PlaceTypeAheadDataResponse): Long = insertPlace(t)

  public override fun findRowIds(obj: List<PlaceTypeAheadDataResponse>): List<Long> {
    // Runs INSERT OR IGNORE for every entity. Each returned id lines up by position with its
    // entity, which UpsertDao.upsertAll relies on.
    return y4.b_2.d(__db, false, true) {
    	  _connection ->
      val _result =
          __insertAdapterOfPlaceTypeAheadDataResponse.f(_connection, obj)
      _result
    }
  }

  public override fun insertEntity(t: PlaceTypeAheadDataResponse) = updatePlace(t)

  public override fun insertEntities(obj: List<PlaceTypeAheadDataResponse>) {
    // Updates only the entities whose insert upsertAll found ignored.
    y4.b_2.d(__db, false, true) {
    	  _connection ->
      __updateAdapterOfPlaceTypeAheadDataResponse.d(_connection, obj)
    }
  }

  public fun insertPlace(obj: PlaceTypeAheadDataResponse): Long {
    return y4.b_2.d(__db, false, true) {
    	  _connection ->
      val _result = __insertAdapterOfPlaceTypeAheadDataResponse.e(_connection,
          obj)
      _result
    }
  }

  public fun updatePlace(obj: PlaceTypeAheadDataResponse) {
    y4.b_2.d(__db, false, true) {
    	  _connection ->
      __updateAdapterOfPlaceTypeAheadDataResponse.c(_connection, obj)
    }
  }

  public override fun deleteAll(): Completable {
    return w4.b_2.a(__db, false, true) {
    	  _connection ->
        val _query: String = "DELETE from TypeAheadPlaces"
        val _stmt: d_2 = _connection.P0(_query)
        try {
          _stmt.N0()
        } finally {
          _stmt.close()
        }
      }
  }

  public companion object {
    public fun getRequiredConverters(): List<Any>
    {
      return emptyList()
    }
  }
}
