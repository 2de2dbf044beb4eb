package pie;

/**
 * The card-encryption key the key script hands over (its PIE object): how many leading (L) and
 * trailing (E) digits of the card number stay in clear, the key (K, hex, four or more 32-bit words),
 * its id (hex) and phase. The payment screens name it encryption.PanEncryptionData and PieCredentials.
 */
public final class PieKey {
    public final int prefixLength;
    public final int suffixLength;
    public final String key;
    public final String keyId;
    public final int phase;

    public PieKey(int prefixLength, int suffixLength, String key, String keyId, int phase) {
        this.prefixLength = prefixLength;
        this.suffixLength = suffixLength;
        this.key = key;
        this.keyId = keyId;
        this.phase = phase;
    }
}
