/*
 * Keeps a Room table named Events in step with EventsDataResponse objects. It both writes rows and
 * rebuilds objects from rows. The entity-based insert and delete methods run synchronously on the
 * caller's thread through performBlocking. The SQL-based deletes and upsertAll instead return
 * RxJava Completables that do nothing until subscribed. The four read methods return Singles, and
 * each runs the same steps: prepare the SQL, resolve every column index once, then step through
 * the rows and build one entity per row. List-valued columns pass through ParkResponseJsonCodec on
 * the way out. Rows split on the text flag isGlobalEvents: the global rows are selected or pruned
 * by globalDate, and the others by parkCode.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

/**
 * Keeps the RoomDatabase passed in for every call. The three adapter fields are built once per
 * instance and reused by the entity methods. Each SQL method prepares a new statement on every run
 * and closes it in a finally block, so no statement outlives one execution.
 */
class EventDaoImpl(private val __db: RoomDatabase) : EventsDao() {
  /**
   * Shared by insertEventAndGetId and insertAll, so both single and batch inserts bind columns the
   * same way. Its SQL and conflict handling live in EventInsertAdapter.
   */
  private val __insertAdapterOfEventsDataResponse: EntityInsertAdapter<EventsDataResponse> =
      EventInsertAdapter()

  /**
   * Removes rows by matching three bound columns at once: id, date and isGlobalEvents. An entity
   * whose id exists but whose date or flag differs from the stored row deletes nothing.
   */
  private val __deleteAdapterOfEventsDataResponse: EntityDeleteOrUpdateAdapter<EventsDataResponse> =
      object : EntityDeleteOrUpdateAdapter<EventsDataResponse>() {
        // The placeholder order here must match the bind order below: 1 is id, 2 is date, 3 is
        // isGlobalEvents.
        protected override fun createQuery(): String = "DELETE FROM `Events` WHERE `id` = ? AND `date` = ? AND `isGlobalEvents` = ?"

