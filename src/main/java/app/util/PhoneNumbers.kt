package app.util

class PhoneNumbers {

    companion object PhoneNumberFormatter {
        fun format(number: String): String {
            val value = number.filter { c -> c.isDigit() }
            // Keeps digits only and adds a leading 1 unless present: "(555) 123-4567" gives
            // "+15551234567".
            return "+${if (!value.startsWith("1")) '1' else ""}$value"
        }
    }
}
