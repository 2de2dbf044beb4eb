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
import presenter.Presenter
import user.CurrentUser

class DirectoryViewModel(private val practiceManager: PracticeUseCase, private val userManager: AccountRepository) : Presenter<Any, DirectoryFragmentViewModel>() {
    init {
        bind()
    }

    override fun intents(): Flowable<Any> {
        // PracticeDefaultFilter screens out Practice.EMPTY before PimControlledMapper runs. User
        // changes are mapped to events without screening. Both streams are merged into one intent
        // stream.
        return Flowable.mergeArray(practiceManager.getPractice().filter(PracticeDefaultFilter).map(PimControlledMapper), userManager.getCurrentUser().map(CurrentUserMapper))
    }

    override fun initialState(): DirectoryFragmentViewModel {
        return DirectoryFragmentViewModel()
    }

    override fun reducer(): BiFunction<DirectoryFragmentViewModel, Any, DirectoryFragmentViewModel> {
        return DirectoryStateReducer
    }

    override fun effectTransformer(): FlowableTransformer<Any, Any> {
        return IdentityTransformer
    }

    object PracticeDefaultFilter : Predicate<Practice> {
        override fun test(practice: Practice): Boolean {
            return practice != Practice.EMPTY
        }
    }

    object PimControlledMapper : Function<Practice, PimControlledChangedEvent> {
        override fun apply(practice: Practice): PimControlledChangedEvent {
            return PimControlledChangedEvent(
                practice.settings?.pimControlled ?: false
            )
        }
    }

    object CurrentUserMapper : Function<CurrentUser, CurrentUserChangedEvent> {
        override fun apply(user: CurrentUser): CurrentUserChangedEvent {
            return CurrentUserChangedEvent(user)
        }
    }

    object DirectoryStateReducer : BiFunction<DirectoryFragmentViewModel, Any, DirectoryFragmentViewModel> {
        override fun apply(state: DirectoryFragmentViewModel, event: Any): DirectoryFragmentViewModel {
            // Any event of another type returns the state unchanged.
            return when (event) {
                is PimControlledChangedEvent -> state.copy(pimControlled = event.pimControlled)
                is CurrentUserChangedEvent -> state.copy(user = event.user)
                is DirectorySelectedTabChangedEvent -> state.copy(selectedTab = event.index)
                else -> state
            }
        }
    }

    /**
     * Passes events through unchanged and adds no effects.
     */
    object IdentityTransformer : FlowableTransformer<Any, Any> {
        override fun apply(upstream: Flowable<Any>): Publisher<Any> {
            return upstream
        }
    }
}
