package app.input
import com.apollographql.apollo.api.EnumValue
import ei.*

/**
 * Order Status
 */
enum class OrderStatus(override val rawValue: String) : EnumValue {
    DRAFT("DRAFT"),

    PENDING_REQUESTS("PENDING_REQUESTS"),

    PENDING_PAYMENT("PENDING_PAYMENT"),

    /**
     * Order has been placed successfully
     */
    ORDER_PLACED("ORDER_PLACED"),

    /**
     * Order has been shipped
     */
    SHIPPED("SHIPPED"),

    /**
     * Payment was declined
     */
    PAYMENT_DECLINED("PAYMENT_DECLINED"),

    /**
     * Order was canceled
     */
    CANCELED("CANCELED"),

    /**
     * Unknown state
     */
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__")
    ;

    /** The raw value, under the name the readers compare by. */
    val value: String get() = rawValue
}
