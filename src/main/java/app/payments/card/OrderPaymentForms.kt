package app.payments.card

/** OrderPayment under the parameter names the orders flow's card callback passes (bank id: the first six digits, suffix: the last four). */
fun OrderPayment(ccCrypt: String, ccBankId: String?, ccCardSuffix: String?, ccCryptCvv: String, reXi: CharSequence, ccExpMonth: String?, ccExpYear: String?) =
    OrderPayment(cryptCard = ccCrypt, ccFirstDigits = ccBankId, ccLastDigits = ccCardSuffix, cryptCvv = ccCryptCvv, integrityCheck = reXi.toString(), ccExpMonth = ccExpMonth, ccExpYear = ccExpYear)
