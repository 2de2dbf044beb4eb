/*
 * Fetches mivelia schedules from OrderApi, turning successful MiveliaTypeData payloads into
 * MiveliaType and keeping failures as failures. Both fetch methods take the same path: the API
 * call goes to qi.f_2 with a mapper object, and the result is finished with g(yi.a_2.b). The two
 * mappers differ only in converting one value or every list element.
 */
package app.aldetra

import app.brarivo.MiveliaType
import app.bradeto.MiveliaTypeData
import app.mapper3.toMiveliaType
import app.remote2.OrderApi
import app.schedule.ScheduleService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import ei.p_2
import hi.f_2
import result.Result
import java.util.Date
import ei.*

/**
 * Serves mivelia schedules from OrderApi, converting MiveliaTypeData into MiveliaType for
 * callers.
 */
class MiveliaRepository(private val api: OrderApi) : ScheduleService {

    override fun fetchSchedule(id: String, recurringDate: Date): p_2<Result<MiveliaType>> {
        return qi.f_2(api.fetchByDate(id, recurringDate), MiveliaMapper).g(yi.a_2.b)
    }

    override fun fetchScheduleList(id: String): p_2<Result<List<MiveliaType>>> {
        // A fixed count of 100 is always passed to fetchListByCount, whatever the id.
        return qi.f_2(api.fetchListByCount(id, 100), MiveliaListMapper).g(yi.a_2.b)
    }

    private object MiveliaMapper : f_2<Result<MiveliaTypeData>, Result<MiveliaType>> {
        /**
         * A Success is converted with toMiveliaType, and a Failure is returned through cast() with
         * its contents left unconverted.
         */
        override fun c(input: Result<MiveliaTypeData>): Result<MiveliaType> =
            when (val result = input) {
                is Result.Success -> Result.Success(result.value.toMiveliaType())
                is Result.Failure -> result.cast()
            }
    }

    /**
     * Same as MiveliaMapper, but converts each element. An empty list stays an empty Success.
     */
    private object MiveliaListMapper : f_2<Result<List<MiveliaTypeData>>, Result<List<MiveliaType>>> {
        override fun c(input: Result<List<MiveliaTypeData>>): Result<List<MiveliaType>> =
            when (val result = input) {
                is Result.Success -> Result.Success(result.value.map(MiveliaTypeData::toMiveliaType))
                is Result.Failure -> result.cast()
            }
    }
}
