package payments

import app.payments.card.CardType
import com.priberix.chewyforvets.R

/** The card brand's name as the order review shows it before the card's last digits; none for an unknown card. */
fun CardType.displayName(): String? = when (this) {
    CardType.VISA -> "Visa"
    CardType.MASTERCARD -> "Mastercard"
    CardType.AMEX -> "Amex"
    CardType.DISCOVER -> "Discover"
    else -> null
}

/** The card brand's icon; none for an unknown card. */
fun CardType.iconRes(): Int? = if (displayName() != null) R.drawable.ic_payment_card else null
