/*
 * Turns autoship fetch actions and recurring-date update actions into MiveliaState streams. Each
 * path checks sign-in once and then calls ScheduleService. It emits an in-progress state first,
 * then maps the single Result into a success state or Error through the nested mappers. switchMap
 * on each action stream drops an unfinished request when a newer action arrives.
 */
package app.storage

import app.brarivo.MiveliaType
import app.mivelia.FetchMiveliaAction
import app.mivelia.UpdateMiveliaRecurringDateAction
import app.mivelia.state.MiveliaState
import app.schedule.ScheduleService
import auth4.SessionManager
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * The autoship (mivelia) manager of the activity component: ClientProfileViewModel takes it as
 * its miveliaManager. Like the other managers, each call reads sign-in first and emits nothing
 * while signed out.
 */
class LocalStorage(val scheduleService: ScheduleService, val sessionManager: SessionManager) {

    /**
     * The autoshipments of one client: Idle while the request runs, then Success or Error.
     */
    fun fetchAutoshipments(id: String): Flowable<MiveliaState> {
        // take(1) reads only the current sign-in value, so a later sign-in or sign-out neither
        // restarts nor cancels this request.
        return sessionManager.isSignedIn().take(1)
            .switchMap { signedIn: Boolean ->
                if (signedIn) {
                    scheduleService.fetchScheduleList(id)
                        .map(AutoshipmentsMapper)
                        .toFlowable()
                        .startWithItem(MiveliaState.Idle)
                } else {
                    // never() also never completes or errors, so downstream simply keeps waiting.
                    Flowable.never<MiveliaState>()
                }
            }
    }

    /**
     * For example, a second FetchMiveliaAction that arrives before the first list returns disposes
     * the first request, so only the newer client's states follow.
     */
    val fetchScheduler: FlowableTransformer<FetchMiveliaAction, MiveliaState> =
        FlowableTransformer { actions -> actions.switchMap { action -> fetchAutoshipments(action.userId) } }

    val updateScheduler: FlowableTransformer<UpdateMiveliaRecurringDateAction, MiveliaState> =
        FlowableTransformer { actions ->
            actions.switchMap { action ->
                sessionManager.isSignedIn().take(1)
                    .switchMap { signedIn: Boolean ->
                        if (signedIn) {
                            // The in-progress state carries the action's mivelia, so the
                            // autoshipment being updated is named before the reply arrives.
                            scheduleService.fetchSchedule(action.mivelia.id, action.recurringDate)
                                .map(RecurringDateMapper)
                                .toFlowable()
                                .startWithItem(MiveliaState.UpdateMiveliaRecurringDateInProgress(action.mivelia))
                        } else {
                            Flowable.never<MiveliaState>()
                        }
                    }
            }
        }

    /**
     * A Failure becomes an Error state that keeps its throwable, so a failed request ends as a
     * state rather than as a stream error.
     */
    object AutoshipmentsMapper : Function<Result<List<MiveliaType>>, MiveliaState> {
        override fun apply(result: Result<List<MiveliaType>>): MiveliaState = when (result) {
            is Result.Success -> MiveliaState.FetchAutoshipmentsSuccess(result.value)
            is Result.Failure -> MiveliaState.Error(result.throwable)
        }
    }

    object RecurringDateMapper : Function<Result<MiveliaType>, MiveliaState> {
        override fun apply(result: Result<MiveliaType>): MiveliaState = when (result) {
            is Result.Success -> MiveliaState.UpdateMiveliaRecurringDateSuccess(result.value)
            is Result.Failure -> MiveliaState.Error(result.throwable)
        }
    }
}
