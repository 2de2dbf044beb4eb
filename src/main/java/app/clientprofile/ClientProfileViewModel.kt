/*
 * Drives the client profile screen for one client id in an intent, effect and reducer loop.
 * intents() merges the user, practice, autoshipment, preference and current-user streams.
 * effectTransformer() turns each LoadRequested into a user fetch and an autoshipment fetch, and
 * turns each BaseConstants into a recurring-date update. reducer() folds every resulting event
 * into ClientProfileFragmentViewModel. Date updates read the latest state from stateSubject so
 * that changes which keep the same day are skipped.
 */
package app.clientprofile

import account.UserRepository
import action.FetchUserAction
import app.mivelia.FetchMiveliaAction
import app.mivelia.UpdateMiveliaRecurringDateAction
import app.mivelia.data.MiveliaRepository
import account.scheduler
import app.mivelia.state.MiveliaState
import app.brarivo.MiveliaType
import app.base.Event.EmptyEvent
import app.clientprofile.ClientProfileAction.BaseConstants
import app.clientprofile.ClientProfileAction.LoadRequested
import app.clientprofile.ClientProfileAction.PimControlledChanged
import app.clientprofile.ClientProfileAction.ShowPimsBannersChanged
import app.clientprofile.ClientProfileAction.UserLoadedEvent
import app.practice.PracticeUseCase
import app.practice.model.Practice
import app.preferences.PreferenceRepository
import app.state.UserEvent
import app.user.PimErrorKind
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter
import java.text.SimpleDateFormat
import java.util.Locale

