/*
 * Signs in through AuthService against a StubServer started in this process and checks the
 * SessionData it returns. Both tokens must be present, the domain must come back unchanged and the
 * user's e-mail and staff flag must be set, and isEligible must accept the access token. The
 * client sends every .localhost host to loopback, and an in-memory store feeds its
 * AuthInterceptor.
 */
package auth2

import app.apollo.ApolloClientFactory
import app.apollo.AuthInterceptor
import app.session3.SessionData
import io.reactivex.rxjava3.core.Flowable
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import result.Result
import storage.KeyValueStore
import stubs.server.StubServer

/**
 * Sign-in through the app's client against the stand-in server started in-process.
 */
class AuthServiceSignInTest {
    /**
     * Assigned in startServer before each test and stopped in stopServer after it.
     */
    private lateinit var server: StubServer

    /** An empty store: the client is built from the domain given to each call. */
    private val store = object : KeyValueStore {
        // Only the string values are kept, in a HashMap, and null is stored as given. The flows
        // never emit and boolean writes are dropped, so only string reads and writes have any
        // effect.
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

    /** `*.localhost` resolves to the loopback address, as the app's component will arrange. */
    private val okHttpClient = OkHttpClient.Builder()
        .dns(object : Dns {
            // For example, dev.localhost gets the loopback address, which lets the domain carry a
            // subdomain; any other name goes to the system resolver.
            override fun lookup(hostname: String): List<InetAddress> =
                if (hostname.endsWith(".localhost")) listOf(InetAddress.getLoopbackAddress()) else Dns.SYSTEM.lookup(hostname)
        })
        .addInterceptor(AuthInterceptor(store, "15", "1.0"))
        .build()

    @Before
    fun startServer() {
        // Port 0 lets the server take any free port; the domain reads it back through port().
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun signInBringsBackTheTokensAndTheStaffUser() {
        val domain = "http://dev.localhost:${server.port()}"
        val service = AuthService(ApolloClientFactory(store, okHttpClient))

        // The sign-in goes through fetchPrescriptionStatus. The timeout makes the test fail after
        // 20 seconds instead of blocking forever if nothing is emitted, and blockingFirst waits
        // only for the first emission.
        val result = service.fetchPrescriptionStatus(domain, "vet@example.com", "password1")
            .timeout(20, TimeUnit.SECONDS).blockingFirst()

        assertTrue("sign-in failed: $result", result is Result.Success)
        val session: SessionData = (result as Result.Success).value
        assertTrue(!session.token.isNullOrBlank())
        assertTrue(!session.refreshToken.isNullOrBlank())
        // The session must keep the exact domain string passed in, port included.
        assertEquals(domain, session.domain)
        assertEquals("vet@example.com", session.currentUser?.email)
        assertEquals(true, session.currentUser?.isStaff)
        assertTrue(service.isEligible(session.token!!))
    }
}
