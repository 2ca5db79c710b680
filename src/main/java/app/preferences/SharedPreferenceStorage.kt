package app.preferences

/**
 * The SharedPreferences-backed store as the DI graph names it. [AppPreferences] is that store
 * (files "nps" and "nps.favorites"), and its callers (ReviewPrompter, WhatsNewRepository) take it.
 */
typealias SharedPreferenceStorage = AppPreferences
