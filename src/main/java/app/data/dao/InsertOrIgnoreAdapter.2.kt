package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.EntranceEntity

/**
 * This is the insert used by insert and insertAll. A row that conflicts with a stored one is
 * skipped instead of failing, and the stored row is not replaced.
 */
@Suppress("PrivatePropertyName", "FunctionName", "LocalVariableName")
internal class InsertOrIgnoreAdapter : EntityInsertAdapter<EntranceEntity>() {
  override fun createQuery(): String {
    return "INSERT OR IGNORE INTO `ParkEntrances` (`parkCode`,`isPassRequired`,`isInteragencyPassAccepted`,`dollarsAtWorkUrl`,`passPurchaseUrl`,`parkingDetailsUrl`,`reservationList`,`passList`,`description`,`isParkingFeePossible`) VALUES (?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Indices are 1-based and follow the column list in createQuery. Nullable fields bind SQL NULL
   * when absent, and booleans bind 1 or 0.
   */
  override fun bind(statement: SQLiteStatement, entity: EntranceEntity) {
      statement.bindText(1, entity.parkCode)
      statement.bindLong(2, if (entity.isPassRequired) 1L else 0L)
      statement.bindLong(3, if (entity.isInteragencyPassAccepted) 1L else 0L)
      val _tmpDollarsAtWorkUrl: String? = entity.dollarsAtWorkUrl
      if (_tmpDollarsAtWorkUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpDollarsAtWorkUrl)
      }
      val _tmpPassPurchaseUrl: String? = entity.passPurchaseUrl
      if (_tmpPassPurchaseUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPassPurchaseUrl)
      }
      val _tmpParkingDetailsUrl: String? = entity.parkingDetailsUrl
      if (_tmpParkingDetailsUrl == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpParkingDetailsUrl)
      }
      statement.bindText(7, entity.reservationList)
      statement.bindText(8, entity.passList)
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDescription)
      }
      statement.bindLong(10, if (entity.isParkingFeePossible) 1L else 0L)
  }
}
