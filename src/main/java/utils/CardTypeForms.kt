package utils

import androidx.navigation.NavOptions
import app.payments.card.CardType
import payments.displayName as brandName
import payments.iconRes as brandIcon

/** The card brand's name as the order summary shows it before the card's last digits. */
fun CardType.displayName(): String = brandName() ?: name

/** The card brand's icon; none for an unknown card. */
fun CardType.iconRes(): Int? = brandIcon()

/** The slide animations under the name the order summary asks for them by. */
fun NavOptions.Builder.withDefaultAnimations(): NavOptions = defaultNavOptions()
