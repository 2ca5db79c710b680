/*
 * Implements the user-list data access over a Room database with two tables: UserList holds named
 * lists, and UserEntry holds the items saved in them, linked to a list through userListId. Writes
 * go through prebuilt adapters or hand-bound DELETE statements and are returned as RxJava
 * Completables that run inside a transaction. Reads prepare a SELECT, bind arguments in
 * placeholder order, step through the rows and map each one to an entity, returned as a Single,
 * Maybe, Flowable or blocking Int. Enum fields are stored as their constant names in text and
 * turned back by the private converters at the end, so each writer and reader pair must agree on
 * the text.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createCompletable
import androidx.room.rxjava3.createFlowable
import androidx.room.rxjava3.createMaybe
import androidx.room.rxjava3.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.UserListEntity
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Takes the RoomDatabase in its constructor and builds all four statement adapters once in init,
 * so every call reuses them; enum mapping is done by the private helpers here rather than by
 * registered type converters.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class UserListDaoImpl(
  __db: RoomDatabase,
) : UserListDao() {
  /**
   * Shared by every method: each Rx or blocking call runs its statement on a connection from this
   * database, and the Flowable registers its table observer on it.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole UserList rows for insertUserList; its SQL text is fixed, so one instance serves
   * every call.
   */
  private val __insertAdapterOfUserListEntity: EntityInsertAdapter<UserListEntity>

  /**
   * Writes new UserEntry rows for insertUserEntry; a clash with an existing row aborts the
   * statement instead of replacing it.
   */
  private val __insertAdapterOfUserListEntryEntity: EntityInsertAdapter<UserListEntryEntity>

  /**
   * Rewrites an existing UserList row matched by id, used by updateUserList.
   */
  private val __updateAdapterOfUserListEntity: EntityDeleteOrUpdateAdapter<UserListEntity>

  /**
   * Rewrites UserEntry rows matched by id; each entity gets its own UPDATE.
   */
  private val __updateAdapterOfUserListEntryEntity: EntityDeleteOrUpdateAdapter<UserListEntryEntity>

  init {
    this.__db = __db
    // The adapters are anonymous objects inside this instance, so their bind methods can call the
    // private name converters of the class.
    this.__insertAdapterOfUserListEntity = object : EntityInsertAdapter<UserListEntity>() {
      // INSERT OR REPLACE means a row whose key already exists is removed and written again with
      // these values instead of failing. nullif(?, 0) turns an id of 0 into NULL so the table's
      // own key assignment applies; any other id is written as given, so inserting an entity with
      // id 5 replaces row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `UserList` (`name`,`order`,`type`,`sorting`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

      // Binds in the column order of the SQL: name, order, type, sorting, and then id for the
      // nullif slot. Type and sorting go in as constant names, so UserList.Type.VISITED is stored
      // as the text VISITED.
      protected override fun bind(statement: SQLiteStatement, entity: UserListEntity) {
        statement.bindText(1, entity.name)
        statement.bindLong(2, entity.order.toLong())
        statement.bindText(3, __listTypeName(entity.type))
        statement.bindText(4, __sortingName(entity.sorting))
        statement.bindLong(5, entity.id.toLong())
      }
    }
    this.__insertAdapterOfUserListEntryEntity = object : EntityInsertAdapter<UserListEntryEntity>() {
      // With INSERT OR ABORT, any constraint clash fails the statement, so the insertUserEntry
      // Completable ends with an error and its transaction is undone. As for lists, an id of 0
      // passes through nullif so the entry gets a new key.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `UserEntry` (`itemId`,`itemType`,`itemName`,`itemLat`,`itemLong`,`order`,`parkCode`,`note`,`userListId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))"

      // Ten placeholders are filled from left to right; slot 10 is the id that feeds nullif.
      protected override fun bind(statement: SQLiteStatement, entity: UserListEntryEntity) {
        statement.bindText(1, entity.itemId)
        statement.bindText(2, __itemTypeName(entity.itemType))
        // itemName, itemLat and itemLong are the only nullable fields, so each one is checked and
        // bound as SQL NULL when absent instead of going through a typed bind.
        val _tmpItemName: String? = entity.itemName
        if (_tmpItemName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpItemName)
        }
        val _tmpItemLat: Double? = entity.itemLat
        if (_tmpItemLat == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpItemLat)
        }
        val _tmpItemLong: Double? = entity.itemLong
        if (_tmpItemLong == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpItemLong)
        }
        // order, parkCode, note and userListId are non-null and bound directly; userListId is the
        // column the list queries below filter on.
        statement.bindLong(6, entity.order.toLong())
        statement.bindText(7, entity.parkCode)
        statement.bindText(8, entity.note)
        statement.bindLong(9, entity.userListId.toLong())
        statement.bindLong(10, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserListEntity = object : EntityDeleteOrUpdateAdapter<UserListEntity>() {
      // The id is both set and matched, and both slots receive entity.id, so the key never
      // changes. An entity whose id has no row updates nothing, and OR ABORT turns a constraint
      // clash into a failed Completable.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `UserList` SET `name` = ?,`order` = ?,`type` = ?,`sorting` = ?,`id` = ? WHERE `id` = ?"

      // Slots 1 to 5 follow the SET list and slot 6 is the WHERE id.
      protected override fun bind(statement: SQLiteStatement, entity: UserListEntity) {
        statement.bindText(1, entity.name)
        statement.bindLong(2, entity.order.toLong())
        statement.bindText(3, __listTypeName(entity.type))
        statement.bindText(4, __sortingName(entity.sorting))
        statement.bindLong(5, entity.id.toLong())
        statement.bindLong(6, entity.id.toLong())
      }
    }
    this.__updateAdapterOfUserListEntryEntity = object : EntityDeleteOrUpdateAdapter<UserListEntryEntity>() {
      // This has the same shape as the UserList update: slots 1 to 10 follow the SET list, slot 11
      // is the WHERE id, and both id slots are filled from entity.id.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `UserEntry` SET `itemId` = ?,`itemType` = ?,`itemName` = ?,`itemLat` = ?,`itemLong` = ?,`order` = ?,`parkCode` = ?,`note` = ?,`userListId` = ?,`id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserListEntryEntity) {
        statement.bindText(1, entity.itemId)
        statement.bindText(2, __itemTypeName(entity.itemType))
        // Nullable columns are handled exactly as in the insert adapter, so an update can clear
        // itemName or the coordinates by passing null.
        val _tmpItemName: String? = entity.itemName
        if (_tmpItemName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpItemName)
        }
        val _tmpItemLat: Double? = entity.itemLat
        if (_tmpItemLat == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpItemLat)
        }
        val _tmpItemLong: Double? = entity.itemLong
        if (_tmpItemLong == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpItemLong)
        }
        statement.bindLong(6, entity.order.toLong())
        statement.bindText(7, entity.parkCode)
        statement.bindText(8, entity.note)
        statement.bindLong(9, entity.userListId.toLong())
        statement.bindLong(10, entity.id.toLong())
        statement.bindLong(11, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true). Nothing executes until the
   * Completable is subscribed, and a failing insert reaches the subscriber as an error.
   */
  public override fun insertUserList(userList: UserListEntity): Completable =
      createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfUserListEntity.insert(_connection, userList)
  }

  /**
   * Unlike insertUserList, a key clash here fails instead of replacing the row, because the
   * adapter uses OR ABORT.
   */
  public override fun insertUserEntry(userEntry: UserListEntryEntity): Completable =
      createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfUserListEntryEntity.insert(_connection, userEntry)
  }

  /**
   * Removes only the UserList row with this id; an unknown id deletes nothing and the Completable
   * still completes.
   */
  public override fun deleteUserList(id: Int): Completable {
    val _sql: String = "DELETE FROM UserList WHERE id = ?"
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // step runs the DELETE once. The finally block closes the statement even when binding or
        // stepping throws, and the same prepare, bind, step, close order is used by every method
        // below.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteUserEntryByItem(itemId: String, userListId: Int): Completable {
    // Deletes one item from one list. Both conditions must hold, so the same itemId saved in
    // another list is kept, and any number of matching rows, including none, is removed.
    val _sql: String = "DELETE FROM UserEntry WHERE itemId = ? AND userListId = ?"
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Arguments are bound by position in the order the placeholders appear: itemId goes to 1
        // and userListId to 2.
        _stmt.bindText(_argIndex, itemId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, userListId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteUserEntriesByPark(parkCode: String, userListId: Int): Completable {
    // Removes every entry in this list that carries the park code, whatever its item type, and
    // leaves that park's entries in other lists untouched.
    val _sql: String = "DELETE FROM UserEntry WHERE parkCode = ? AND userListId = ?"
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        _argIndex = 2
        _stmt.bindLong(_argIndex, userListId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The item type is matched by its stored name together with itemId and the list, so the same
   * itemId with a different type does not count. EXISTS returns exactly one row holding 1 or 0.
   */
  public override fun hasUserEntry(
    itemId: String,
    itemType: UserListItemType,
    userListId: Int,
  ): Maybe<Boolean> {
    val _sql: String =
        "SELECT EXISTS(SELECT * FROM UserEntry WHERE itemId = ? AND itemType = ? AND userListId = ?)"
    // Opened read-only (true) and outside a transaction (false), like every read below.
    return createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __itemTypeName(itemType))
        _argIndex = 3
        _stmt.bindLong(_argIndex, userListId.toLong())
        val _result: Boolean?
        if (_stmt.step()) {
          val _tmp: Int?
          val _tmpNull: Int?
          if (_stmt.isNull(0)) {
            _tmpNull = null
          } else {
            _tmpNull = _stmt.getLong(0).toInt()
          }
          if (_tmpNull == null) {
            _tmp = null
          } else {
            _tmp = _tmpNull
          }
          val _tmp_1: Int?
          _tmp_1 = _tmp
          // The EXISTS value is read as a number: 1 becomes true and 0 becomes false through the
          // != 0 test.
          _result = if (_tmp_1 == null) {
            null
          } else {
            _tmp_1 != 0
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllUserLists(): Single<List<UserListEntity>> {
    // With no ORDER BY, lists come back in whatever order SQLite yields; the order column is
    // loaded into each entity but not used for sorting here.
    val _sql: String = "SELECT * FROM UserList"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once, before any row is stepped, so the mapping
        // does not depend on the table's column order, and a missing column throws before any row
        // is read.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSorting: Int = getColumnIndexOrThrow(_stmt, "sorting")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<UserListEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserListEntity
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: UserList.Type
          // A type or sorting text that is not a known constant name throws
          // IllegalArgumentException, which fails the whole Single instead of skipping the row.
          _tmpType = __Type_enumToUserList(_stmt.getText(_columnIndexOfType))
          val _tmpSorting: UserListSorting
          _tmpSorting = __UserListSorting_enumToUserList(_stmt.getText(_columnIndexOfSorting))
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // The constructor arguments are positional: name, order, type, sorting, id.
          _item = UserListEntity(_tmpName,_tmpOrder,_tmpType,_tmpSorting,_tmpId)
          _result.add(_item)
        }
        // An empty table gives an empty list, not an error.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getFirstUserListOfType(type: UserList.Type): Single<UserListEntity> {
    // LIMIT 1 with no ORDER BY returns one matching list, with no defined choice when several
    // lists share the type.
    val _sql: String = "SELECT * FROM UserList WHERE type = ? LIMIT 1"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __listTypeName(type))
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSorting: Int = getColumnIndexOrThrow(_stmt, "sorting")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // _result stays null when no list has this type, and a null result makes the Single signal
        // an error instead of emitting a value.
        val _result: UserListEntity?
        if (_stmt.step()) {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: UserList.Type
          _tmpType = __Type_enumToUserList(_stmt.getText(_columnIndexOfType))
          val _tmpSorting: UserListSorting
          _tmpSorting = __UserListSorting_enumToUserList(_stmt.getText(_columnIndexOfSorting))
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result = UserListEntity(_tmpName,_tmpOrder,_tmpType,_tmpSorting,_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs synchronously through performBlocking and returns a plain Int instead of an Rx type, so
   * the calling thread waits for the query.
   */
  public override fun countEntriesInList(userListId: Int): Int {
    val _sql: String = "SELECT COUNT(*) FROM UserEntry WHERE userListId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userListId.toLong())
        val _result: Int
        // COUNT(*) returns one row even when nothing matches, so a list with no entries yields 0
        // from the query itself.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun countEntriesByPark(userListId: Int, parkCode: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM UserEntry WHERE userListId = ? AND parkCode = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The binding order follows this SQL, userListId then parkCode, which is the reverse of
        // the placeholder order in deleteUserEntriesByPark.
        _stmt.bindLong(_argIndex, userListId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, parkCode)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllUserEntries(): Maybe<List<UserListEntryEntity>> {
    // Loads every entry of every list, with no filter and no ORDER BY.
    val _sql: String = "SELECT * FROM UserEntry"
    // The Maybe emits the built list, which is empty when there are no entries.
    return createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "itemType")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "itemName")
        val _columnIndexOfItemLat: Int = getColumnIndexOrThrow(_stmt, "itemLat")
        val _columnIndexOfItemLong: Int = getColumnIndexOrThrow(_stmt, "itemLong")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfUserListId: Int = getColumnIndexOrThrow(_stmt, "userListId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<UserListEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserListEntryEntity
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpItemType: UserListItemType
          _tmpItemType = __ItemType_enumToUserList(_stmt.getText(_columnIndexOfItemType))
          val _tmpItemName: String?
          if (_stmt.isNull(_columnIndexOfItemName)) {
            _tmpItemName = null
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          }
          val _tmpItemLat: Double?
          if (_stmt.isNull(_columnIndexOfItemLat)) {
            _tmpItemLat = null
          } else {
            _tmpItemLat = _stmt.getDouble(_columnIndexOfItemLat)
          }
          val _tmpItemLong: Double?
          if (_stmt.isNull(_columnIndexOfItemLong)) {
            _tmpItemLong = null
          } else {
            _tmpItemLong = _stmt.getDouble(_columnIndexOfItemLong)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpUserListId: Int
          _tmpUserListId = _stmt.getLong(_columnIndexOfUserListId).toInt()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // The constructor arguments are positional in the entity's field order: itemId,
          // itemType, itemName, itemLat, itemLong, order, parkCode, note, userListId, id.
          _item = UserListEntryEntity(_tmpItemId,_tmpItemType,_tmpItemName,_tmpItemLat,_tmpItemLong,_tmpOrder,_tmpParkCode,_tmpNote,_tmpUserListId,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getUserEntriesOfItem(itemId: String, itemType: UserListItemType):
      Maybe<List<UserListEntryEntity>> {
    // Finds one item across all lists; both the id and the type must match.
    val _sql: String = "SELECT * FROM UserEntry WHERE itemId = ? AND itemType = ?"
    return createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        _argIndex = 2
        // itemType is compared as its stored constant name, produced by the same converter the
        // insert adapter uses, so the texts line up.
        _stmt.bindText(_argIndex, __itemTypeName(itemType))
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "itemType")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "itemName")
        val _columnIndexOfItemLat: Int = getColumnIndexOrThrow(_stmt, "itemLat")
        val _columnIndexOfItemLong: Int = getColumnIndexOrThrow(_stmt, "itemLong")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfUserListId: Int = getColumnIndexOrThrow(_stmt, "userListId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<UserListEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserListEntryEntity
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpItemType: UserListItemType
          _tmpItemType = __ItemType_enumToUserList(_stmt.getText(_columnIndexOfItemType))
          val _tmpItemName: String?
          if (_stmt.isNull(_columnIndexOfItemName)) {
            _tmpItemName = null
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          }
          val _tmpItemLat: Double?
          if (_stmt.isNull(_columnIndexOfItemLat)) {
            _tmpItemLat = null
          } else {
            _tmpItemLat = _stmt.getDouble(_columnIndexOfItemLat)
          }
          val _tmpItemLong: Double?
          if (_stmt.isNull(_columnIndexOfItemLong)) {
            _tmpItemLong = null
          } else {
            _tmpItemLong = _stmt.getDouble(_columnIndexOfItemLong)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpUserListId: Int
          _tmpUserListId = _stmt.getLong(_columnIndexOfUserListId).toInt()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item = UserListEntryEntity(_tmpItemId,_tmpItemType,_tmpItemName,_tmpItemLat,_tmpItemLong,_tmpOrder,_tmpParkCode,_tmpNote,_tmpUserListId,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getUserEntriesByPark(parkCode: String): Maybe<List<UserListEntryEntity>> {
    // Matches entries of any list and any item type that share this park code.
    val _sql: String = "SELECT * FROM UserEntry WHERE parkCode = ?"
    return createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "itemType")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "itemName")
        val _columnIndexOfItemLat: Int = getColumnIndexOrThrow(_stmt, "itemLat")
        val _columnIndexOfItemLong: Int = getColumnIndexOrThrow(_stmt, "itemLong")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfUserListId: Int = getColumnIndexOrThrow(_stmt, "userListId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<UserListEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserListEntryEntity
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpItemType: UserListItemType
          _tmpItemType = __ItemType_enumToUserList(_stmt.getText(_columnIndexOfItemType))
          val _tmpItemName: String?
          if (_stmt.isNull(_columnIndexOfItemName)) {
            _tmpItemName = null
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          }
          val _tmpItemLat: Double?
          if (_stmt.isNull(_columnIndexOfItemLat)) {
            _tmpItemLat = null
          } else {
            _tmpItemLat = _stmt.getDouble(_columnIndexOfItemLat)
          }
          val _tmpItemLong: Double?
          if (_stmt.isNull(_columnIndexOfItemLong)) {
            _tmpItemLong = null
          } else {
            _tmpItemLong = _stmt.getDouble(_columnIndexOfItemLong)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpUserListId: Int
          _tmpUserListId = _stmt.getLong(_columnIndexOfUserListId).toInt()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item = UserListEntryEntity(_tmpItemId,_tmpItemType,_tmpItemName,_tmpItemLat,_tmpItemLong,_tmpOrder,_tmpParkCode,_tmpNote,_tmpUserListId,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeEntriesInList(userListId: Int): Flowable<List<UserListEntryEntity>> {
    val _sql: String = "SELECT * FROM UserEntry WHERE userListId = ?"
    // createFlowable watches the UserEntry table and runs this query again after each change to
    // it, emitting a fresh list. A write to any list's entries triggers a new query, not only
    // writes to this userListId. The query itself runs outside a transaction (false).
    return createFlowable(__db, false, arrayOf("UserEntry")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userListId.toLong())
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "itemType")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "itemName")
        val _columnIndexOfItemLat: Int = getColumnIndexOrThrow(_stmt, "itemLat")
        val _columnIndexOfItemLong: Int = getColumnIndexOrThrow(_stmt, "itemLong")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfUserListId: Int = getColumnIndexOrThrow(_stmt, "userListId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<UserListEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserListEntryEntity
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpItemType: UserListItemType
          _tmpItemType = __ItemType_enumToUserList(_stmt.getText(_columnIndexOfItemType))
          val _tmpItemName: String?
          if (_stmt.isNull(_columnIndexOfItemName)) {
            _tmpItemName = null
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          }
          val _tmpItemLat: Double?
          if (_stmt.isNull(_columnIndexOfItemLat)) {
            _tmpItemLat = null
          } else {
            _tmpItemLat = _stmt.getDouble(_columnIndexOfItemLat)
          }
          val _tmpItemLong: Double?
          if (_stmt.isNull(_columnIndexOfItemLong)) {
            _tmpItemLong = null
          } else {
            _tmpItemLong = _stmt.getDouble(_columnIndexOfItemLong)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpUserListId: Int
          _tmpUserListId = _stmt.getLong(_columnIndexOfUserListId).toInt()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item = UserListEntryEntity(_tmpItemId,_tmpItemType,_tmpItemName,_tmpItemLat,_tmpItemLong,_tmpOrder,_tmpParkCode,_tmpNote,_tmpUserListId,_tmpId)
          _result.add(_item)
        }
        // Each emission is a new list built from the current rows, and it is empty when the list
        // has no entries.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun maxEntryOrder(userListId: Int): Single<Int> {
    // MAX over no rows yields one row holding NULL, so for a list with no entries _result is null
    // and the Single fails instead of emitting. For stored orders 0, 3 and 7 it emits 7.
    val _sql: String = "SELECT MAX(`order`) FROM UserEntry WHERE userListId = ?"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userListId.toLong())
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like maxEntryOrder but over all UserList rows with no filter, so an empty UserList table
   * also ends in the failing Single.
   */
  public override fun maxUserListOrder(): Single<Int> {
    val _sql: String = "SELECT MAX(`order`) FROM UserList"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the update adapter, which matches on id and never adds a row; an id with no row changes
   * nothing, and the Completable still completes.
   */
  public override fun updateUserList(userList: UserListEntity): Completable =
      createCompletable(__db, false, true) { _connection ->
    __updateAdapterOfUserListEntity.handle(_connection, userList)
  }

  public override fun insertUserEntries(userEntities: List<UserListEntryEntity>): Completable =
      createCompletable(__db, false, true) { _connection ->
    __updateAdapterOfUserListEntryEntity.handleMultiple(_connection, userEntities)
  }

  /**
   * Writes each UserList.Type as its constant name. The when is exhaustive, so a new constant will
   * not compile here until it has a name, and __Type_enumToUserList needs the matching text.
   */
  private fun __listTypeName(type: UserList.Type): String = when (type) {
    UserList.Type.FAVORITE -> "FAVORITE"
    UserList.Type.VISITED -> "VISITED"
    UserList.Type.OTHER -> "OTHER"
  }

  /**
   * This is the inverse of __listTypeName. The match is exact and case-sensitive, so text such as
   * visited throws IllegalArgumentException and fails the read that met it.
   */
  private fun __Type_enumToUserList(_value: String): UserList.Type = when (_value) {
    "FAVORITE" -> UserList.Type.FAVORITE
    "VISITED" -> UserList.Type.VISITED
    "OTHER" -> UserList.Type.OTHER
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Each text equals the constant's name. These texts are what hasUserEntry and
   * getUserEntriesOfItem compare against, so renaming one would stop stored entries from matching.
   */
  private fun __itemTypeName(type: UserListItemType): String = when (type) {
    UserListItemType.PARK -> "PARK"
    UserListItemType.PLACE -> "PLACE"
    UserListItemType.TRAILS -> "TRAILS"
    UserListItemType.VISITOR_CENTERS -> "VISITOR_CENTERS"
    UserListItemType.CAMPGROUNDS -> "CAMPGROUNDS"
    UserListItemType.THINGS_TO_DO -> "THINGS_TO_DO"
    UserListItemType.TOURS -> "TOURS"
  }

  /**
   * The cases are in a different order from __itemTypeName, but each text maps back to the
   * constant that produced it, for example PLACE to UserListItemType.PLACE. Any other text throws.
   */
  private fun __ItemType_enumToUserList(_value: String): UserListItemType = when (_value) {
    "TRAILS" -> UserListItemType.TRAILS
    "VISITOR_CENTERS" -> UserListItemType.VISITOR_CENTERS
    "THINGS_TO_DO" -> UserListItemType.THINGS_TO_DO
    "PARK" -> UserListItemType.PARK
    "PLACE" -> UserListItemType.PLACE
    "TOURS" -> UserListItemType.TOURS
    "CAMPGROUNDS" -> UserListItemType.CAMPGROUNDS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Stores the sorting mode as the text A_Z, Z_A or CUSTOM.
   */
  private fun __sortingName(sorting: UserListSorting): String = when (sorting) {
    UserListSorting.A_Z -> "A_Z"
    UserListSorting.Z_A -> "Z_A"
    UserListSorting.CUSTOM -> "CUSTOM"
  }

  /**
   * This is the inverse of __sortingName; unknown text throws and fails getAllUserLists or
   * getFirstUserListOfType.
   */
  private fun __UserListSorting_enumToUserList(_value: String): UserListSorting = when (_value) {
    "A_Z" -> UserListSorting.A_Z
    "Z_A" -> UserListSorting.Z_A
    "CUSTOM" -> UserListSorting.CUSTOM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list, since every enum column is converted by the private functions of this
     * class.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
