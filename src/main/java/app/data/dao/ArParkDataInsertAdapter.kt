package app.data.dao

import androidx.sqlite.SQLiteStatement as d_2

import gov.fendabex.mobileapp.data.entity.ArParkDataEntity

import androidx.room.EntityInsertAdapter as i_2

internal class ArParkDataInsertAdapter : i_2<ArParkDataEntity>() {
    
    override fun createQuery(): String {
        // OR ABORT makes a constraint violation fail the statement instead of replacing or
        // skipping the row. coverUrl is the only column given a null branch.
        return "INSERT OR ABORT INTO `ArParkData` (`parkCode`,`coverUrl`,`sites`) VALUES (?,?,?)"
    }
    
    override fun bind(statement: d_2, entity: ArParkDataEntity) {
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
