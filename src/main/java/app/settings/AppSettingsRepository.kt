package app.settings

/** App-wide settings, backed by the app preferences (see AppSettingsRepositoryImpl). */
interface AppSettingsRepository
