package app.network.converter

/** The body formats SelectingConverterFactory can read. */
enum class Format { JSON, XML }