        // Each value is bound with bindText with no null check. This depends on id, date and
        // isGlobalEvents being non-null on the entity, which matches how the read methods fetch
        // these columns with a bare getText.
        protected override fun bind(statement: SQLiteStatement, entity: EventsDataResponse) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.date)
          statement.bindText(3, entity.isGlobalEvents)
        }
      }

  /**
   * Room's upsert adapter first tries the insert adapter. When that insert fails on a uniqueness
   * conflict, it runs the update adapter for the same entity. Both halves come from
   * EventInsertAdapter2 and EventUpdateAdapter2, which are separate from the plain insert adapter
   * above.
   */
  private val __upsertAdapterOfEventsDataResponse: EntityUpsertAdapter<EventsDataResponse> =
      EntityUpsertAdapter<EventsDataResponse>(EventInsertAdapter2(), EventUpdateAdapter2())


  /**
   * Blocks the calling thread until the insert finishes. The flags ask for a writable connection
   * inside a transaction. It returns the rowid that SQLite reports for the new row.
   */
  override fun insertEventAndGetId(obj: EventsDataResponse): Long = performBlocking(__db, false, true, { _connection ->
    this.__insertAdapterOfEventsDataResponse.insertAndReturnId(_connection, obj)
  })


  /**
   * Runs synchronously in a write transaction and deletes every row whose id, date and
   * isGlobalEvents all equal the entity's. No row count is returned, so a call that matches
   * nothing ends silently.
   */
  override fun deleteEvent(obj: EventsDataResponse) {
    performBlocking(__db, false, true, { _connection ->
        this.__deleteAdapterOfEventsDataResponse.handle(_connection, obj)
    }
      )
  }

  /**
   * Inserts the whole list inside one transaction, so a failure partway through rolls back the
   * earlier rows in that call. The returned ids follow the input order, one per entity. An empty
   * list yields an empty list.
   */
  override fun insertAll(obj: List<EventsDataResponse>): List<Long> = performBlocking(__db, false, true, { _connection ->
    this.__insertAdapterOfEventsDataResponse.insertAndReturnIdsList(_connection, obj)
  })


  /**
   * Applies the three-column delete to each entity in turn, all within one transaction. Entities
   * that match no row are skipped without error.
   */
  override fun deleteAll(obj: List<EventsDataResponse>) {
    performBlocking(__db, false, true, { _connection ->
        this.__deleteAdapterOfEventsDataResponse.handleMultiple(_connection, obj)
    }
      )
  }

  /**
   * Unlike the blocking writes above, nothing touches the database until the Completable is
   * subscribed. The work then runs in one write transaction. The Completable completes on success
   * and signals an error if any insert or update throws.
   */
  override fun upsertAll(obj: List<EventsDataResponse>): Completable = RxRoom.createCompletable(__db, false, true, { _connection ->
    this.__upsertAdapterOfEventsDataResponse.upsert(_connection, obj)
  })

  /**
   * Prunes global rows from every date except the one given, which leaves a single day of global
   * events plus all park rows untouched.
   */
  override fun deleteGlobalEventsExcept(dateString: String): Completable {
    // SQLite resolves the double-quoted "true" as a text literal only because no column carries
    // that name. The match is then a plain text comparison against the stored flag. A row with a
    // NULL globalDate makes the != test unknown rather than true, so that row is kept.
    val _sql: String = "DELETE FROM Events where isGlobalEvents = \"true\" AND globalDate != ?"
    // The SQL string is fixed here, but the statement is prepared and run only on subscription.
    // Each subscription repeats the delete.
    return RxRoom.createCompletable(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder sits at position 1. SQLite parameter positions start at 1, not 0.
        _stmt.bindText(_argIndex, dateString)
        // One step call runs the whole DELETE. Because no rows are returned, the boolean result is
        // not inspected.
        _stmt.step()
      } finally {
        // The close runs even when bind or step throws. The exception still reaches the
        // Completable as an error after the statement is released.
        _stmt.close()
      }
    })
  }

  /**
   * Removes every non-global row for one park code. Global rows that share the code survive
   * because of the isGlobalEvents filter.
   */
  override fun deleteByParkCode(parkCode: String): Completable {
    // Equality with a bound parameter never matches a NULL parkCode, so park rows stored without a
    // code are not removed by this call.
    val _sql: String = "DELETE FROM Events where isGlobalEvents = \"false\" AND parkCode = ?"
    return RxRoom.createCompletable(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Deletes non-global rows for several park codes in a single statement, inside one write
   * transaction once subscribed.
   */
  override fun deleteByParkCodes(parkCode: List<String>): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list is completed by appendPlaceholders and then closed with a parenthesis. For three
    // codes the SQL ends in parkCode in (?,?,?).
    _stringBuilder.append("DELETE FROM Events where isGlobalEvents = \"false\" AND parkCode in (")
    val _inputSize: Int = parkCode.size
    // The placeholder count is taken from the list size at call time, but the values are bound
    // only at subscription. The list must not change size in between, or the bind loop and the
    // placeholders disagree.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Each subscription prepares the SQL that was built earlier. A Completable held and subscribed
    // twice therefore reuses the same placeholder count.
    return RxRoom.createCompletable(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Codes are bound in list order to positions 1, 2, 3 and so on. For ["A", "B"], A fills
        // slot 1 and B fills slot 2.
        for (_item: String in parkCode) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE for every listed code at once. Duplicate codes in the list
        // only add redundant placeholders.
        _stmt.step()
      } finally {
        // Released in finally so a failed bind or step leaves no open statement on the connection.
        _stmt.close()
      }
    })
  }

  /**
   * Reads every non-global row for one park code. The flags passed to createSingle request a
   * read-only connection without a transaction. SQLite decides the row order, since the query has
   * no ORDER BY.
   */
  override fun getByParkCode(parkCode: String): Single<List<EventsDataResponse>> {
    // SELECT * relies on the table still holding every column named in the lookups below. A rename
    // makes getColumnIndexOrThrow fail for every row-mapping call, not just one.
    val _sql: String = "SELECT * FROM Events where isGlobalEvents = \"false\" AND parkCode = ?"
    return RxRoom.createSingle(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The park code is bound before the column lookups. The lookups read the prepared
        // statement's result columns, which do not depend on bound values.
        _stmt.bindText(_argIndex, parkCode)
        // Every index is resolved once, before the loop, instead of once per row. Any missing
        // column throws here. The finally block still closes the statement, and the Single emits
        // that error.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfContactemailaddress: Int = getColumnIndexOrThrow(_stmt, "contactemailaddress")
        val _columnIndexOfContactname: Int = getColumnIndexOrThrow(_stmt, "contactname")
        val _columnIndexOfContacttelephonenumber: Int = getColumnIndexOrThrow(_stmt, "contacttelephonenumber")
        val _columnIndexOfDateend: Int = getColumnIndexOrThrow(_stmt, "dateend")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCancelleddatelist: Int = getColumnIndexOrThrow(_stmt, "cancelleddatelist")
        val _columnIndexOfDates: Int = getColumnIndexOrThrow(_stmt, "dates")
        val _columnIndexOfDatestart: Int = getColumnIndexOrThrow(_stmt, "datestart")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeeinfo: Int = getColumnIndexOrThrow(_stmt, "feeinfo")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfInfourl: Int = getColumnIndexOrThrow(_stmt, "infourl")
        val _columnIndexOfIsallday: Int = getColumnIndexOrThrow(_stmt, "isallday")
        val _columnIndexOfIsfree: Int = getColumnIndexOrThrow(_stmt, "isfree")
        val _columnIndexOfIsrecurring: Int = getColumnIndexOrThrow(_stmt, "isrecurring")
        val _columnIndexOfIsregresrequired: Int = getColumnIndexOrThrow(_stmt, "isregresrequired")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfOrganizationname: Int = getColumnIndexOrThrow(_stmt, "organizationname")
        val _columnIndexOfParkfullname: Int = getColumnIndexOrThrow(_stmt, "parkfullname")
        val _columnIndexOfPortalname: Int = getColumnIndexOrThrow(_stmt, "portalname")
        val _columnIndexOfRecurrencedateend: Int = getColumnIndexOrThrow(_stmt, "recurrencedateend")
        val _columnIndexOfRecurrencerule: Int = getColumnIndexOrThrow(_stmt, "recurrencerule")
        val _columnIndexOfRegresinfo: Int = getColumnIndexOrThrow(_stmt, "regresinfo")
        val _columnIndexOfRegresurl: Int = getColumnIndexOrThrow(_stmt, "regresurl")
        val _columnIndexOfSitecode: Int = getColumnIndexOrThrow(_stmt, "sitecode")
        val _columnIndexOfSitetype: Int = getColumnIndexOrThrow(_stmt, "sitetype")
        val _columnIndexOfSubjectname: Int = getColumnIndexOrThrow(_stmt, "subjectname")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfTimes: Int = getColumnIndexOrThrow(_stmt, "times")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTypes: Int = getColumnIndexOrThrow(_stmt, "types")
        val _columnIndexOfUpdateuser: Int = getColumnIndexOrThrow(_stmt, "updateuser")
        val _columnIndexOfDatetimeupdated: Int = getColumnIndexOrThrow(_stmt, "datetimeupdated")
        val _columnIndexOfCreateuser: Int = getColumnIndexOrThrow(_stmt, "createuser")
        val _columnIndexOfImageidlist: Int = getColumnIndexOrThrow(_stmt, "imageidlist")
        val _columnIndexOfTimeinfo: Int = getColumnIndexOrThrow(_stmt, "timeinfo")
        val _columnIndexOfCategoryid: Int = getColumnIndexOrThrow(_stmt, "categoryid")
        val _columnIndexOfEventid: Int = getColumnIndexOrThrow(_stmt, "eventid")
        val _columnIndexOfRecurrencedatestart: Int = getColumnIndexOrThrow(_stmt, "recurrencedatestart")
        val _columnIndexOfDatetimecreated: Int = getColumnIndexOrThrow(_stmt, "datetimecreated")
        val _columnIndexOfIsGlobalEvents: Int = getColumnIndexOrThrow(_stmt, "isGlobalEvents")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfGlobalDate: Int = getColumnIndexOrThrow(_stmt, "globalDate")
        // Starts empty. When no row matches, the loop never runs and the Single emits an empty
        // list rather than an error.
        val _result: MutableList<EventsDataResponse> = ArrayList<EventsDataResponse>()
        // step advances to the next row and returns false after the last one. Each pass builds
        // exactly one entity from the current row.
        while (_stmt.step()) {
          val _item: EventsDataResponse
          val _tmpId: String
          // Read with getText and no null check. This mapping treats id as a required column,
          // unlike most of the fields that follow.
          _tmpId = _stmt.getText(_columnIndexOfId)
          // Each optional column first checks isNull and only then calls getText. A database NULL
          // therefore becomes a Kotlin null instead of going through getText. The same two-step
          // pattern repeats for every nullable text field below.
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpContactEmailAddress: String?
          if (_stmt.isNull(_columnIndexOfContactemailaddress)) {
            _tmpContactEmailAddress = null
          } else {
            _tmpContactEmailAddress = _stmt.getText(_columnIndexOfContactemailaddress)
          }
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactname)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactname)
          }
          val _tmpContactTelephoneNumber: String?
          if (_stmt.isNull(_columnIndexOfContacttelephonenumber)) {
            _tmpContactTelephoneNumber = null
          } else {
            _tmpContactTelephoneNumber = _stmt.getText(_columnIndexOfContacttelephonenumber)
          }
          val _tmpDateEnd: String?
          if (_stmt.isNull(_columnIndexOfDateend)) {
            _tmpDateEnd = null
          } else {
            _tmpDateEnd = _stmt.getText(_columnIndexOfDateend)
          }
          val _tmpDate: String
          // Like id, date is read without a null check, which keeps the nullability in line with
          // the delete adapter that binds date directly.
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          // List columns are read as raw text first. The codec is called only when that text is
          // non-null, so a NULL column gives a null list instead of a codec call.
          val _tmpCancelledDateList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCancelleddatelist)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCancelleddatelist)
          }
          // A stored empty string is not NULL, so it still reaches splitCommaSeparated. The
          // codec's own rules then decide what list comes back.
          _tmpCancelledDateList = if (_tmp == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp)
          val _tmpDates: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDates)
          }
          _tmpDates = if (_tmp_1 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_1)
          val _tmpDateStart: String?
          if (_stmt.isNull(_columnIndexOfDatestart)) {
            _tmpDateStart = null
          } else {
            _tmpDateStart = _stmt.getText(_columnIndexOfDatestart)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpFeeInfo: String?
          if (_stmt.isNull(_columnIndexOfFeeinfo)) {
            _tmpFeeInfo = null
          } else {
            _tmpFeeInfo = _stmt.getText(_columnIndexOfFeeinfo)
          }
          // Images use a different path from the split lists. The raw value, which may be null,
          // goes straight to the codec without a null guard in this code.
          val _raw: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _raw = null
          } else {
            _raw = _stmt.getText(_columnIndexOfImages)
          }
          // The image list's type comes from deserializeDataImageList, so the entity receives
          // whatever that method returns for a null or empty input.
          val _tmpImages = ParkResponseJsonCodec.deserializeDataImageList(_raw)
          val _tmpInfoUrl: String?
          if (_stmt.isNull(_columnIndexOfInfourl)) {
            _tmpInfoUrl = null
          } else {
            _tmpInfoUrl = _stmt.getText(_columnIndexOfInfourl)
          }
          val _tmpIsAllDay: String?
          if (_stmt.isNull(_columnIndexOfIsallday)) {
            _tmpIsAllDay = null
          } else {
            _tmpIsAllDay = _stmt.getText(_columnIndexOfIsallday)
          }
          val _tmpIsFree: String?
          if (_stmt.isNull(_columnIndexOfIsfree)) {
            _tmpIsFree = null
          } else {
            _tmpIsFree = _stmt.getText(_columnIndexOfIsfree)
          }
          val _tmpIsRecurring: String?
          if (_stmt.isNull(_columnIndexOfIsrecurring)) {
            _tmpIsRecurring = null
          } else {
            _tmpIsRecurring = _stmt.getText(_columnIndexOfIsrecurring)
          }
          val _tmpIsRegresRequired: String?
          if (_stmt.isNull(_columnIndexOfIsregresrequired)) {
            _tmpIsRegresRequired = null
          } else {
            _tmpIsRegresRequired = _stmt.getText(_columnIndexOfIsregresrequired)
          }
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          val _tmpOrganizationname: String?
          if (_stmt.isNull(_columnIndexOfOrganizationname)) {
            _tmpOrganizationname = null
          } else {
            _tmpOrganizationname = _stmt.getText(_columnIndexOfOrganizationname)
          }
          val _tmpParkfullname: String?
          if (_stmt.isNull(_columnIndexOfParkfullname)) {
            _tmpParkfullname = null
          } else {
            _tmpParkfullname = _stmt.getText(_columnIndexOfParkfullname)
          }
          val _tmpPortalname: String?
          if (_stmt.isNull(_columnIndexOfPortalname)) {
            _tmpPortalname = null
          } else {
            _tmpPortalname = _stmt.getText(_columnIndexOfPortalname)
          }
          val _tmpRecurrencedateend: String?
          if (_stmt.isNull(_columnIndexOfRecurrencedateend)) {
            _tmpRecurrencedateend = null
          } else {
            _tmpRecurrencedateend = _stmt.getText(_columnIndexOfRecurrencedateend)
          }
          val _tmpRecurrencerule: String?
          if (_stmt.isNull(_columnIndexOfRecurrencerule)) {
            _tmpRecurrencerule = null
          } else {
            _tmpRecurrencerule = _stmt.getText(_columnIndexOfRecurrencerule)
          }
          val _tmpRegresinfo: String?
          if (_stmt.isNull(_columnIndexOfRegresinfo)) {
            _tmpRegresinfo = null
          } else {
            _tmpRegresinfo = _stmt.getText(_columnIndexOfRegresinfo)
          }
          val _tmpRegresurl: String?
          if (_stmt.isNull(_columnIndexOfRegresurl)) {
            _tmpRegresurl = null
          } else {
            _tmpRegresurl = _stmt.getText(_columnIndexOfRegresurl)
          }
          val _tmpSitecode: String?
          if (_stmt.isNull(_columnIndexOfSitecode)) {
            _tmpSitecode = null
          } else {
            _tmpSitecode = _stmt.getText(_columnIndexOfSitecode)
          }
          val _tmpSitetype: String?
          if (_stmt.isNull(_columnIndexOfSitetype)) {
            _tmpSitetype = null
          } else {
            _tmpSitetype = _stmt.getText(_columnIndexOfSitetype)
          }
          val _tmpSubjectname: String?
          if (_stmt.isNull(_columnIndexOfSubjectname)) {
            _tmpSubjectname = null
          } else {
            _tmpSubjectname = _stmt.getText(_columnIndexOfSubjectname)
          }
          val _tmpTags: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTags)
          }
          _tmpTags = if (_tmp_2 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_2)
          val _raw_1: String?
          if (_stmt.isNull(_columnIndexOfTimes)) {
            _raw_1 = null
          } else {
            _raw_1 = _stmt.getText(_columnIndexOfTimes)
          }
          // Times are decoded the same way as images. The nullable raw text is handed to the codec
          // and its result is passed on unchanged.
          val _tmpTimes = ParkResponseJsonCodec.deserializeEventsDataTimesList(_raw_1)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTypes: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfTypes)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTypes)
          }
          // Types follow the same guarded split as tags, cancelled dates and dates. The same four
          // list columns are handled identically in every read method in this class.
          _tmpTypes = if (_tmp_3 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_3)
          val _tmpUpdateuser: String?
          if (_stmt.isNull(_columnIndexOfUpdateuser)) {
            _tmpUpdateuser = null
          } else {
            _tmpUpdateuser = _stmt.getText(_columnIndexOfUpdateuser)
          }
          val _tmpDatetimeupdated: String?
          if (_stmt.isNull(_columnIndexOfDatetimeupdated)) {
            _tmpDatetimeupdated = null
          } else {
            _tmpDatetimeupdated = _stmt.getText(_columnIndexOfDatetimeupdated)
          }
          val _tmpCreateuser: String?
          if (_stmt.isNull(_columnIndexOfCreateuser)) {
            _tmpCreateuser = null
          } else {
            _tmpCreateuser = _stmt.getText(_columnIndexOfCreateuser)
          }
          val _tmpImageidlist: String?
          if (_stmt.isNull(_columnIndexOfImageidlist)) {
            _tmpImageidlist = null
          } else {
            _tmpImageidlist = _stmt.getText(_columnIndexOfImageidlist)
          }
          val _tmpTimeinfo: String?
          if (_stmt.isNull(_columnIndexOfTimeinfo)) {
            _tmpTimeinfo = null
          } else {
            _tmpTimeinfo = _stmt.getText(_columnIndexOfTimeinfo)
          }
          val _tmpCategoryid: String?
          if (_stmt.isNull(_columnIndexOfCategoryid)) {
            _tmpCategoryid = null
          } else {
            _tmpCategoryid = _stmt.getText(_columnIndexOfCategoryid)
          }
          val _tmpEventid: String?
          if (_stmt.isNull(_columnIndexOfEventid)) {
            _tmpEventid = null
          } else {
            _tmpEventid = _stmt.getText(_columnIndexOfEventid)
          }
          val _tmpRecurrencedatestart: String?
          if (_stmt.isNull(_columnIndexOfRecurrencedatestart)) {
            _tmpRecurrencedatestart = null
          } else {
            _tmpRecurrencedatestart = _stmt.getText(_columnIndexOfRecurrencedatestart)
          }
          val _tmpDatetimecreated: String?
          if (_stmt.isNull(_columnIndexOfDatetimecreated)) {
            _tmpDatetimecreated = null
          } else {
            _tmpDatetimecreated = _stmt.getText(_columnIndexOfDatetimecreated)
          }
          val _tmpIsGlobalEvents: String
          // The flag is read as required text. It is the same value that the WHERE clause of this
          // query already fixed to the text false.
          _tmpIsGlobalEvents = _stmt.getText(_columnIndexOfIsGlobalEvents)
          val _tmpParkCode: String?
          if (_stmt.isNull(_columnIndexOfParkCode)) {
            _tmpParkCode = null
          } else {
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          }
          val _tmpPosition: Int
          // The column is read as a Long and narrowed with toInt, which keeps only the low 32
          // bits. A stored 4294967297 would come back as 1.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpGlobalDate: String
          // globalDate is read without a null check. Every row reaching this line must therefore
          // hold a non-null value, including non-global rows like the ones this query selects.
          _tmpGlobalDate = _stmt.getText(_columnIndexOfGlobalDate)
          // The constructor arguments are positional. Their order must follow EventsDataResponse's
          // parameter list exactly, because adjacent String? fields would silently swap if
          // reordered.
          _item = EventsDataResponse(_tmpId,_tmpCategory,_tmpContactEmailAddress,_tmpContactName,_tmpContactTelephoneNumber,_tmpDateEnd,_tmpDate,_tmpCancelledDateList,_tmpDates,_tmpDateStart,_tmpDescription,_tmpFeeInfo,_tmpImages,_tmpInfoUrl,_tmpIsAllDay,_tmpIsFree,_tmpIsRecurring,_tmpIsRegresRequired,_tmpLatitude,_tmpLocation,_tmpLongitude,_tmpOrganizationname,_tmpParkfullname,_tmpPortalname,_tmpRecurrencedateend,_tmpRecurrencerule,_tmpRegresinfo,_tmpRegresurl,_tmpSitecode,_tmpSitetype,_tmpSubjectname,_tmpTags,_tmpTimes,_tmpTitle,_tmpTypes,_tmpUpdateuser,_tmpDatetimeupdated,_tmpCreateuser,_tmpImageidlist,_tmpTimeinfo,_tmpCategoryid,_tmpEventid,_tmpRecurrencedatestart,_tmpDatetimecreated,_tmpIsGlobalEvents,_tmpParkCode,_tmpPosition,_tmpGlobalDate)
          _result.add(_item)
        }
        // Returns from the createSingle lambda, not from getByParkCode, so the list becomes the
        // Single's success value.
        return@createSingle _result
      } finally {
        // Closing in finally covers the early exit through return@createSingle as well as any
        // exception during mapping.
        _stmt.close()
      }
    })
  }

  /**
   * Looks up rows by id but returns a list. The delete key also includes date and isGlobalEvents,
   * so several rows can share one id, and every one of them is returned.
   */
  override fun getById(id: String): Single<List<EventsDataResponse>> {
    // No isGlobalEvents filter applies here, so global and park rows with the given id are both
    // included.
    val _sql: String = "SELECT * FROM Events where id = ?"
    // A read-only Single, like the other queries. Each subscription runs the SELECT again and
    // reflects the table at that moment.
    return RxRoom.createSingle(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound to the only placeholder. The mapping code below it repeats the park-code
        // query field for field.
        _stmt.bindText(_argIndex, id)
        // Indices are looked up again for this statement rather than shared with the other
        // queries, because each prepared statement exposes its own result columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfContactemailaddress: Int = getColumnIndexOrThrow(_stmt, "contactemailaddress")
        val _columnIndexOfContactname: Int = getColumnIndexOrThrow(_stmt, "contactname")
        val _columnIndexOfContacttelephonenumber: Int = getColumnIndexOrThrow(_stmt, "contacttelephonenumber")
        val _columnIndexOfDateend: Int = getColumnIndexOrThrow(_stmt, "dateend")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCancelleddatelist: Int = getColumnIndexOrThrow(_stmt, "cancelleddatelist")
        val _columnIndexOfDates: Int = getColumnIndexOrThrow(_stmt, "dates")
        val _columnIndexOfDatestart: Int = getColumnIndexOrThrow(_stmt, "datestart")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeeinfo: Int = getColumnIndexOrThrow(_stmt, "feeinfo")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfInfourl: Int = getColumnIndexOrThrow(_stmt, "infourl")
        val _columnIndexOfIsallday: Int = getColumnIndexOrThrow(_stmt, "isallday")
        val _columnIndexOfIsfree: Int = getColumnIndexOrThrow(_stmt, "isfree")
        val _columnIndexOfIsrecurring: Int = getColumnIndexOrThrow(_stmt, "isrecurring")
        val _columnIndexOfIsregresrequired: Int = getColumnIndexOrThrow(_stmt, "isregresrequired")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfOrganizationname: Int = getColumnIndexOrThrow(_stmt, "organizationname")
        val _columnIndexOfParkfullname: Int = getColumnIndexOrThrow(_stmt, "parkfullname")
        val _columnIndexOfPortalname: Int = getColumnIndexOrThrow(_stmt, "portalname")
        val _columnIndexOfRecurrencedateend: Int = getColumnIndexOrThrow(_stmt, "recurrencedateend")
        val _columnIndexOfRecurrencerule: Int = getColumnIndexOrThrow(_stmt, "recurrencerule")
        val _columnIndexOfRegresinfo: Int = getColumnIndexOrThrow(_stmt, "regresinfo")
        val _columnIndexOfRegresurl: Int = getColumnIndexOrThrow(_stmt, "regresurl")
        val _columnIndexOfSitecode: Int = getColumnIndexOrThrow(_stmt, "sitecode")
        val _columnIndexOfSitetype: Int = getColumnIndexOrThrow(_stmt, "sitetype")
        val _columnIndexOfSubjectname: Int = getColumnIndexOrThrow(_stmt, "subjectname")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfTimes: Int = getColumnIndexOrThrow(_stmt, "times")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTypes: Int = getColumnIndexOrThrow(_stmt, "types")
        val _columnIndexOfUpdateuser: Int = getColumnIndexOrThrow(_stmt, "updateuser")
        val _columnIndexOfDatetimeupdated: Int = getColumnIndexOrThrow(_stmt, "datetimeupdated")
        val _columnIndexOfCreateuser: Int = getColumnIndexOrThrow(_stmt, "createuser")
        val _columnIndexOfImageidlist: Int = getColumnIndexOrThrow(_stmt, "imageidlist")
        val _columnIndexOfTimeinfo: Int = getColumnIndexOrThrow(_stmt, "timeinfo")
        val _columnIndexOfCategoryid: Int = getColumnIndexOrThrow(_stmt, "categoryid")
        val _columnIndexOfEventid: Int = getColumnIndexOrThrow(_stmt, "eventid")
        val _columnIndexOfRecurrencedatestart: Int = getColumnIndexOrThrow(_stmt, "recurrencedatestart")
        val _columnIndexOfDatetimecreated: Int = getColumnIndexOrThrow(_stmt, "datetimecreated")
        val _columnIndexOfIsGlobalEvents: Int = getColumnIndexOrThrow(_stmt, "isGlobalEvents")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfGlobalDate: Int = getColumnIndexOrThrow(_stmt, "globalDate")
        // An empty list here means no row had this id. Callers see an empty success rather than an
        // error.
        val _result: MutableList<EventsDataResponse> = ArrayList<EventsDataResponse>()
        while (_stmt.step()) {
          val _item: EventsDataResponse
          val _tmpId: String
          // The id read back always equals the bound argument, since the WHERE clause compares it
          // for equality.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpContactEmailAddress: String?
          if (_stmt.isNull(_columnIndexOfContactemailaddress)) {
            _tmpContactEmailAddress = null
          } else {
            _tmpContactEmailAddress = _stmt.getText(_columnIndexOfContactemailaddress)
          }
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactname)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactname)
          }
          val _tmpContactTelephoneNumber: String?
          if (_stmt.isNull(_columnIndexOfContacttelephonenumber)) {
            _tmpContactTelephoneNumber = null
          } else {
            _tmpContactTelephoneNumber = _stmt.getText(_columnIndexOfContacttelephonenumber)
          }
          val _tmpDateEnd: String?
          if (_stmt.isNull(_columnIndexOfDateend)) {
            _tmpDateEnd = null
          } else {
            _tmpDateEnd = _stmt.getText(_columnIndexOfDateend)
          }
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpCancelledDateList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCancelleddatelist)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCancelleddatelist)
          }
          // A NULL cancelled-date column stays null in the entity and never reaches the codec, the
          // same rule as in the other read methods.
          _tmpCancelledDateList = if (_tmp == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp)
          val _tmpDates: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDates)
          }
          _tmpDates = if (_tmp_1 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_1)
          val _tmpDateStart: String?
          if (_stmt.isNull(_columnIndexOfDatestart)) {
            _tmpDateStart = null
          } else {
            _tmpDateStart = _stmt.getText(_columnIndexOfDatestart)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpFeeInfo: String?
          if (_stmt.isNull(_columnIndexOfFeeinfo)) {
            _tmpFeeInfo = null
          } else {
            _tmpFeeInfo = _stmt.getText(_columnIndexOfFeeinfo)
          }
          val _raw: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _raw = null
          } else {
            _raw = _stmt.getText(_columnIndexOfImages)
          }
          // The images column is decoded with the same codec call as in getByParkCode, so both
          // paths build equal objects from equal rows.
          val _tmpImages = ParkResponseJsonCodec.deserializeDataImageList(_raw)
          val _tmpInfoUrl: String?
          if (_stmt.isNull(_columnIndexOfInfourl)) {
            _tmpInfoUrl = null
          } else {
            _tmpInfoUrl = _stmt.getText(_columnIndexOfInfourl)
          }
          val _tmpIsAllDay: String?
          if (_stmt.isNull(_columnIndexOfIsallday)) {
            _tmpIsAllDay = null
          } else {
            _tmpIsAllDay = _stmt.getText(_columnIndexOfIsallday)
          }
          val _tmpIsFree: String?
          if (_stmt.isNull(_columnIndexOfIsfree)) {
            _tmpIsFree = null
          } else {
            _tmpIsFree = _stmt.getText(_columnIndexOfIsfree)
          }
          val _tmpIsRecurring: String?
          if (_stmt.isNull(_columnIndexOfIsrecurring)) {
            _tmpIsRecurring = null
          } else {
            _tmpIsRecurring = _stmt.getText(_columnIndexOfIsrecurring)
          }
          val _tmpIsRegresRequired: String?
          if (_stmt.isNull(_columnIndexOfIsregresrequired)) {
            _tmpIsRegresRequired = null
          } else {
            _tmpIsRegresRequired = _stmt.getText(_columnIndexOfIsregresrequired)
          }
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          val _tmpOrganizationname: String?
          if (_stmt.isNull(_columnIndexOfOrganizationname)) {
            _tmpOrganizationname = null
          } else {
            _tmpOrganizationname = _stmt.getText(_columnIndexOfOrganizationname)
          }
          val _tmpParkfullname: String?
          if (_stmt.isNull(_columnIndexOfParkfullname)) {
            _tmpParkfullname = null
          } else {
            _tmpParkfullname = _stmt.getText(_columnIndexOfParkfullname)
          }
          val _tmpPortalname: String?
          if (_stmt.isNull(_columnIndexOfPortalname)) {
            _tmpPortalname = null
          } else {
            _tmpPortalname = _stmt.getText(_columnIndexOfPortalname)
          }
          val _tmpRecurrencedateend: String?
          if (_stmt.isNull(_columnIndexOfRecurrencedateend)) {
            _tmpRecurrencedateend = null
          } else {
            _tmpRecurrencedateend = _stmt.getText(_columnIndexOfRecurrencedateend)
          }
          val _tmpRecurrencerule: String?
          if (_stmt.isNull(_columnIndexOfRecurrencerule)) {
            _tmpRecurrencerule = null
          } else {
            _tmpRecurrencerule = _stmt.getText(_columnIndexOfRecurrencerule)
          }
          val _tmpRegresinfo: String?
          if (_stmt.isNull(_columnIndexOfRegresinfo)) {
            _tmpRegresinfo = null
          } else {
            _tmpRegresinfo = _stmt.getText(_columnIndexOfRegresinfo)
          }
          val _tmpRegresurl: String?
          if (_stmt.isNull(_columnIndexOfRegresurl)) {
            _tmpRegresurl = null
          } else {
            _tmpRegresurl = _stmt.getText(_columnIndexOfRegresurl)
          }
          val _tmpSitecode: String?
          if (_stmt.isNull(_columnIndexOfSitecode)) {
            _tmpSitecode = null
          } else {
            _tmpSitecode = _stmt.getText(_columnIndexOfSitecode)
          }
          val _tmpSitetype: String?
          if (_stmt.isNull(_columnIndexOfSitetype)) {
            _tmpSitetype = null
          } else {
            _tmpSitetype = _stmt.getText(_columnIndexOfSitetype)
          }
          val _tmpSubjectname: String?
          if (_stmt.isNull(_columnIndexOfSubjectname)) {
            _tmpSubjectname = null
          } else {
            _tmpSubjectname = _stmt.getText(_columnIndexOfSubjectname)
          }
          val _tmpTags: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTags)
          }
          _tmpTags = if (_tmp_2 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_2)
          val _raw_1: String?
          if (_stmt.isNull(_columnIndexOfTimes)) {
            _raw_1 = null
          } else {
            _raw_1 = _stmt.getText(_columnIndexOfTimes)
          }
          val _tmpTimes = ParkResponseJsonCodec.deserializeEventsDataTimesList(_raw_1)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTypes: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfTypes)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTypes)
          }
          _tmpTypes = if (_tmp_3 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_3)
          val _tmpUpdateuser: String?
          if (_stmt.isNull(_columnIndexOfUpdateuser)) {
            _tmpUpdateuser = null
          } else {
            _tmpUpdateuser = _stmt.getText(_columnIndexOfUpdateuser)
          }
          val _tmpDatetimeupdated: String?
          if (_stmt.isNull(_columnIndexOfDatetimeupdated)) {
            _tmpDatetimeupdated = null
          } else {
            _tmpDatetimeupdated = _stmt.getText(_columnIndexOfDatetimeupdated)
          }
          val _tmpCreateuser: String?
          if (_stmt.isNull(_columnIndexOfCreateuser)) {
            _tmpCreateuser = null
          } else {
            _tmpCreateuser = _stmt.getText(_columnIndexOfCreateuser)
          }
          val _tmpImageidlist: String?
          if (_stmt.isNull(_columnIndexOfImageidlist)) {
            _tmpImageidlist = null
          } else {
            _tmpImageidlist = _stmt.getText(_columnIndexOfImageidlist)
          }
          val _tmpTimeinfo: String?
          if (_stmt.isNull(_columnIndexOfTimeinfo)) {
            _tmpTimeinfo = null
          } else {
            _tmpTimeinfo = _stmt.getText(_columnIndexOfTimeinfo)
          }
          val _tmpCategoryid: String?
          if (_stmt.isNull(_columnIndexOfCategoryid)) {
            _tmpCategoryid = null
          } else {
            _tmpCategoryid = _stmt.getText(_columnIndexOfCategoryid)
          }
          val _tmpEventid: String?
          if (_stmt.isNull(_columnIndexOfEventid)) {
            _tmpEventid = null
          } else {
            _tmpEventid = _stmt.getText(_columnIndexOfEventid)
          }
          val _tmpRecurrencedatestart: String?
          if (_stmt.isNull(_columnIndexOfRecurrencedatestart)) {
            _tmpRecurrencedatestart = null
          } else {
            _tmpRecurrencedatestart = _stmt.getText(_columnIndexOfRecurrencedatestart)
          }
          val _tmpDatetimecreated: String?
          if (_stmt.isNull(_columnIndexOfDatetimecreated)) {
            _tmpDatetimecreated = null
          } else {
            _tmpDatetimecreated = _stmt.getText(_columnIndexOfDatetimecreated)
          }
          val _tmpIsGlobalEvents: String
          // In this query the flag can hold either text value, because the WHERE clause filters on
          // id alone.
          _tmpIsGlobalEvents = _stmt.getText(_columnIndexOfIsGlobalEvents)
          val _tmpParkCode: String?
          if (_stmt.isNull(_columnIndexOfParkCode)) {
            _tmpParkCode = null
          } else {
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          }
          val _tmpPosition: Int
          // Same narrowing rule as elsewhere: a position stored outside the Int range loses its
          // high bits on the way out.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpGlobalDate: String
          _tmpGlobalDate = _stmt.getText(_columnIndexOfGlobalDate)
          // The argument order must stay identical to the other read methods so that one row
          // always maps to the same object, whichever query loaded it.
          _item = EventsDataResponse(_tmpId,_tmpCategory,_tmpContactEmailAddress,_tmpContactName,_tmpContactTelephoneNumber,_tmpDateEnd,_tmpDate,_tmpCancelledDateList,_tmpDates,_tmpDateStart,_tmpDescription,_tmpFeeInfo,_tmpImages,_tmpInfoUrl,_tmpIsAllDay,_tmpIsFree,_tmpIsRecurring,_tmpIsRegresRequired,_tmpLatitude,_tmpLocation,_tmpLongitude,_tmpOrganizationname,_tmpParkfullname,_tmpPortalname,_tmpRecurrencedateend,_tmpRecurrencerule,_tmpRegresinfo,_tmpRegresurl,_tmpSitecode,_tmpSitetype,_tmpSubjectname,_tmpTags,_tmpTimes,_tmpTitle,_tmpTypes,_tmpUpdateuser,_tmpDatetimeupdated,_tmpCreateuser,_tmpImageidlist,_tmpTimeinfo,_tmpCategoryid,_tmpEventid,_tmpRecurrencedatestart,_tmpDatetimecreated,_tmpIsGlobalEvents,_tmpParkCode,_tmpPosition,_tmpGlobalDate)
          _result.add(_item)
        }
        // Hands the collected rows to the Single. SQLite decides their order, since this query has
        // no ORDER BY.
        return@createSingle _result
      } finally {
        // Released after the rows have been copied into entities, so no returned object holds a
        // reference to the statement.
        _stmt.close()
      }
    })
  }

  /**
   * Fetches rows for many ids with one SELECT. Rows for ids that are absent are simply missing
   * from the result, and ids shared by several rows return all of them.
   */
  override fun getByIds(ids: List<String>): Single<List<EventsDataResponse>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The prefix is completed with one placeholder per id. For ids ["a", "b", "c"], the final SQL
    // ends in id in (?,?,?).
    _stringBuilder.append("SELECT * FROM Events where id in (")
    val _inputSize: Int = ids.size
    // The size is captured here when the Single is created. Binding happens later, at
    // subscription, by iterating the same list object.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createSingle(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds ids in list order from position 1. Duplicate ids add extra placeholders but cannot
        // produce duplicate rows, since each row is tested once against the IN list.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Resolved only after binding, matching the order used by the other read methods. Neither
        // order affects the indices.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfContactemailaddress: Int = getColumnIndexOrThrow(_stmt, "contactemailaddress")
        val _columnIndexOfContactname: Int = getColumnIndexOrThrow(_stmt, "contactname")
        val _columnIndexOfContacttelephonenumber: Int = getColumnIndexOrThrow(_stmt, "contacttelephonenumber")
        val _columnIndexOfDateend: Int = getColumnIndexOrThrow(_stmt, "dateend")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCancelleddatelist: Int = getColumnIndexOrThrow(_stmt, "cancelleddatelist")
        val _columnIndexOfDates: Int = getColumnIndexOrThrow(_stmt, "dates")
        val _columnIndexOfDatestart: Int = getColumnIndexOrThrow(_stmt, "datestart")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeeinfo: Int = getColumnIndexOrThrow(_stmt, "feeinfo")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfInfourl: Int = getColumnIndexOrThrow(_stmt, "infourl")
        val _columnIndexOfIsallday: Int = getColumnIndexOrThrow(_stmt, "isallday")
        val _columnIndexOfIsfree: Int = getColumnIndexOrThrow(_stmt, "isfree")
        val _columnIndexOfIsrecurring: Int = getColumnIndexOrThrow(_stmt, "isrecurring")
        val _columnIndexOfIsregresrequired: Int = getColumnIndexOrThrow(_stmt, "isregresrequired")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfOrganizationname: Int = getColumnIndexOrThrow(_stmt, "organizationname")
        val _columnIndexOfParkfullname: Int = getColumnIndexOrThrow(_stmt, "parkfullname")
        val _columnIndexOfPortalname: Int = getColumnIndexOrThrow(_stmt, "portalname")
        val _columnIndexOfRecurrencedateend: Int = getColumnIndexOrThrow(_stmt, "recurrencedateend")
        val _columnIndexOfRecurrencerule: Int = getColumnIndexOrThrow(_stmt, "recurrencerule")
        val _columnIndexOfRegresinfo: Int = getColumnIndexOrThrow(_stmt, "regresinfo")
        val _columnIndexOfRegresurl: Int = getColumnIndexOrThrow(_stmt, "regresurl")
        val _columnIndexOfSitecode: Int = getColumnIndexOrThrow(_stmt, "sitecode")
        val _columnIndexOfSitetype: Int = getColumnIndexOrThrow(_stmt, "sitetype")
        val _columnIndexOfSubjectname: Int = getColumnIndexOrThrow(_stmt, "subjectname")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfTimes: Int = getColumnIndexOrThrow(_stmt, "times")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTypes: Int = getColumnIndexOrThrow(_stmt, "types")
        val _columnIndexOfUpdateuser: Int = getColumnIndexOrThrow(_stmt, "updateuser")
        val _columnIndexOfDatetimeupdated: Int = getColumnIndexOrThrow(_stmt, "datetimeupdated")
        val _columnIndexOfCreateuser: Int = getColumnIndexOrThrow(_stmt, "createuser")
        val _columnIndexOfImageidlist: Int = getColumnIndexOrThrow(_stmt, "imageidlist")
        val _columnIndexOfTimeinfo: Int = getColumnIndexOrThrow(_stmt, "timeinfo")
        val _columnIndexOfCategoryid: Int = getColumnIndexOrThrow(_stmt, "categoryid")
        val _columnIndexOfEventid: Int = getColumnIndexOrThrow(_stmt, "eventid")
        val _columnIndexOfRecurrencedatestart: Int = getColumnIndexOrThrow(_stmt, "recurrencedatestart")
        val _columnIndexOfDatetimecreated: Int = getColumnIndexOrThrow(_stmt, "datetimecreated")
        val _columnIndexOfIsGlobalEvents: Int = getColumnIndexOrThrow(_stmt, "isGlobalEvents")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfGlobalDate: Int = getColumnIndexOrThrow(_stmt, "globalDate")
        // Result order follows SQLite's scan rather than the order of ids, so callers needing
        // input order must sort or map the list themselves.
        val _result: MutableList<EventsDataResponse> = ArrayList<EventsDataResponse>()
        while (_stmt.step()) {
          // Named _item_1 because _item is already taken by the bind loop variable above, and both
          // sit inside the same lambda.
          val _item_1: EventsDataResponse
          val _tmpId: String
          // As in the other readers, id is read as required text straight from the current row.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpContactEmailAddress: String?
          if (_stmt.isNull(_columnIndexOfContactemailaddress)) {
            _tmpContactEmailAddress = null
          } else {
            _tmpContactEmailAddress = _stmt.getText(_columnIndexOfContactemailaddress)
          }
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactname)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactname)
          }
          val _tmpContactTelephoneNumber: String?
          if (_stmt.isNull(_columnIndexOfContacttelephonenumber)) {
            _tmpContactTelephoneNumber = null
          } else {
            _tmpContactTelephoneNumber = _stmt.getText(_columnIndexOfContacttelephonenumber)
          }
          val _tmpDateEnd: String?
          if (_stmt.isNull(_columnIndexOfDateend)) {
            _tmpDateEnd = null
          } else {
            _tmpDateEnd = _stmt.getText(_columnIndexOfDateend)
          }
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpCancelledDateList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCancelleddatelist)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCancelleddatelist)
          }
          // A NULL cancelled-date list comes back as null, not as an empty list, here as in every
          // reader.
          _tmpCancelledDateList = if (_tmp == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp)
          val _tmpDates: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDates)
          }
          _tmpDates = if (_tmp_1 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_1)
          val _tmpDateStart: String?
          if (_stmt.isNull(_columnIndexOfDatestart)) {
            _tmpDateStart = null
          } else {
            _tmpDateStart = _stmt.getText(_columnIndexOfDatestart)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpFeeInfo: String?
          if (_stmt.isNull(_columnIndexOfFeeinfo)) {
            _tmpFeeInfo = null
          } else {
            _tmpFeeInfo = _stmt.getText(_columnIndexOfFeeinfo)
          }
          val _raw: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _raw = null
          } else {
            _raw = _stmt.getText(_columnIndexOfImages)
          }
          // Image decoding matches the other queries, so getByIds and getById produce identical
          // objects for the same row.
          val _tmpImages = ParkResponseJsonCodec.deserializeDataImageList(_raw)
          val _tmpInfoUrl: String?
          if (_stmt.isNull(_columnIndexOfInfourl)) {
            _tmpInfoUrl = null
          } else {
            _tmpInfoUrl = _stmt.getText(_columnIndexOfInfourl)
          }
          val _tmpIsAllDay: String?
          if (_stmt.isNull(_columnIndexOfIsallday)) {
            _tmpIsAllDay = null
          } else {
            _tmpIsAllDay = _stmt.getText(_columnIndexOfIsallday)
          }
          val _tmpIsFree: String?
          if (_stmt.isNull(_columnIndexOfIsfree)) {
            _tmpIsFree = null
          } else {
            _tmpIsFree = _stmt.getText(_columnIndexOfIsfree)
          }
          val _tmpIsRecurring: String?
          if (_stmt.isNull(_columnIndexOfIsrecurring)) {
            _tmpIsRecurring = null
          } else {
            _tmpIsRecurring = _stmt.getText(_columnIndexOfIsrecurring)
          }
          val _tmpIsRegresRequired: String?
          if (_stmt.isNull(_columnIndexOfIsregresrequired)) {
            _tmpIsRegresRequired = null
          } else {
            _tmpIsRegresRequired = _stmt.getText(_columnIndexOfIsregresrequired)
          }
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          val _tmpOrganizationname: String?
          if (_stmt.isNull(_columnIndexOfOrganizationname)) {
            _tmpOrganizationname = null
          } else {
            _tmpOrganizationname = _stmt.getText(_columnIndexOfOrganizationname)
          }
          val _tmpParkfullname: String?
          if (_stmt.isNull(_columnIndexOfParkfullname)) {
            _tmpParkfullname = null
          } else {
            _tmpParkfullname = _stmt.getText(_columnIndexOfParkfullname)
          }
          val _tmpPortalname: String?
          if (_stmt.isNull(_columnIndexOfPortalname)) {
            _tmpPortalname = null
          } else {
            _tmpPortalname = _stmt.getText(_columnIndexOfPortalname)
          }
          val _tmpRecurrencedateend: String?
          if (_stmt.isNull(_columnIndexOfRecurrencedateend)) {
            _tmpRecurrencedateend = null
          } else {
            _tmpRecurrencedateend = _stmt.getText(_columnIndexOfRecurrencedateend)
          }
          val _tmpRecurrencerule: String?
          if (_stmt.isNull(_columnIndexOfRecurrencerule)) {
            _tmpRecurrencerule = null
          } else {
            _tmpRecurrencerule = _stmt.getText(_columnIndexOfRecurrencerule)
          }
          val _tmpRegresinfo: String?
          if (_stmt.isNull(_columnIndexOfRegresinfo)) {
            _tmpRegresinfo = null
          } else {
            _tmpRegresinfo = _stmt.getText(_columnIndexOfRegresinfo)
          }
          val _tmpRegresurl: String?
          if (_stmt.isNull(_columnIndexOfRegresurl)) {
            _tmpRegresurl = null
          } else {
            _tmpRegresurl = _stmt.getText(_columnIndexOfRegresurl)
          }
          val _tmpSitecode: String?
          if (_stmt.isNull(_columnIndexOfSitecode)) {
            _tmpSitecode = null
          } else {
            _tmpSitecode = _stmt.getText(_columnIndexOfSitecode)
          }
          val _tmpSitetype: String?
          if (_stmt.isNull(_columnIndexOfSitetype)) {
            _tmpSitetype = null
          } else {
            _tmpSitetype = _stmt.getText(_columnIndexOfSitetype)
          }
          val _tmpSubjectname: String?
          if (_stmt.isNull(_columnIndexOfSubjectname)) {
            _tmpSubjectname = null
          } else {
            _tmpSubjectname = _stmt.getText(_columnIndexOfSubjectname)
          }
          val _tmpTags: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTags)
          }
          _tmpTags = if (_tmp_2 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_2)
          val _raw_1: String?
          if (_stmt.isNull(_columnIndexOfTimes)) {
            _raw_1 = null
          } else {
            _raw_1 = _stmt.getText(_columnIndexOfTimes)
          }
          // The times column follows the same unguarded codec call as images.
          val _tmpTimes = ParkResponseJsonCodec.deserializeEventsDataTimesList(_raw_1)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTypes: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfTypes)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTypes)
          }
          _tmpTypes = if (_tmp_3 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_3)
          val _tmpUpdateuser: String?
          if (_stmt.isNull(_columnIndexOfUpdateuser)) {
            _tmpUpdateuser = null
          } else {
            _tmpUpdateuser = _stmt.getText(_columnIndexOfUpdateuser)
          }
          val _tmpDatetimeupdated: String?
          if (_stmt.isNull(_columnIndexOfDatetimeupdated)) {
            _tmpDatetimeupdated = null
          } else {
            _tmpDatetimeupdated = _stmt.getText(_columnIndexOfDatetimeupdated)
          }
          val _tmpCreateuser: String?
          if (_stmt.isNull(_columnIndexOfCreateuser)) {
            _tmpCreateuser = null
          } else {
            _tmpCreateuser = _stmt.getText(_columnIndexOfCreateuser)
          }
          val _tmpImageidlist: String?
          if (_stmt.isNull(_columnIndexOfImageidlist)) {
            _tmpImageidlist = null
          } else {
            _tmpImageidlist = _stmt.getText(_columnIndexOfImageidlist)
          }
          val _tmpTimeinfo: String?
          if (_stmt.isNull(_columnIndexOfTimeinfo)) {
            _tmpTimeinfo = null
          } else {
            _tmpTimeinfo = _stmt.getText(_columnIndexOfTimeinfo)
          }
          val _tmpCategoryid: String?
          if (_stmt.isNull(_columnIndexOfCategoryid)) {
            _tmpCategoryid = null
          } else {
            _tmpCategoryid = _stmt.getText(_columnIndexOfCategoryid)
          }
          val _tmpEventid: String?
          if (_stmt.isNull(_columnIndexOfEventid)) {
            _tmpEventid = null
          } else {
            _tmpEventid = _stmt.getText(_columnIndexOfEventid)
          }
          val _tmpRecurrencedatestart: String?
          if (_stmt.isNull(_columnIndexOfRecurrencedatestart)) {
            _tmpRecurrencedatestart = null
          } else {
            _tmpRecurrencedatestart = _stmt.getText(_columnIndexOfRecurrencedatestart)
          }
          val _tmpDatetimecreated: String?
          if (_stmt.isNull(_columnIndexOfDatetimecreated)) {
            _tmpDatetimecreated = null
          } else {
            _tmpDatetimecreated = _stmt.getText(_columnIndexOfDatetimecreated)
          }
          val _tmpIsGlobalEvents: String
          _tmpIsGlobalEvents = _stmt.getText(_columnIndexOfIsGlobalEvents)
          val _tmpParkCode: String?
          if (_stmt.isNull(_columnIndexOfParkCode)) {
            _tmpParkCode = null
          } else {
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          }
          val _tmpPosition: Int
          // Position is narrowed to Int in the same way here, with the same loss of high bits on
          // very large stored values.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpGlobalDate: String
          _tmpGlobalDate = _stmt.getText(_columnIndexOfGlobalDate)
          // Built from the same positional argument list as the other readers. Any change to the
          // entity constructor has to be applied to all four copies.
          _item_1 = EventsDataResponse(_tmpId,_tmpCategory,_tmpContactEmailAddress,_tmpContactName,_tmpContactTelephoneNumber,_tmpDateEnd,_tmpDate,_tmpCancelledDateList,_tmpDates,_tmpDateStart,_tmpDescription,_tmpFeeInfo,_tmpImages,_tmpInfoUrl,_tmpIsAllDay,_tmpIsFree,_tmpIsRecurring,_tmpIsRegresRequired,_tmpLatitude,_tmpLocation,_tmpLongitude,_tmpOrganizationname,_tmpParkfullname,_tmpPortalname,_tmpRecurrencedateend,_tmpRecurrencerule,_tmpRegresinfo,_tmpRegresurl,_tmpSitecode,_tmpSitetype,_tmpSubjectname,_tmpTags,_tmpTimes,_tmpTitle,_tmpTypes,_tmpUpdateuser,_tmpDatetimeupdated,_tmpCreateuser,_tmpImageidlist,_tmpTimeinfo,_tmpCategoryid,_tmpEventid,_tmpRecurrencedatestart,_tmpDatetimecreated,_tmpIsGlobalEvents,_tmpParkCode,_tmpPosition,_tmpGlobalDate)
          _result.add(_item_1)
        }
        // Returns every matched row for the requested ids as the Single's value. An empty id list
        // produces an empty result.
        return@createSingle _result
      } finally {
        // Closed in finally after the loop, whether mapping finished or threw partway through the
        // rows.
        _stmt.close()
      }
    })
  }

  /**
   * Returns a slice of one day's global rows, ordered by the stored position column so that
   * repeated calls see a stable order.
   */
  override fun getGlobalEventsByDate(
    dateString: String,
    page: Int,
    pageSize: Int,
  ): Single<List<EventsDataResponse>> {
    // ORDER BY runs before LIMIT and OFFSET, so the slice is taken from the sorted rows. In SQLite
    // a negative LIMIT removes the cap entirely.
    val _sql: String = "SELECT * FROM Events where isGlobalEvents = \"true\" AND globalDate = ? ORDER BY position ASC LIMIT ? OFFSET ?"
    // A read-only Single. The three values are bound only when it is subscribed.
    return RxRoom.createSingle(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Slot 1 is the WHERE clause's globalDate comparison.
        _stmt.bindText(_argIndex, dateString)
        // The indices are assigned explicitly instead of incremented. Slot 2 is the LIMIT
        // placeholder and slot 3 the OFFSET placeholder, matching their order in the SQL text.
        _argIndex = 2
        // bindLong takes a Long, so the Int argument is widened. Widening never changes the value.
        _stmt.bindLong(_argIndex, page.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, pageSize.toLong())
        // Column lookups follow the three binds. A missing column still throws before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfContactemailaddress: Int = getColumnIndexOrThrow(_stmt, "contactemailaddress")
        val _columnIndexOfContactname: Int = getColumnIndexOrThrow(_stmt, "contactname")
        val _columnIndexOfContacttelephonenumber: Int = getColumnIndexOrThrow(_stmt, "contacttelephonenumber")
        val _columnIndexOfDateend: Int = getColumnIndexOrThrow(_stmt, "dateend")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCancelleddatelist: Int = getColumnIndexOrThrow(_stmt, "cancelleddatelist")
        val _columnIndexOfDates: Int = getColumnIndexOrThrow(_stmt, "dates")
        val _columnIndexOfDatestart: Int = getColumnIndexOrThrow(_stmt, "datestart")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFeeinfo: Int = getColumnIndexOrThrow(_stmt, "feeinfo")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfInfourl: Int = getColumnIndexOrThrow(_stmt, "infourl")
        val _columnIndexOfIsallday: Int = getColumnIndexOrThrow(_stmt, "isallday")
        val _columnIndexOfIsfree: Int = getColumnIndexOrThrow(_stmt, "isfree")
        val _columnIndexOfIsrecurring: Int = getColumnIndexOrThrow(_stmt, "isrecurring")
        val _columnIndexOfIsregresrequired: Int = getColumnIndexOrThrow(_stmt, "isregresrequired")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfOrganizationname: Int = getColumnIndexOrThrow(_stmt, "organizationname")
        val _columnIndexOfParkfullname: Int = getColumnIndexOrThrow(_stmt, "parkfullname")
        val _columnIndexOfPortalname: Int = getColumnIndexOrThrow(_stmt, "portalname")
        val _columnIndexOfRecurrencedateend: Int = getColumnIndexOrThrow(_stmt, "recurrencedateend")
        val _columnIndexOfRecurrencerule: Int = getColumnIndexOrThrow(_stmt, "recurrencerule")
        val _columnIndexOfRegresinfo: Int = getColumnIndexOrThrow(_stmt, "regresinfo")
        val _columnIndexOfRegresurl: Int = getColumnIndexOrThrow(_stmt, "regresurl")
        val _columnIndexOfSitecode: Int = getColumnIndexOrThrow(_stmt, "sitecode")
        val _columnIndexOfSitetype: Int = getColumnIndexOrThrow(_stmt, "sitetype")
        val _columnIndexOfSubjectname: Int = getColumnIndexOrThrow(_stmt, "subjectname")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfTimes: Int = getColumnIndexOrThrow(_stmt, "times")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTypes: Int = getColumnIndexOrThrow(_stmt, "types")
        val _columnIndexOfUpdateuser: Int = getColumnIndexOrThrow(_stmt, "updateuser")
        val _columnIndexOfDatetimeupdated: Int = getColumnIndexOrThrow(_stmt, "datetimeupdated")
        val _columnIndexOfCreateuser: Int = getColumnIndexOrThrow(_stmt, "createuser")
        val _columnIndexOfImageidlist: Int = getColumnIndexOrThrow(_stmt, "imageidlist")
        val _columnIndexOfTimeinfo: Int = getColumnIndexOrThrow(_stmt, "timeinfo")
        val _columnIndexOfCategoryid: Int = getColumnIndexOrThrow(_stmt, "categoryid")
        val _columnIndexOfEventid: Int = getColumnIndexOrThrow(_stmt, "eventid")
        val _columnIndexOfRecurrencedatestart: Int = getColumnIndexOrThrow(_stmt, "recurrencedatestart")
        val _columnIndexOfDatetimecreated: Int = getColumnIndexOrThrow(_stmt, "datetimecreated")
        val _columnIndexOfIsGlobalEvents: Int = getColumnIndexOrThrow(_stmt, "isGlobalEvents")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfGlobalDate: Int = getColumnIndexOrThrow(_stmt, "globalDate")
        // Rows are appended in position order, so the list reaches the caller already sorted.
        val _result: MutableList<EventsDataResponse> = ArrayList<EventsDataResponse>()
        // The loop stops at whichever comes first: the end of the slice or the end of matching
        // rows. A final slice may therefore hold fewer rows than the limit.
        while (_stmt.step()) {
          val _item: EventsDataResponse
          val _tmpId: String
          // Global rows are mapped exactly like park rows. Only the WHERE clause and ordering
          // differ from the other readers.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpContactEmailAddress: String?
          if (_stmt.isNull(_columnIndexOfContactemailaddress)) {
            _tmpContactEmailAddress = null
          } else {
            _tmpContactEmailAddress = _stmt.getText(_columnIndexOfContactemailaddress)
          }
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactname)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactname)
          }
          val _tmpContactTelephoneNumber: String?
          if (_stmt.isNull(_columnIndexOfContacttelephonenumber)) {
            _tmpContactTelephoneNumber = null
          } else {
            _tmpContactTelephoneNumber = _stmt.getText(_columnIndexOfContacttelephonenumber)
          }
          val _tmpDateEnd: String?
          if (_stmt.isNull(_columnIndexOfDateend)) {
            _tmpDateEnd = null
          } else {
            _tmpDateEnd = _stmt.getText(_columnIndexOfDateend)
          }
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpCancelledDateList: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCancelleddatelist)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCancelleddatelist)
          }
          // NULL list columns stay null, matching the rule used for park rows.
          _tmpCancelledDateList = if (_tmp == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp)
          val _tmpDates: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDates)
          }
          _tmpDates = if (_tmp_1 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_1)
          val _tmpDateStart: String?
          if (_stmt.isNull(_columnIndexOfDatestart)) {
            _tmpDateStart = null
          } else {
            _tmpDateStart = _stmt.getText(_columnIndexOfDatestart)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpFeeInfo: String?
          if (_stmt.isNull(_columnIndexOfFeeinfo)) {
            _tmpFeeInfo = null
          } else {
            _tmpFeeInfo = _stmt.getText(_columnIndexOfFeeinfo)
          }
          val _raw: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _raw = null
          } else {
            _raw = _stmt.getText(_columnIndexOfImages)
          }
          // Images in global rows decode through the same codec call.
          val _tmpImages = ParkResponseJsonCodec.deserializeDataImageList(_raw)
          val _tmpInfoUrl: String?
          if (_stmt.isNull(_columnIndexOfInfourl)) {
            _tmpInfoUrl = null
          } else {
            _tmpInfoUrl = _stmt.getText(_columnIndexOfInfourl)
          }
          val _tmpIsAllDay: String?
          if (_stmt.isNull(_columnIndexOfIsallday)) {
            _tmpIsAllDay = null
          } else {
            _tmpIsAllDay = _stmt.getText(_columnIndexOfIsallday)
          }
          val _tmpIsFree: String?
          if (_stmt.isNull(_columnIndexOfIsfree)) {
            _tmpIsFree = null
          } else {
            _tmpIsFree = _stmt.getText(_columnIndexOfIsfree)
          }
          val _tmpIsRecurring: String?
          if (_stmt.isNull(_columnIndexOfIsrecurring)) {
            _tmpIsRecurring = null
          } else {
            _tmpIsRecurring = _stmt.getText(_columnIndexOfIsrecurring)
          }
          val _tmpIsRegresRequired: String?
          if (_stmt.isNull(_columnIndexOfIsregresrequired)) {
            _tmpIsRegresRequired = null
          } else {
            _tmpIsRegresRequired = _stmt.getText(_columnIndexOfIsregresrequired)
          }
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          val _tmpOrganizationname: String?
          if (_stmt.isNull(_columnIndexOfOrganizationname)) {
            _tmpOrganizationname = null
          } else {
            _tmpOrganizationname = _stmt.getText(_columnIndexOfOrganizationname)
          }
          val _tmpParkfullname: String?
          if (_stmt.isNull(_columnIndexOfParkfullname)) {
            _tmpParkfullname = null
          } else {
            _tmpParkfullname = _stmt.getText(_columnIndexOfParkfullname)
          }
          val _tmpPortalname: String?
          if (_stmt.isNull(_columnIndexOfPortalname)) {
            _tmpPortalname = null
          } else {
            _tmpPortalname = _stmt.getText(_columnIndexOfPortalname)
          }
          val _tmpRecurrencedateend: String?
          if (_stmt.isNull(_columnIndexOfRecurrencedateend)) {
            _tmpRecurrencedateend = null
          } else {
            _tmpRecurrencedateend = _stmt.getText(_columnIndexOfRecurrencedateend)
          }
          val _tmpRecurrencerule: String?
          if (_stmt.isNull(_columnIndexOfRecurrencerule)) {
            _tmpRecurrencerule = null
          } else {
            _tmpRecurrencerule = _stmt.getText(_columnIndexOfRecurrencerule)
          }
          val _tmpRegresinfo: String?
          if (_stmt.isNull(_columnIndexOfRegresinfo)) {
            _tmpRegresinfo = null
          } else {
            _tmpRegresinfo = _stmt.getText(_columnIndexOfRegresinfo)
          }
          val _tmpRegresurl: String?
          if (_stmt.isNull(_columnIndexOfRegresurl)) {
            _tmpRegresurl = null
          } else {
            _tmpRegresurl = _stmt.getText(_columnIndexOfRegresurl)
          }
          val _tmpSitecode: String?
          if (_stmt.isNull(_columnIndexOfSitecode)) {
            _tmpSitecode = null
          } else {
            _tmpSitecode = _stmt.getText(_columnIndexOfSitecode)
          }
          val _tmpSitetype: String?
          if (_stmt.isNull(_columnIndexOfSitetype)) {
            _tmpSitetype = null
          } else {
            _tmpSitetype = _stmt.getText(_columnIndexOfSitetype)
          }
          val _tmpSubjectname: String?
          if (_stmt.isNull(_columnIndexOfSubjectname)) {
            _tmpSubjectname = null
          } else {
            _tmpSubjectname = _stmt.getText(_columnIndexOfSubjectname)
          }
          val _tmpTags: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTags)
          }
          _tmpTags = if (_tmp_2 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_2)
          val _raw_1: String?
          if (_stmt.isNull(_columnIndexOfTimes)) {
            _raw_1 = null
          } else {
            _raw_1 = _stmt.getText(_columnIndexOfTimes)
          }
          // Times in global rows decode the same way as in the other readers.
          val _tmpTimes = ParkResponseJsonCodec.deserializeEventsDataTimesList(_raw_1)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTypes: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfTypes)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTypes)
          }
          _tmpTypes = if (_tmp_3 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_3)
          val _tmpUpdateuser: String?
          if (_stmt.isNull(_columnIndexOfUpdateuser)) {
            _tmpUpdateuser = null
          } else {
            _tmpUpdateuser = _stmt.getText(_columnIndexOfUpdateuser)
          }
          val _tmpDatetimeupdated: String?
          if (_stmt.isNull(_columnIndexOfDatetimeupdated)) {
            _tmpDatetimeupdated = null
          } else {
            _tmpDatetimeupdated = _stmt.getText(_columnIndexOfDatetimeupdated)
          }
          val _tmpCreateuser: String?
          if (_stmt.isNull(_columnIndexOfCreateuser)) {
            _tmpCreateuser = null
          } else {
            _tmpCreateuser = _stmt.getText(_columnIndexOfCreateuser)
          }
          val _tmpImageidlist: String?
          if (_stmt.isNull(_columnIndexOfImageidlist)) {
            _tmpImageidlist = null
          } else {
            _tmpImageidlist = _stmt.getText(_columnIndexOfImageidlist)
          }
          val _tmpTimeinfo: String?
          if (_stmt.isNull(_columnIndexOfTimeinfo)) {
            _tmpTimeinfo = null
          } else {
            _tmpTimeinfo = _stmt.getText(_columnIndexOfTimeinfo)
          }
          val _tmpCategoryid: String?
          if (_stmt.isNull(_columnIndexOfCategoryid)) {
            _tmpCategoryid = null
          } else {
            _tmpCategoryid = _stmt.getText(_columnIndexOfCategoryid)
          }
          val _tmpEventid: String?
          if (_stmt.isNull(_columnIndexOfEventid)) {
            _tmpEventid = null
          } else {
            _tmpEventid = _stmt.getText(_columnIndexOfEventid)
          }
          val _tmpRecurrencedatestart: String?
          if (_stmt.isNull(_columnIndexOfRecurrencedatestart)) {
            _tmpRecurrencedatestart = null
          } else {
            _tmpRecurrencedatestart = _stmt.getText(_columnIndexOfRecurrencedatestart)
          }
          val _tmpDatetimecreated: String?
          if (_stmt.isNull(_columnIndexOfDatetimecreated)) {
            _tmpDatetimecreated = null
          } else {
            _tmpDatetimecreated = _stmt.getText(_columnIndexOfDatetimecreated)
          }
          val _tmpIsGlobalEvents: String
          // The flag read back here is always the text true, since the query selects only those
          // rows.
          _tmpIsGlobalEvents = _stmt.getText(_columnIndexOfIsGlobalEvents)
          val _tmpParkCode: String?
          if (_stmt.isNull(_columnIndexOfParkCode)) {
            _tmpParkCode = null
          } else {
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          }
          val _tmpPosition: Int
          // The value read here is the same position column that ORDER BY sorted on, narrowed to
          // Int for the entity.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpGlobalDate: String
          _tmpGlobalDate = _stmt.getText(_columnIndexOfGlobalDate)
          // Uses the same positional mapping, so global rows rebuild into the same shape as park
          // rows.
          _item = EventsDataResponse(_tmpId,_tmpCategory,_tmpContactEmailAddress,_tmpContactName,_tmpContactTelephoneNumber,_tmpDateEnd,_tmpDate,_tmpCancelledDateList,_tmpDates,_tmpDateStart,_tmpDescription,_tmpFeeInfo,_tmpImages,_tmpInfoUrl,_tmpIsAllDay,_tmpIsFree,_tmpIsRecurring,_tmpIsRegresRequired,_tmpLatitude,_tmpLocation,_tmpLongitude,_tmpOrganizationname,_tmpParkfullname,_tmpPortalname,_tmpRecurrencedateend,_tmpRecurrencerule,_tmpRegresinfo,_tmpRegresurl,_tmpSitecode,_tmpSitetype,_tmpSubjectname,_tmpTags,_tmpTimes,_tmpTitle,_tmpTypes,_tmpUpdateuser,_tmpDatetimeupdated,_tmpCreateuser,_tmpImageidlist,_tmpTimeinfo,_tmpCategoryid,_tmpEventid,_tmpRecurrencedatestart,_tmpDatetimecreated,_tmpIsGlobalEvents,_tmpParkCode,_tmpPosition,_tmpGlobalDate)
          _result.add(_item)
        }
        // Emits the ordered slice. An empty list means no global row matched this date within the
        // slice.
        return@createSingle _result
      } finally {
        // Closed even when a column lookup or the codec throws, before the error reaches the
        // subscriber.
        _stmt.close()
      }
    })
  }

  /**
   * Room queries this companion when wiring the DAO into the database.
   */
  public companion object {
    /**
     * Returns no converter classes. The codec calls above go to ParkResponseJsonCodec directly
     * instead of through a registered type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
