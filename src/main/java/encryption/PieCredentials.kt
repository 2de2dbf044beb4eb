package encryption

/** The card-encryption key under the name the new-prescription payment gives it. */
typealias PieCredentials = PanEncryptionData

/** PanEncryptionData under the argument names the new-prescription payment passes. */
fun PieCredentials(lll: Int, exp: Int, mod: CharSequence, kid: CharSequence, phase: Int) = PanEncryptionData(lll, exp, mod.toString(), kid.toString(), phase)
