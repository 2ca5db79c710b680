package app.whatsnew

/** The what's-new repository as the DI graph builds it: [whatsnew.WhatsNewRepository] over the app preferences. */
typealias WhatsNewRepositoryImpl = whatsnew.WhatsNewRepository
