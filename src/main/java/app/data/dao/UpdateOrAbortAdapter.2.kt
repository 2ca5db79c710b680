package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.EntranceEntity

/**
 * This is the update used by update and updateAll. Rows are matched on parkCode. A constraint
 * violation aborts the statement and throws, while a parkCode that matches nothing changes no row
 * and does not throw.
 */
@Suppress("PrivatePropertyName", "FunctionName", "LocalVariableName")
internal class UpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<EntranceEntity>() {
  override fun createQuery(): String {
    return "UPDATE OR ABORT `ParkEntrances` SET `parkCode` = ?,`isPassRequired` = ?,`isInteragencyPassAccepted` = ?,`dollarsAtWorkUrl` = ?,`passPurchaseUrl` = ?,`parkingDetailsUrl` = ?,`reservationList` = ?,`passList` = ?,`description` = ?,`isParkingFeePossible` = ? WHERE `parkCode` = ?"
  }

  /**
   * Parameters 1 to 10 follow the SET list. parkCode is bound again as 11 for the WHERE clause, so
   * the key is set to the value it already has.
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
      statement.bindText(11, entity.parkCode)
  }
}
