package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.core.Observable
import r4.C_2
import r4.g_2
import r4.i_2
import r4.k_2

public class SavedEventsDao2(
  private val __db: C_2,
) : SavedEventsDao() {
  /**
   * OR IGNORE skips a row that would break a uniqueness constraint instead of failing, so saving
   * an event twice leaves the first row as it was.
   */
  private val __insertAdapterOfSavedEventsDataResponse: i_2<SavedEventsDataResponse> =
      object : i_2<SavedEventsDataResponse>() {
    protected override fun b(): String =
        "INSERT OR IGNORE INTO `SavedEvents` (`id`,`date`) VALUES (?,?)"

    // Placeholders are numbered from 1 in the order of the column list: 1 is id, 2 is date.
    public override fun a(statement: d_2, entity: SavedEventsDataResponse) {
      statement.A(1, entity.id)
      statement.A(2, entity.date)
    }
  }

  /**
   * OR ABORT stops this statement on a constraint clash and undoes only its own changes.
   */
  private val __updateAdapterOfSavedEventsDataResponse: g_2<SavedEventsDataResponse> = object :
      g_2<SavedEventsDataResponse>() {
    protected override fun b(): String =
        "UPDATE OR ABORT `SavedEvents` SET `id` = ?,`date` = ? WHERE `id` = ?"

    public override fun a(statement: d_2, entity: SavedEventsDataResponse) {
      statement.A(1, entity.id)
      statement.A(2, entity.date)
      // The WHERE placeholder takes the entity's own id, so id is set to the value it already has
      // and this statement cannot move a row to a new id.
      statement.A(3, entity.id)
    }
  }

  /**
   * These statements have no OR clause, so a constraint clash raises the default ABORT error
   * instead of being ignored.
   */
  private val __upsertAdapterOfSavedEventsDataResponse: k_2<SavedEventsDataResponse> =
      k_2(object : i_2<SavedEventsDataResponse>() {
    protected override fun b(): String =
        "INSERT INTO `SavedEvents` (`id`,`date`) VALUES (?,?)"

    public override fun a(statement: d_2, entity: SavedEventsDataResponse) {
      statement.A(1, entity.id)
      statement.A(2, entity.date)
    }
  }, object : g_2<SavedEventsDataResponse>() {
    protected override fun b(): String =
        "UPDATE `SavedEvents` SET `id` = ?,`date` = ? WHERE `id` = ?"

    public override fun a(statement: d_2, entity: SavedEventsDataResponse) {
      statement.A(1, entity.id)
      statement.A(2, entity.date)
      statement.A(3, entity.id)
    }
  })

  public override fun insertAndReturnId(obj: SavedEventsDataResponse): Long =
      y4.b_2.d(__db, false, true) { _connection ->
    __insertAdapterOfSavedEventsDataResponse.e(_connection, obj)
  }

  public override fun insertAndReturnIdsList(obj: List<SavedEventsDataResponse?>): List<Long?> =
      y4.b_2.d(__db, false, true) { _connection ->
    __insertAdapterOfSavedEventsDataResponse.f(_connection, obj)
  }

  public override fun update(obj: SavedEventsDataResponse): Unit = y4.b_2.d(__db, false, true) {
      _connection ->
    __updateAdapterOfSavedEventsDataResponse.c(_connection, obj)
  }

  public override fun updateAll(obj: List<SavedEventsDataResponse?>): Unit =
      y4.b_2.d(__db, false, true) { _connection ->
    __updateAdapterOfSavedEventsDataResponse.d(_connection, obj)
  }

  // Runs the inherited implementation inside a write transaction.
  public override fun upsert(savedEventsDataResponse: SavedEventsDataResponse): Boolean =
      y4.b_2.d(__db, false, true) { _ -> super.upsert(savedEventsDataResponse) }

  /**
   * An id with no saved row deletes nothing; nothing is thrown for it.
   */
  public override fun removeEvent(id: String): Int = y4.b_2.d(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SavedEvents WHERE id = ?"
    val _stmt: d_2 = _connection.P0(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.A(_argIndex, id)
      _stmt.N0()
      y4.k_2.b(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun observeById(id: String): Observable<Boolean> {
    // EXISTS always returns exactly one row holding 0 or 1, never NULL.
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM SavedEvents WHERE id = ?)"
    return w4.b_2.d(__db, false, arrayOf("SavedEvents")) { _connection ->
      val _stmt: d_2 = _connection.P0(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.A(_argIndex, id)
        val _result: Boolean?
        if (_stmt.N0()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          val _tmp_1: Int? = _tmp
          // Any nonzero value maps to true, so 1 from EXISTS gives true and 0 gives false.
          _result = if (_tmp_1 == null) null else _tmp_1 != 0
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAll(): Observable<List<SavedEventsDataResponse>> {
    val _sql: String = "SELECT * FROM SavedEvents"
    return w4.b_2.d(__db, false, arrayOf("SavedEvents")) { _connection ->
      val _stmt: d_2 = _connection.P0(_sql)
      try {
        val _columnIndexOfId: Int = y4.l_2.d(_stmt, "id")
        val _columnIndexOfDate: Int = y4.l_2.d(_stmt, "date")
        // An empty table gives an empty list, not null.
        val _result: MutableList<SavedEventsDataResponse> = mutableListOf()
        while (_stmt.N0()) {
          val _item: SavedEventsDataResponse
          val _tmpId: String
          // No null check precedes these reads; both values go into non-null String fields.
          _tmpId = _stmt.F0(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.F0(_columnIndexOfDate)
          _item = SavedEventsDataResponse(_tmpId,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The qualified name is needed because an unqualified emptyList() here would resolve to this
   * member and call itself.
   */
  public companion object {
    public fun emptyList(): List<Any> = kotlin.collections.emptyList()
  }
}
