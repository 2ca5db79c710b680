package app.auto.data

/** The podcast RSS feed has no channel element. */
class MissingChannelException : Exception("The podcast feed has no channel")

/** The server answered 304: the cached data is still current. */
class NotModifiedException : Exception("Not modified")

/** A response could not be read into the app's models. */
class DataParsingException : Exception("The response could not be parsed")
