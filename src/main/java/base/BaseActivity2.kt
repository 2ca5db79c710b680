package base

import dagger.android.support.DaggerAppCompatActivity

/** dagger-android's DaggerAppCompatActivity: injected by the component in onCreate. */
abstract class BaseActivity2 : DaggerAppCompatActivity()
