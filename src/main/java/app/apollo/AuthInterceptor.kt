package app.apollo

import qj.r_2
import qj.w_2
import qj.z_2
import storage.KeyValueStore
import app.net.http.f_2

class AuthInterceptor(
    private val store: KeyValueStore,
    private val osVersion: String,
    private val appVersion: String
) : r_2 {
    override fun a(chain: r_2.a_2): z_2 {
        // The token is read on every request, so a newly stored value applies at once.
        val jwt = store.getString("jwt")
        // Throws ClassCastException for any chain that is not f_2.
        val realChain = chain as f_2
        val requestBuilder = w_2.a_2(realChain.f)
        requestBuilder.a(
            "X-Client-Platform",
            "Android/$osVersion SampleClient/$appVersion"
        )
        requestBuilder.a(
            "User-Agent",
            "Android/$osVersion SampleClient/$appVersion"
        )
        requestBuilder.a(
            "Authorization",
            "JWT $jwt"
        )
        return realChain.b(requestBuilder.b())
    }
}
