package app.network.converter

/** Marks an NpsApi method whose response body SelectingConverterFactory reads as [value]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FormatSelector(val value: Format)
