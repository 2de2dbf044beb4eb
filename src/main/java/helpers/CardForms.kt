package helpers

import app.mapper3.ModelMappers
import app.payments.card.CardType

/*
 * ModelMappers' card helpers by the names some screens import them from helpers.
 */

/** The card brand's icon, or null for an unknown brand. */
fun cardIconRes(cardType: CardType): Int? = ModelMappers.cardIconRes(cardType)

/** The card brand's name as the screens show it ("VISA"), empty for an unknown brand. */
fun cardTypeName(cardType: CardType): String = ModelMappers.cardTypeName(cardType)
