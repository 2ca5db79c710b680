/*
 * Binds one ArParkDataEntity to a three-column insert, with indices 1 to 3 following the column
 * order; a missing coverUrl becomes SQL NULL.
 */
package app.data.dao

import androidx.sqlite.SQLiteStatement

import gov.fendabex.mobileapp.data.entity.ArParkDataEntity

import androidx.room.EntityInsertAdapter

internal class ArParkDataInsertAdapter : EntityInsertAdapter<ArParkDataEntity>() {
    
    override fun createQuery(): String {
        // OR ABORT makes a constraint clash fail the statement with an error instead of skipping
        // or replacing the row.
        return "INSERT OR ABORT INTO `ArParkData` (`parkCode`,`coverUrl`,`sites`) VALUES (?,?,?)"
    }
    
    override fun bind(statement: SQLiteStatement, entity: ArParkDataEntity) {
        statement.bindText(1, entity.parkCode)
        
        val coverUrl = entity.coverUrl
        if (coverUrl == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, coverUrl)
        }
        
        statement.bindText(3, entity.sites)
    }
}
