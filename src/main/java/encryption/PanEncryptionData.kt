package encryption

/** The card-encryption key (pie.PieKey) under the name the orders payment gives it. */
typealias PanEncryptionData = pie.PieKey

/** AppHelpers.encryptPan's result (pie.EncryptedCard) under the names the payment screens give it. */
typealias EncryptedPayment = pie.EncryptedCard
