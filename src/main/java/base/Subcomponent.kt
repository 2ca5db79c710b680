package base

import dagger.android.AndroidInjector

/** The application component as ComponentApplication sees it: the injector of the application. */
typealias Subcomponent = AndroidInjector<out ComponentApplication>
