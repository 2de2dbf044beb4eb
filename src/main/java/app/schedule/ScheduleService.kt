package app.schedule

import app.brarivo.MiveliaType
import io.reactivex.rxjava3.core.Single
import result.Result
import java.util.Date

interface ScheduleService {

    /**
     * Schedule for one pet on a given date. The list variant takes no date.
     */
    fun fetchSchedule(petId: String, date: Date): Single<Result<MiveliaType>>

    fun fetchScheduleList(petId: String): Single<Result<List<MiveliaType>>>
}
