package app.park.repository

/** The park tiles repository as the DI graph names it; ParkTileComposer takes it as a ParkDashboardRepository. */
typealias ParkTilesRepository = ParkDashboardRepository
