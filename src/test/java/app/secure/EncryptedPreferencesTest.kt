/*
 * Checks EncryptedPreferences under Robolectric. The store is built from a context and an RSA key
 * pair from the Android keystore. Nothing readable may reach the backing shared-preferences file,
 * a fresh instance with the same pair must read the values back, and a store opened with a
 * different pair must see none of them.
 */
package app.secure

import android.app.Application
import android.content.Context
import android.security.KeyPairGeneratorSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Calendar
import javax.security.auth.x500.X500Principal

/**
 * The store that keeps the session (tokens, domain, e-mail) across launches. The plain
 * Application stands in until the app's own joins the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedPreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Makes a new RSA pair in the AndroidKeyStore under the given alias, valid from now until one
     * year later, with a fixed subject and serial number.
     */
    private fun keyPair(alias: String): KeyPair {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }
        val spec = KeyPairGeneratorSpec.Builder(context).setAlias(alias)
            .setSubject(X500Principal("CN=$alias")).setSerialNumber(BigInteger.ONE)
            .setStartDate(start.time).setEndDate(end.time).build()
        return KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").run {
            initialize(spec)
            generateKeyPair()
        }
    }

    @Test
    fun valuesAreStoredEncryptedAndReadBackAfterARestart() {
        val pair = keyPair("app-key")
        EncryptedPreferences(context, pair).edit()
            .putString("jwt", "token-1").putBoolean("pref_biometric_sign_in", true).commit()

        // Reads the file the store writes into directly. A key containing "jwt" or a value
        // containing the token would mean plain text leaked.
        val raw = context.getSharedPreferences("example-preferences", Context.MODE_PRIVATE).all
        assertFalse(raw.keys.any { it.contains("jwt") } || raw.values.any { "$it".contains("token-1") })

        // A second instance over the same file and key pair models a relaunch; only the file and
        // keys carry the values over.
        val reopened = EncryptedPreferences(context, pair)
        assertEquals("token-1", reopened.getString("jwt", null))
        assertEquals(true, reopened.getBoolean("pref_biometric_sign_in", false))
        // The entries come back with their original types, a String and a Boolean, and there are
        // no extra entries.
        assertEquals(mapOf("jwt" to "token-1", "pref_biometric_sign_in" to true), reopened.all)
    }

    @Test
    fun anotherKeyPairStartsAnEmptyStore() {
        EncryptedPreferences(context, keyPair("app-key")).edit().putString("jwt", "token-1").commit()

        // This pair has a different alias, so its key is different too. The earlier entry must
        // read as absent, not come back garbled.
        val other = EncryptedPreferences(context, keyPair("other-key"))
        assertNull(other.getString("jwt", null))
        assertEquals(emptyMap<String, Any>(), other.all)
    }
}
