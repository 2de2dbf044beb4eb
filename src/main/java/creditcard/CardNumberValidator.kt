package creditcard

/**
 * The card form's number check: 13 to 19 digits (spaces and dashes aside) that pass the Luhn
 * check.
 */
object CardNumberValidator {
    fun isValid(cardNumber: String?): Boolean {
        if (cardNumber == null || cardNumber.any { !it.isDigit() && it != ' ' && it != '-' }) return false
        val digits = cardNumber.filter { it.isDigit() }
        if (digits.length !in 13..19) return false
        val sum = digits.reversed().mapIndexed { i, c ->
            val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
            if (d >= 10) d - 9 else d
        }.sum()
        return sum % 10 == 0
    }
}
