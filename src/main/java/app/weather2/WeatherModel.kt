package app.weather2

/**
 * The weather modal's model: the park's weather text (WeatherModalContent spans it).
 */
data class WeatherModel(val text: String)
