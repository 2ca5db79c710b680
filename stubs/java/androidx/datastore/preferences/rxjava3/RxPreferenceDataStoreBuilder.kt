// Stand-in for androidx.datastore:datastore-preferences-rxjava3 (not served): Rx wrappers over the real DataStore
// (PreferenceDataStoreFactory of datastore-preferences 1.0.0). Only the members the app calls.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RxPreferenceDataStoreBuilder(private val context: Context, private val name: String) {
    /** A preferences DataStore kept in files/datastore/<name>.preferences_pb. */
    fun build(): RxDataStore<Preferences> {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dataStore = PreferenceDataStoreFactory.create(
            scope = scope,
            produceFile = { context.applicationContext.preferencesDataStoreFile(name) }
        )
        return RxDataStore(dataStore, scope)
    }
}
