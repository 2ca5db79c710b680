package app.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the API key header to every request. The key is the app's string resource "api_key"
 * (looked up by name); without it requests go out unchanged.
 */
class ApiKeyInterceptor(context: Context) : Interceptor {

    private val apiKey: String? = context.resources
        .getIdentifier("api_key", "string", context.packageName)
        .takeIf { it != 0 }
        ?.let(context::getString)

    override fun intercept(chain: Interceptor.Chain): Response {
        val key = apiKey ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("X-Api-Key", key).build())
    }
}
