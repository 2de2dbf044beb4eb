/*
 * Declares two schedule fetches for a pet, one for a given date and one for the whole list, each
 * wrapped in a Result.
 */
package app.schedule

import app.brarivo.MiveliaType
import io.reactivex.rxjava3.core.Single
import ei.p_2
import result.Result
import java.util.Date
import ei.*

interface ScheduleService {

    fun fetchSchedule(petId: String, date: Date): p_2<Result<MiveliaType>>

    fun fetchScheduleList(petId: String): p_2<Result<List<MiveliaType>>>
}
