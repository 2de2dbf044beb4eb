package app.util

class PhoneNumbers {

    companion object PhoneNumberFormatter {
        /** The formatter by the name the orders flow's card callback reads it. */
        val formatter: PhoneNumberFormatter get() = this

        fun format(number: String): String {
            val value = number.filter { c -> c.isDigit() }
            // Keeps digits only and adds a leading 1 unless present: "(555) 123-4567" gives
            // "+15551234567".
            return "+${if (!value.startsWith("1")) '1' else ""}$value"
        }
    }
}
