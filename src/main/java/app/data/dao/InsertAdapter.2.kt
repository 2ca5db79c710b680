package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.EntranceEntity

/**
 * This is the insert half of the upsert. It has no conflict clause, so a conflicting row throws a
 * constraint error, and that error is what makes the upsert adapter switch to UpdateAdapter. With
 * OR IGNORE the fallback would never run.
 */
@Suppress("PrivatePropertyName", "FunctionName", "LocalVariableName")
internal class InsertAdapter : EntityInsertAdapter<EntranceEntity>() {
  override fun createQuery(): String {
    return "INSERT INTO `ParkEntrances` (`parkCode`,`isPassRequired`,`isInteragencyPassAccepted`,`dollarsAtWorkUrl`,`passPurchaseUrl`,`parkingDetailsUrl`,`reservationList`,`passList`,`description`,`isParkingFeePossible`) VALUES (?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * The binding order is the same as in InsertOrIgnoreAdapter: 1-based indices in column order,
   * NULL for absent nullable fields, and 1 or 0 for booleans.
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
