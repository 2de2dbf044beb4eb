/*
 * Adds client identification and a JWT Authorization header to each request before it proceeds.
 * The jwt is read from the store on every call, so a newly stored token applies to the next
 * request.
 */
package app.apollo

import okhttp3.Interceptor
import okhttp3.Response
import storage.KeyValueStore
import ei.*

class AuthInterceptor(
    private val store: KeyValueStore,
    private val osVersion: String,
    private val appVersion: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val jwt = store.getString("jwt")
        val requestBuilder = chain.request().newBuilder()
        // Both identity headers carry the same text. For example, osVersion 13 and appVersion 2.1
        // give Android/13 SampleClient/2.1.
        requestBuilder.addHeader(
            "X-Client-Platform",
            "Android/$osVersion SampleClient/$appVersion"
        )
        requestBuilder.addHeader(
            "User-Agent",
            "Android/$osVersion SampleClient/$appVersion"
        )
        requestBuilder.addHeader(
            "Authorization",
            "JWT $jwt"
        )
        return chain.proceed(requestBuilder.build())
    }
}
