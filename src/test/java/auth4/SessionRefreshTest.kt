/*
 * Signs in through the application's component against a local server that issues tokens which
 * have already expired. It then loads a pet through the pet manager and checks three things: the
 * load succeeds, the stored JWT is replaced, and the new token is valid.
 */
package auth4

import app.pet4.PetState
import com.priberix.chewyforvets.waitUntil
import core.getApplicationComponent
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result
import stubs.server.StubServer

/**
 * The session lasts past its access token: SessionManager, as the application's component builds
 * it, refreshes an expired token with the refresh token, and the call behind it goes through.
 */
@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {
    /**
     * A new test instance is created for each test, so each test gets its own server, stopped in
     * stop.
     */
    private val server = StubServer.start(0)

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallSucceeds() {
        val component = getApplicationComponent(RuntimeEnvironment.getApplication())
        val sessionManager = component.getAppointmentRepository()
        val store = sessionManager.preferencesManager.repository

        // Signed in with a token that has already run out.
        server.setTokenTtlSeconds(-60)
        // The TTL was set to minus sixty seconds before this sign-in, so the token it stores
        // expired a minute before it was issued.
        val signIn = sessionManager.sessionRepository
            .signIn("http://dev.localhost:${server.port()}", "vet@example.com", "password1").blockingFirst()
        assertTrue("$signIn", signIn is Result.Success)
        val expired = store.getString("jwt")!!
        assertFalse(sessionManager.sessionRepository.isTokenValid(expired))
        // The TTL is set back to an hour before the pet load, so the token the refresh obtains
        // passes isTokenValid.
        server.setTokenTtlSeconds(3600)

        val states = CopyOnWriteArrayList<PetState>()
        val subscription = component.getPetManager().getPet("P1").subscribe { states.add(it) }
        // The wait ends at the first state other than UpdatePetStarted, whether that state reports
        // success or failure.
        waitUntil("the pet") { states.any { it !is PetState.UpdatePetStarted } }
        subscription.dispose()

        // single fails unless exactly one FetchPetSuccess arrived, so a failed load or a repeated
        // success both fail the test.
        val loaded = states.filterIsInstance<PetState.FetchPetSuccess>().single()
        assertEquals("Biscuit", loaded.petDetails.petSummary?.name)
        val refreshed = store.getString("jwt")!!
        assertNotEquals(expired, refreshed)
        assertTrue(sessionManager.sessionRepository.isTokenValid(refreshed))
    }
}
