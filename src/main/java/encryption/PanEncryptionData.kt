package encryption

/**
 * The card-encryption key the key script hands over (its PIE object): how many leading (L) and
 * trailing (E) digits of the card number stay in clear, the key (K), its id and phase.
 */
data class PanEncryptionData(
    val prefixLength: Int,
    val suffixLength: Int,
    val key: String,
    val keyId: String,
    val phase: Int,
)

/** The card number and CVV encrypted under the key, and the check the server verifies them by. */
data class EncryptedPayment(
    val cryptCard: String,
    val cryptCvv: String,
    val integrityCheck: String,
)
