package app.remote2

import app.bradeto.MiveliaTypeData
import result.Result
import java.util.Date

interface OrderApi {

    /**
     * count is nullable, so callers may pass null instead of a number.
     */
    fun fetchByDate(orderHash: String, date: Date): ei.p_2<Result<MiveliaTypeData>>
    fun fetchListByCount(petId: String, count: Int?): ei.p_2<Result<List<MiveliaTypeData>>>
}
