package app.map5

/** What [LocalMapEnvironment] provides to a map's content; nothing reads it yet. */
interface MapEnvironment
