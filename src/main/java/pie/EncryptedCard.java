package pie;

/**
 * AppHelpers.encryptPan's result: the card number and CVV encrypted under the key, and the check
 * the server verifies them by. The payment screens name it encryption.EncryptedPayment.
 */
public final class EncryptedCard {
    public final String cryptCard;
    public final String cryptCvv;
    public final String integrityCheck;

    public EncryptedCard(String cryptCard, String cryptCvv, String integrityCheck) {
        this.cryptCard = cryptCard;
        this.cryptCvv = cryptCvv;
        this.integrityCheck = integrityCheck;
    }
}
