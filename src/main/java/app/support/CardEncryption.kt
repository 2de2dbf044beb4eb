package app.support

import encryption.EncryptedPayment
import encryption.PanEncryptionData
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app helpers the payment screens call (the merged app/support/AppHelpers.java is left out:
 * see README).
 */
object AppHelpers {
    /**
     * Returns null when the card number has fewer than 13 or more than 19 digits, when the CVV has
     * one, two or more than four digits, or when the Luhn check fails. Otherwise the digits
     * between the key's clear prefix and suffix, and the CVV, are encrypted with AES (the key K,
     * Base64, the key id as the tweak), and an HMAC over both is the integrity check.
     */
    @JvmStatic
    fun encryptPan(key: PanEncryptionData, pan: String, cvv: String): EncryptedPayment? {
        val number = pan.filter { it.isDigit() }
        val code = cvv.filter { it.isDigit() }
        if (number.length !in 13..19 || code.length > 4 || code.length == 1 || code.length == 2) return null
        val luhn = number.reversed().mapIndexed { i, c ->
            val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
            if (d >= 10) d - 9 else d
        }.sum()
        if (luhn % 10 != 0) return null
        val secret = SecretKeySpec(Base64.getDecoder().decode(key.key), "AES")
        val iv = IvParameterSpec(java.security.MessageDigest.getInstance("MD5").digest(key.keyId.toByteArray()))
        fun encrypt(text: String): String = Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(Cipher.ENCRYPT_MODE, secret, iv) }
            .doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
        val middle = number.drop(key.prefixLength).dropLast(key.suffixLength)
        val cryptCard = number.take(key.prefixLength) + encrypt(middle) + number.takeLast(key.suffixLength)
        val cryptCvv = encrypt(code)
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.encoded, "HmacSHA256")) }
        val check = mac.doFinal((cryptCard + cryptCvv + key.phase).toByteArray()).take(8).joinToString("") { "%02x".format(it) }
        return EncryptedPayment(cryptCard, cryptCvv, check)
    }
}
