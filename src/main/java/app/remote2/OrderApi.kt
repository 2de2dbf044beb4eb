/*
 * Two order-data lookups, each returning a Single of Result: one by hash and date, one listing by
 * pet with an optional count.
 */
package app.remote2

import app.bradeto.MiveliaTypeData
import io.reactivex.rxjava3.core.Single
import result.Result
import java.util.Date
import ei.*

interface OrderApi {

    fun fetchByDate(orderHash: String, date: Date): Single<Result<MiveliaTypeData>>
    fun fetchListByCount(petId: String, count: Int?): Single<Result<List<MiveliaTypeData>>>
}
