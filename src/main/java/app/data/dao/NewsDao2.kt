/*
 * Runs the News queries of NewsDao against a RoomDatabase, returning RxJava sources that do their
 * work when subscribed. Writes go through one upsert adapter that tries an INSERT and falls back
 * to an UPDATE keyed on id plus isGlobalNews. Reads map each result row through read. The image
 * and relatedOrganizations fields pass through ParkResponseJsonCodec as text in both directions,
 * so what bind writes must be text that read can parse.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass

/** Room-generated implementation of NewsDao over the News table (key id + isGlobalNews). */
public class NewsDao2(
  private val __db: RoomDatabase,
) : NewsDao() {
  /**
   * The INSERT runs first. When it fails on a uniqueness conflict, the UPDATE adapter rewrites the
   * existing row instead, so a second upsert of the same id and isGlobalNews pair replaces the
   * first row.
   */
  private val __upsertAdapterOfNewsDataResponse: EntityUpsertAdapter<NewsDataResponse> = EntityUpsertAdapter<NewsDataResponse>(
    object : EntityInsertAdapter<NewsDataResponse>() {
      // The twelve columns are listed in the order bind fills slots 1 to 12; adding a column means
      // changing both together.
      protected override fun createQuery(): String = "INSERT INTO `News` (`id`,`title`,`abstract`,`url`,`parkCode`,`releaseDate`,`image`,`parkFullName`,`cityName`,`stateCode`,`relatedOrganizations`,`isGlobalNews`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
      protected override fun bind(statement: SQLiteStatement, entity: NewsDataResponse) {
        // id and isGlobalNews (slot 12) are bound without a null check, as their types are
        // non-null. Every other field binds SQL NULL when it is null.
        statement.bindText(1, entity.id)
        val _tmp2: String? = entity.title
        if (_tmp2 == null) statement.bindNull(2) else statement.bindText(2, _tmp2)
        val _tmp3: String? = entity.newsAbstract
        if (_tmp3 == null) statement.bindNull(3) else statement.bindText(3, _tmp3)
        val _tmp4: String? = entity.url
        if (_tmp4 == null) statement.bindNull(4) else statement.bindText(4, _tmp4)
        val _tmp5: String? = entity.parkCode
        if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
        val _tmp6: String? = entity.releaseDate
        if (_tmp6 == null) statement.bindNull(6) else statement.bindText(6, _tmp6)
        // The image is stored as codec text, and a null result from the codec is stored as NULL.
        val _tmp7: String? = ParkResponseJsonCodec.serializeDataImage(entity.image)
        if (_tmp7 == null) statement.bindNull(7) else statement.bindText(7, _tmp7)
        val _tmp8: String? = entity.parkFullName
        if (_tmp8 == null) statement.bindNull(8) else statement.bindText(8, _tmp8)
        val _tmp9: String? = entity.cityName
        if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
        val _tmp10: String? = entity.stateCode
        if (_tmp10 == null) statement.bindNull(10) else statement.bindText(10, _tmp10)
        // The organizations list is stored as codec text in the same way, and read passes it back
        // through deserializePlaceRelatedOrganizationsList.
        val _tmp11: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedOrganizationsList(entity.relatedOrganizations)
        if (_tmp11 == null) statement.bindNull(11) else statement.bindText(11, _tmp11)
        statement.bindText(12, entity.isGlobalNews)
      }
    },
    object : EntityDeleteOrUpdateAdapter<NewsDataResponse>() {
      // SET writes all twelve columns again, and WHERE picks the row by the key pair. An entity
      // with id a and isGlobalNews b therefore updates only the row holding that same pair.
      protected override fun createQuery(): String = "UPDATE `News` SET `id` = ?,`title` = ?,`abstract` = ?,`url` = ?,`parkCode` = ?,`releaseDate` = ?,`image` = ?,`parkFullName` = ?,`cityName` = ?,`stateCode` = ?,`relatedOrganizations` = ?,`isGlobalNews` = ? WHERE `id` = ? AND `isGlobalNews` = ?"
      protected override fun bind(statement: SQLiteStatement, entity: NewsDataResponse) {
        statement.bindText(1, entity.id)
        val _tmp2: String? = entity.title
        if (_tmp2 == null) statement.bindNull(2) else statement.bindText(2, _tmp2)
        val _tmp3: String? = entity.newsAbstract
        if (_tmp3 == null) statement.bindNull(3) else statement.bindText(3, _tmp3)
        val _tmp4: String? = entity.url
        if (_tmp4 == null) statement.bindNull(4) else statement.bindText(4, _tmp4)
        val _tmp5: String? = entity.parkCode
        if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
        val _tmp6: String? = entity.releaseDate
        if (_tmp6 == null) statement.bindNull(6) else statement.bindText(6, _tmp6)
        val _tmp7: String? = ParkResponseJsonCodec.serializeDataImage(entity.image)
        if (_tmp7 == null) statement.bindNull(7) else statement.bindText(7, _tmp7)
        val _tmp8: String? = entity.parkFullName
        if (_tmp8 == null) statement.bindNull(8) else statement.bindText(8, _tmp8)
        val _tmp9: String? = entity.cityName
        if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
        val _tmp10: String? = entity.stateCode
        if (_tmp10 == null) statement.bindNull(10) else statement.bindText(10, _tmp10)
        val _tmp11: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedOrganizationsList(entity.relatedOrganizations)
        if (_tmp11 == null) statement.bindNull(11) else statement.bindText(11, _tmp11)
        statement.bindText(12, entity.isGlobalNews)
        // Slots 13 and 14 come from the same entity as slots 1 and 12, so this update never
        // changes a row's key.
        statement.bindText(13, entity.id)
        statement.bindText(14, entity.isGlobalNews)
      }
    })

  /**
   * The whole list is written in one transaction (third argument true, second false for a write).
   * If any row fails, the rows already written from the list are rolled back.
   */
  public override fun upsert(news: List<NewsDataResponse>): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __upsertAdapterOfNewsDataResponse.upsert(_connection, news)
  }

  /**
   * The SQL is built at call time with one placeholder per code: ["A", "B"] gives IN (?,?).
   * Binding happens later, at subscription, from the same list, so its size must not change in
   * between.
   */
  public override fun getNewsByParkCodes(parkCodes: List<String>): Maybe<List<NewsDataResponse>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM News WHERE parkCode IN (")
    appendPlaceholders(_stringBuilder, parkCodes.size)
    _stringBuilder.append(") ORDER BY releaseDate DESC")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in parkCodes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<NewsDataResponse> = mutableListOf()
        while (_stmt.step()) _result.add(read(_stmt))
        // The list is always returned, so the Maybe emits an empty list rather than completing
        // empty when nothing matches, including for an empty parkCodes.
        _result
      } finally {
        // Closing in finally frees the statement even when read throws on a missing column.
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction, and the Completable completes whether zero or many rows were
   * removed.
   */
  public override fun deleteByParkCode(parkCode: String): Completable {
    val _sql: String = "DELETE FROM News WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * isGlobalNews is matched exactly as text, so flag must be spelled as the value stored in that
   * column.
   */
  public override fun getNewsByCacheFlag(flag: String): Maybe<List<NewsDataResponse>> {
    val _sql: String = "SELECT * FROM News WHERE isGlobalNews = ? ORDER BY releaseDate DESC"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, flag)
        val _result: MutableList<NewsDataResponse> = mutableListOf()
        while (_stmt.step()) _result.add(read(_stmt))
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same placeholder scheme as getNewsByParkCodes. An empty list gives IN (), which
   * matches no row, so nothing is deleted.
   */
  public override fun deleteByParkCodes(parkCodes: List<String>): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM News WHERE parkCode IN (")
    appendPlaceholders(_stringBuilder, parkCodes.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in parkCodes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds one NewsDataResponse from the current row, so callers must have stepped onto a row
   * first. Each column index is looked up by name, so column order in the result does not matter,
   * but a missing column throws.
   */
  private fun read(_stmt: SQLiteStatement): NewsDataResponse {
    val _tmp_id: String = _stmt.getText(getColumnIndexOrThrow(_stmt, "id"))
    val _c_title: Int = getColumnIndexOrThrow(_stmt, "title")
    val _tmp_title: String? = if (_stmt.isNull(_c_title)) null else _stmt.getText(_c_title)
    // The database column is named abstract while the entity field is newsAbstract.
    val _c_newsAbstract: Int = getColumnIndexOrThrow(_stmt, "abstract")
    val _tmp_newsAbstract: String? = if (_stmt.isNull(_c_newsAbstract)) null else _stmt.getText(_c_newsAbstract)
    val _c_url: Int = getColumnIndexOrThrow(_stmt, "url")
    val _tmp_url: String? = if (_stmt.isNull(_c_url)) null else _stmt.getText(_c_url)
    val _c_parkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
    val _tmp_parkCode: String? = if (_stmt.isNull(_c_parkCode)) null else _stmt.getText(_c_parkCode)
    val _c_releaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
    val _tmp_releaseDate: String? = if (_stmt.isNull(_c_releaseDate)) null else _stmt.getText(_c_releaseDate)
    val _c_image: Int = getColumnIndexOrThrow(_stmt, "image")
    val _tmp_image: DataImageResponse? = ParkResponseJsonCodec.deserializeDataImage(if (_stmt.isNull(_c_image)) null else _stmt.getText(_c_image))
    val _c_parkFullName: Int = getColumnIndexOrThrow(_stmt, "parkFullName")
    val _tmp_parkFullName: String? = if (_stmt.isNull(_c_parkFullName)) null else _stmt.getText(_c_parkFullName)
    val _c_cityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
    val _tmp_cityName: String? = if (_stmt.isNull(_c_cityName)) null else _stmt.getText(_c_cityName)
    val _c_stateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
    val _tmp_stateCode: String? = if (_stmt.isNull(_c_stateCode)) null else _stmt.getText(_c_stateCode)
    val _c_relatedOrganizations: Int = getColumnIndexOrThrow(_stmt, "relatedOrganizations")
    val _tmp_relatedOrganizations = ParkResponseJsonCodec.deserializePlaceRelatedOrganizationsList(if (_stmt.isNull(_c_relatedOrganizations)) null else _stmt.getText(_c_relatedOrganizations))
    val _tmp_isGlobalNews: String = _stmt.getText(getColumnIndexOrThrow(_stmt, "isGlobalNews"))
    // The arguments follow the same order as the insert column list.
    return NewsDataResponse(_tmp_id, _tmp_title, _tmp_newsAbstract, _tmp_url, _tmp_parkCode, _tmp_releaseDate, _tmp_image, _tmp_parkFullName, _tmp_cityName, _tmp_stateCode, _tmp_relatedOrganizations, _tmp_isGlobalNews)
  }

  public companion object {
    /**
     * No converter classes are required, because the codec functions are called directly in bind
     * and read.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
