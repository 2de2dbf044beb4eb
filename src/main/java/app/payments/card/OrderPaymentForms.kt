package app.payments.card

/** OrderPayment under the parameter names the orders flow's card callback passes (bank id: the first six digits, suffix: the last four). */
fun OrderPayment(ccCrypt: String, ccBankId: String?, ccCardSuffix: String?, ccCryptCvv: String, reXi: CharSequence, ccExpMonth: String?, ccExpYear: String?) =
    OrderPayment(cryptCard = ccCrypt, ccFirstDigits = ccBankId, ccLastDigits = ccCardSuffix, cryptCvv = ccCryptCvv, integrityCheck = reXi.toString(), ccExpMonth = ccExpMonth, ccExpYear = ccExpYear)

/** OrderPayment under the parameter names the new-prescription payment's card callback passes (ccH: the encrypted CVV, ccT: the integrity check). */
fun OrderPayment(ccKey: String, ccNumber: String?, ccNumberLast4: String?, ccH: CharSequence, ccT: CharSequence, ccExpYear: String?, ccExpMonth: String?) =
    OrderPayment(cryptCard = ccKey, ccFirstDigits = ccNumber, ccLastDigits = ccNumberLast4, cryptCvv = ccH.toString(), integrityCheck = ccT.toString(), ccExpMonth = ccExpMonth, ccExpYear = ccExpYear)
