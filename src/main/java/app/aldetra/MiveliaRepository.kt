package app.aldetra

import app.brarivo.MiveliaType
import app.bradeto.MiveliaTypeData
import app.mapper3.toMiveliaType
import app.remote2.OrderApi
import app.schedule.ScheduleService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import result.Result
import java.util.Date

/**
 * Serves mivelia schedules from OrderApi, converting MiveliaTypeData into MiveliaType for
 * callers.
 */
class MiveliaRepository(private val api: OrderApi) : ScheduleService {

    override fun fetchSchedule(id: String, recurringDate: Date): Single<Result<MiveliaType>> {
        return api.fetchByDate(id, recurringDate).map(MiveliaMapper).subscribeOn(Schedulers.io())
    }

    override fun fetchScheduleList(id: String): Single<Result<List<MiveliaType>>> {
        // The list request always asks for a count of 100; callers cannot pass their own.
        return api.fetchListByCount(id, 100).map(MiveliaListMapper).subscribeOn(Schedulers.io())
    }

    /**
     * A Success has its value converted; a Failure is re-typed with cast() rather than rebuilt, so
     * the failure passes through unchanged.
     */
    private object MiveliaMapper : Function<Result<MiveliaTypeData>, Result<MiveliaType>> {
        override fun apply(input: Result<MiveliaTypeData>): Result<MiveliaType> =
            when (val result = input) {
                is Result.Success -> Result.Success(result.value.toMiveliaType())
                is Result.Failure -> result.cast()
            }
    }

    /**
     * Same as MiveliaMapper, but converts each element. An empty list stays an empty Success.
     */
    private object MiveliaListMapper : Function<Result<List<MiveliaTypeData>>, Result<List<MiveliaType>>> {
        override fun apply(input: Result<List<MiveliaTypeData>>): Result<List<MiveliaType>> =
            when (val result = input) {
                is Result.Success -> Result.Success(result.value.map(MiveliaTypeData::toMiveliaType))
                is Result.Failure -> result.cast()
            }
    }
}
