package appcontext

import android.content.Context

/** Holds the application context for code that has no Context of its own. */
object AppContextHolder {
    lateinit var context: Context
        private set

    fun initialize(context: Context) {
        this.context = context
    }
}
