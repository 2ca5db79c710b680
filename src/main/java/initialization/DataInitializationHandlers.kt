package initialization

import javax.inject.Inject

/** Injected into the application; it holds the handlers that prepare the app's data. */
class DataInitializationHandlers @Inject constructor()
