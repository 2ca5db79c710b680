/*
 * Property delegate that exposes a MutableLiveData as read-only LiveData, so the owner can set it
 * while readers can only observe it.
 */
package app.viewmodel.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KProperty

class MutableLiveDataDelegate<T>(
    private val liveData: MutableLiveData<T>
) {
    /**
     * Returns the same instance on every read.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): LiveData<T> {
        return liveData
    }
}
