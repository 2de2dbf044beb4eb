package gql

import app.apollo.ApolloClientFactory
import app.apollo.AuthInterceptor
import auth2.AuthService
import io.reactivex.rxjava3.core.Flowable
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import result.Result
import storage.KeyValueStore
import stubs.server.StubServer

/**
 * The app's client as ApplicationComponent builds it (AuthInterceptor reading "jwt" from the store,
 * `*.localhost` on the loopback address), signed in to the stand-in server as the vet.
 */
class SignedInClient(server: StubServer) {
    val store = object : KeyValueStore {
        private val values = HashMap<String, String?>()
        override fun putString(key: String, value: String?) { values[key] = value }
        override fun putString2(key: String, value: String) = putString(key, value)
        override fun getString(key: String): String? = values[key]
        override fun getStringFlow(key: String): Flowable<String?> = Flowable.never()
        override fun getBoolean(key: String, default: Boolean?): Flowable<Boolean?> = Flowable.never()
        override fun putBoolean(key: String, value: Boolean) {}
        override fun putBoolean2(key: String, value: Boolean) {}
        override fun clear() = values.clear()
    }

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(store, "15", "1.0"))
        .dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> =
                if (hostname.endsWith(".localhost")) listOf(InetAddress.getLoopbackAddress()) else Dns.SYSTEM.lookup(hostname)
        })
        .build()

    val factory = ApolloClientFactory(store, okHttpClient)

    init {
        // Sign-in points the factory at the domain; the token goes where AuthInterceptor reads it.
        val signIn = AuthService(factory)
            .fetchPrescriptionStatus("http://dev.localhost:${server.port()}", "vet@example.com", "password1")
            .timeout(20, TimeUnit.SECONDS).blockingFirst()
        store.putString("jwt", (signIn as Result.Success).value.token)
    }
}

/** The value of a successful result; a failure fails the test with its cause. */
fun <T> Result<T>.value(): T = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw AssertionError("call failed: ${throwable.message} $errors", throwable)
}
