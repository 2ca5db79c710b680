package app.network

/** The name the AR parsers use for the base URL an asset path is resolved against (the request's URL). */
typealias BaseUrl = okhttp3.HttpUrl
