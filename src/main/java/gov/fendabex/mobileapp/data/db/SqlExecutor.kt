package gov.fendabex.mobileapp.data.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Runs one SQL statement on the migration's connection; each migration calls it once per change.
 */
object SqlExecutor {
    fun execute(connection: SQLiteConnection, sql: String) {
        connection.execSQL(sql)
    }
}
