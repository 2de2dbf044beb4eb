/*
 * Builds directory state by merging practice and current-user streams into events and folding them
 * with a reducer into DirectoryFragmentViewModel. Practices equal to Practice.EMPTY are dropped,
 * and the rest become a pim-controlled flag event. Starting from the default state, each event
 * replaces one field. The reducer also handles tab-change events, although intents here never
 * produce them.
 */
package app.directory.state

import account.AccountRepository
import app.directory.state.DirectoryEvent.CurrentUserChangedEvent
import app.directory.state.DirectoryEvent.DirectorySelectedTabChangedEvent
import app.directory.state.DirectoryEvent.PimControlledChangedEvent
import app.practice.PracticeUseCase
import app.practice.model.Practice
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher
import ei.e
import ei.i_2
import ek.a_2
import hi.b_2
import hi.f_2
import hi.g_2
import presenter.Presenter
import user.CurrentUser
import ei.*

class DirectoryViewModel(private val practiceManager: PracticeUseCase, private val userManager: AccountRepository) : Presenter<Any, DirectoryFragmentViewModel>() {
    // Runs once per instance, after the constructor parameters are stored, so the overrides below
    // can already use practiceManager and userManager.
    init {
        bind()
    }

    // Both sources feed one stream; events interleave in arrival order, and neither waits for the
    // other.
    override fun intents(): Flowable<Any> {
        return Flowable.mergeArray(practiceManager.getPractice().filter(PracticeDefaultFilter).map(PimControlledMapper), userManager.getCurrentUser().map(CurrentUserMapper))
    }

    override fun initialState(): DirectoryFragmentViewModel {
        return DirectoryFragmentViewModel()
    }

    override fun reducer(): b_2<DirectoryFragmentViewModel, Any, DirectoryFragmentViewModel> {
        return DirectoryStateReducer
    }

    override fun effectTransformer(): i_2<Any, Any> {
        return IdentityTransformer
    }

    // Keeps the placeholder practice out of state, so it cannot reset the pim flag to false.
    object PracticeDefaultFilter : g_2<Practice> {
        override fun b(practice: Practice): Boolean {
            return practice != Practice.EMPTY
        }
    }

    object PimControlledMapper : f_2<Practice, PimControlledChangedEvent> {
        /**
         * A practice with null settings counts as not pim-controlled.
         */
        override fun c(practice: Practice): PimControlledChangedEvent {
            return PimControlledChangedEvent(
                practice.settings?.pimControlled ?: false
            )
        }
    }

    object CurrentUserMapper : f_2<CurrentUser, CurrentUserChangedEvent> {
        override fun c(user: CurrentUser): CurrentUserChangedEvent {
            return CurrentUserChangedEvent(user)
        }
    }

    object DirectoryStateReducer : b_2<DirectoryFragmentViewModel, Any, DirectoryFragmentViewModel> {
        /**
         * Each event replaces only its own field. For example, state (false, 0, null) plus
         * PimControlledChangedEvent(true) gives (true, 0, null). Any other event type returns the
         * state unchanged.
         */
        override fun a(state: DirectoryFragmentViewModel, event: Any): DirectoryFragmentViewModel {
            return when (event) {
                is PimControlledChangedEvent -> state.copy(pimControlled = event.pimControlled)
                is CurrentUserChangedEvent -> state.copy(user = event.user)
                is DirectorySelectedTabChangedEvent -> state.copy(selectedTab = event.index)
                else -> state
            }
        }
    }

    object IdentityTransformer : i_2<Any, Any> {
        /**
         * Returns the upstream it receives, adding no side effects.
         */
        override fun a(upstream: e<Any>): a_2<Any> {
            return upstream
        }
    }
}
