package app.ar

/** The AR-site store as the DI graph names it; ParkTileComposer takes it as a SiteStore. */
typealias ArRepository = app.ar.sites.SiteStore
