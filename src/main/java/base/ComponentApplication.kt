package base

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * dagger-android's DaggerApplication, with applicationInjector() named createComponent(): the
 * component is created and injects the application in onCreate, before a subclass reads any of
 * its @Inject fields.
 */
abstract class ComponentApplication : Application(), HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    abstract fun createComponent(): Subcomponent

    override fun onCreate() {
        super.onCreate()
        @Suppress("UNCHECKED_CAST")
        (createComponent() as AndroidInjector<ComponentApplication>).inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
