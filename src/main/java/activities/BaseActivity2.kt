package activities

/** The same class as base.BaseActivity2 (dagger-android's DaggerAppCompatActivity). */
typealias BaseActivity2 = base.BaseActivity2
