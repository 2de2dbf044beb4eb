package app.mapper3

import app.order.Money
import com.apollographql.apollo.api.Response
import money.MoneyData
import result.Result

/**
 * The list mappers' helpers: a response and its data as a Result, and a Money fragment as a price.
 */
object DataMappers {

    fun <T> toResult(response: Response<*>, data: T?): Result<T> = app.mapping.toResult(response, data)

    fun toPrice(money: Money): MoneyData = ModelMappers.toMoneyData(money)
}
