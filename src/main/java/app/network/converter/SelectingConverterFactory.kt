/*
 * Retrofit converter factory that serialises every request body as JSON through Gson and picks
 * JSON or non-strict SimpleXML for each response body from a FormatSelector annotation on the
 * service method, defaulting to JSON when none is present.
 */
package app.network.converter

import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory as XmlConverterFactory
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

class SelectingConverterFactory : Converter.Factory() {

  /**
   * Non-strict parsing lets XML responses carry elements the target type does not map.
   */
  private val xmlFactory: Converter.Factory = XmlConverterFactory.createNonStrict()
  private val jsonFactory: Converter.Factory = JsonConverterFactory.create()

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>,
    retrofit: Retrofit,
  ): Converter<*, RequestBody>? = jsonFactory.requestBodyConverter(
    type,
    parameterAnnotations,
    methodAnnotations,
    retrofit,
  )

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit,
  ): Converter<ResponseBody, *>? {
    // Response annotations are the service method's annotations; the first FormatSelector found
    // decides the format.
    val selector = annotations.find { it is FormatSelector } as FormatSelector?
      ?: return jsonFactory.responseBodyConverter(type, annotations, retrofit)
    return when (selector.value) {
      Format.JSON -> jsonFactory.responseBodyConverter(type, annotations, retrofit)
      Format.XML -> xmlFactory.responseBodyConverter(type, annotations, retrofit)
    }
  }
}
