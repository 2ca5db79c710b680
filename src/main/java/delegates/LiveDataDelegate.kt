/*
 * Property delegate that returns its MutableLiveData typed as LiveData, hiding the mutable API
 * from property readers.
 */
package delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KProperty

class LiveDataDelegate<T>(private val liveData: MutableLiveData<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): LiveData<T> {
        return liveData
    }
}
