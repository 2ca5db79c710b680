package app.preferences

/** The preference store as the DI graph names it: the [Settings] interface that [AppPreferences] implements. */
typealias PreferenceStorage = Settings
