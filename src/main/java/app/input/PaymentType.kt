package app.input

import com.apollographql.apollo.api.EnumValue

/**
 * Card type of a payment method; a value the app does not know becomes UNKNOWN__.
 */
enum class PaymentType(override val rawValue: String) : EnumValue {
    VISA("VISA"),
    MASTERCARD("MASTERCARD"),
    AMEX("AMEX"),
    DISCOVER("DISCOVER"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__");

    /** The raw value, under the name the readers compare by. */
    val value: String get() = rawValue
}
