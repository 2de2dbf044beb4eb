/*
 * Checks AppHelpers.encryptPan under a fixed PieKey. Spaces in the card number do not change the
 * output, and a key differing in its fourth constructor argument gives different output. A number
 * failing the Luhn check gives null.
 */
package app.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pie.PieKey

/** The card encryption both payments send (AppHelpers.encryptPan) under a fixed key. */
class EncryptPanTest {
    private val key = PieKey(6, 4, "2b7e151628aed2a6abf7158809cf4f3c", "1a2b3c4d", 0)

    private fun values(key: PieKey, pan: String) = AppHelpers.encryptPan(key, pan, "123")!!.run { listOf(cryptCard, cryptCvv, integrityCheck) }

    @Test
    fun aCardEncryptsAlikeUnderOneKeyAndOtherwiseUnderAnotherKeyId() {
        val card = values(key, "4111 1111 1111 1111")
        assertEquals(card, values(key, "4111111111111111"))
        // The encrypted card is 19 characters long: the number's first six and last four digits,
        // with nine letters or digits between them.
        assertTrue(card[0], Regex("411111[0-9A-Za-z]{9}1111").matches(card[0]))
        assertTrue(card[1], Regex("[0-9A-Za-z]{4}").matches(card[1]))
        assertTrue(card[2], Regex("[0-9a-f]{16}").matches(card[2]))
        assertNotEquals(card, values(PieKey(6, 4, key.key, "1a2b3c4e", 0), "4111111111111111"))
        // A number failing the Luhn check is not encrypted.
        assertNull(AppHelpers.encryptPan(key, "4111111111111112", "123"))
    }
}
