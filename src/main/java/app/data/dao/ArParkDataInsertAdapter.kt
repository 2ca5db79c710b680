package app.data.dao

import C4.d_2

import gov.fendabex.mobileapp.data.entity.ArParkDataEntity

import r4.i_2

internal class ArParkDataInsertAdapter : i_2<ArParkDataEntity>() {
    
    override fun b(): String {
        // OR ABORT makes a constraint violation fail the statement instead of replacing or
        // skipping the row. coverUrl is the only column given a null branch.
        return "INSERT OR ABORT INTO `ArParkData` (`parkCode`,`coverUrl`,`sites`) VALUES (?,?,?)"
    }
    
    override fun a(statement: d_2, entity: ArParkDataEntity) {
        statement.A(1, entity.parkCode)
        
        val coverUrl = entity.coverUrl
        if (coverUrl == null) {
            statement.j(2)
        } else {
            statement.A(2, coverUrl)
        }
        
        statement.A(3, entity.sites)
    }
}