class ClientProfileViewModel(
    val id: String,
    val userManager: UserRepository,
    val practiceManager: PracticeUseCase,
    val miveliaManager: MiveliaRepository,
    val preferencesManager: PreferenceRepository
) : Presenter<Any, ClientProfileFragmentViewModel>() {

    /**
     * bind() runs here, after the constructor properties are assigned, so the overridden streams
     * can already use id and the managers.
     */
    init {
        bind()
    }

    /**
     * The five sources are merged without ordering. The fetchById and fetchAutoshipments results
     * reach the reducer unchanged, while practice, preference and current-user values are wrapped
     * in actions first.
     */
    override fun intents(): Flowable<Any> =
        Flowable.mergeArray<Any>(
            userManager.fetchById(id),
            practiceManager.getPractice().filter { it != Practice.EMPTY }.map {
                PimControlledChanged(
                    it.settings?.pimControlled ?: false
                )
            },
            miveliaManager.fetchAutoshipments(id),
            preferencesManager.observeShowPimsBanners().map {
                ShowPimsBannersChanged(it)
            },
            userManager.getCurrentUser().map {
                UserLoadedEvent(it)
            }
        )

    /**
     * publish shares one upstream subscription among the branches, and shared is merged back in so
     * the reducer sees the raw actions as well as each effect's results.
     */
    override fun effectTransformer() = FlowableTransformer<Any, Any> { action ->
        action.publish { shared ->
            val effectFetchUser = shared.ofType(LoadRequested::class.java)
                .map {
                    // Each LoadRequested triggers a fresh fetch for this profile's id, and the
                    // user branch and the autoshipment branch run independently.
                    FetchUserAction(id)
                }
                .compose(userManager.scheduler)
                .map {
                    // Loading becomes Empty here, so a requested reload sets userRefreshInProgress
                    // instead of fetchInProgress.
                    if (it is UserEvent.Loading) {
                        UserEvent.Empty
                    } else it
                }
            val effectFetchMivelia = shared.ofType(LoadRequested::class.java)
                .map {
                    FetchMiveliaAction(id)
                }
                .compose(miveliaManager.fetchScheduler)
                .map {
                    // Reported as Loading so the reducer sets miveliaRefreshInProgress rather
                    // than fetchMiveliaInProgress.
                    if (it is MiveliaState.Idle) {
                        MiveliaState.Loading
                    } else it
                }
            // withLatestFrom pairs each date change with the newest state; a change emitted before
            // stateSubject has any value is dropped.
            val effectMivelia = shared.ofType(BaseConstants::class.java)
                .withLatestFrom(
                    stateSubject,
                    BiFunction { action: BaseConstants, state: ClientProfileFragmentViewModel ->
                        Pair(action, state)
                    }
                )
                .filter { (action, state) ->
                    val date = action.recurringDate
                    // An mivelia not found in state has no current date, so its update always
                    // goes ahead.
                    val currentDate = state.autoshipments?.find {
                        it.id == action.mivelia.id
                    }?.recurringDate

                    // Skip the update when the new date falls on the same day as the current one
                    when {
                        currentDate != null -> {
                            // Both dates are formatted in the default time zone, so only the
                            // calendar day counts: 09:00 and 17:30 on the same day give equal
                            // strings, and the update is skipped.
                            val pattern = "yyyyMMdd"
                            val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
                            val data1 = simpleDateFormat.format(date)
                            val data2 = simpleDateFormat.format(currentDate)
                            // True means the day changed, so the update is sent.
                            data1 != data2
                        }
                        else -> true
                    }

                }
                .map {
                    // Only changes that pass the filter reach updateScheduler, whose events come
                    // back through the reducer.
                    UpdateMiveliaRecurringDateAction(
                        it.first.mivelia,
                        it.first.recurringDate
                    )
                }
                .compose(miveliaManager.updateScheduler)
            Flowable.mergeArray<Any>(shared, effectFetchUser, effectFetchMivelia, effectMivelia)
        }
    }

    override fun initialState() = ClientProfileFragmentViewModel()

    /**
     * Each event yields a new state through copy(); any type not matched here leaves the state
     * unchanged.
     */
    override fun reducer() =
        BiFunction<ClientProfileFragmentViewModel, Any, ClientProfileFragmentViewModel> { state, action ->
            when (action) {
                is UserEvent.Empty -> state.copy(
                    fetchInProgress = false,
                    userRefreshInProgress = true,
                    error = null
                )
                is UserEvent.Loading -> state.copy(
                    fetchInProgress = true,
                    userRefreshInProgress = false,
                    error = null
                )
                is UserEvent.FetchUserSuccess -> {
                    // The first PIM exception of kind OTHER that mentions multiple records becomes
                    // the error. With no such exception, error turns null and clears any earlier
                    // message.
                    val error =
                        action.user.pimExceptions?.takeIf { it.isNotEmpty() }?.firstOrNull() {
                            it.kind == PimErrorKind.OTHER && it.message.contains("Multiple Records were found")
                        }
                    // A successful fetch ends both user progress flags, whichever one was set
                    // before.
                    state.copy(
                        fetchInProgress = false,
                        userRefreshInProgress = false,
                        user = action.user,
                        error = error?.message
                    )
                }
                is UserEvent.Error -> state.copy(
                    fetchInProgress = false,
                    userRefreshInProgress = false,
                    error = action.error.message
                )
                is MiveliaState.Loading -> state.copy(
                    miveliaRefreshInProgress = true
                )
                is MiveliaState.Idle -> state.copy(
                    fetchMiveliaInProgress = true
                )
                is MiveliaState.FetchAutoshipmentsSuccess -> state.copy(
                    fetchMiveliaInProgress = false,
                    miveliaRefreshInProgress = false,
                    autoshipments = action.autoshipments
                )
                is MiveliaState.Error -> state.copy(
                    fetchMiveliaInProgress = false,
                    miveliaToUpdate = null,
                    miveliaRefreshInProgress = false,
                    error = action.throwable.message ?: ""
                )
                is MiveliaState.UpdateMiveliaRecurringDateInProgress -> state.copy(
                    miveliaToUpdate = action.autoshipment
                )
                is MiveliaState.UpdateMiveliaRecurringDateSuccess -> {
                    // Swaps in the updated autoshipment at the index of the entry with the same
                    // id, keeping the order. For example, ids a, b, c with b updated give a, new
                    // b, c. No match leaves the list as it was, and a null list stays null.
                    val mutableList = state.autoshipments?.toMutableList()
                    state.autoshipments?.forEachIndexed { index: Int, mivelia: MiveliaType ->
                        if (mivelia.id == action.autoshipment.id) {
                            mutableList?.removeAt(index)
                            mutableList?.add(index, action.autoshipment)
                        }
                    }
                    // Clearing miveliaToUpdate ends the in-progress marker set by
                    // UpdateMiveliaRecurringDateInProgress.
                    state.copy(
                        miveliaToUpdate = null,
                        autoshipments = mutableList
                    )
                }
                is PimControlledChanged -> state.copy(pimControlled = action.value)
                is ShowPimsBannersChanged -> state.copy(showPimsBanners = action.value)
                is UserLoadedEvent -> state.copy(currentUser = action.user)
                is EmptyEvent -> state.copy(
                    userRefreshInProgress = false,
                    miveliaRefreshInProgress = false,
                    error = null
                )
                else -> state
            }
        }
}
