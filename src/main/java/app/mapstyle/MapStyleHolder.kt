/*
 * Keeps the latest map size and a delegate provider, and passes weakly held listeners to b_2.a
 * when the size changes or the listeners are cleared.
 */
package app.mapstyle

import android.support.v4.media.session.b_2
import com.mapbox.maps.MapboxStyleManager
import java.lang.ref.WeakReference
import ta.c_2

class MapStyleHolder : MapStyleComponent {

    private var width: Int = 0
    private var height: Int = 0
    private var delegateProvider: c_2? = null

    /**
     * get() returns null once a referent has been collected, and that null is passed to b_2.a
     * unchanged.
     */
    private val listeners = mutableListOf<WeakReference<Any>>()

    override fun setDelegateProvider(delegateProvider: c_2) {
        this.delegateProvider = delegateProvider
    }

    override fun clearListeners() {
        listeners.forEach { b_2.a(it.get()) }
        listeners.clear()
    }

    override fun onStyleLoaded(style: MapboxStyleManager) {
        // Nothing to do
    }

    override fun initialize() {
        MapStyleComponent.Initializer.initialize(this)
    }

    /**
     * The size is stored before the listeners are passed on.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height

        listeners.forEach { reference ->
            b_2.a(reference.get())
        }
    }
}
