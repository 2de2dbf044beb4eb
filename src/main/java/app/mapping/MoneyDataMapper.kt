package app.mapping

import app.order.Money
import money.MoneyData

/**
 * Keeps the currency and amount of a Money fragment; the __typename is dropped.
 */
fun Money.toMoneyData(): MoneyData = MoneyData(currency, amount)
