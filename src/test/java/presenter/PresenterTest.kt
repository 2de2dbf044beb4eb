package presenter

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.processors.PublishProcessor
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The presenter folds the attached view's intents and its own intents, after its effects, into
 * the state that screens render.
 */
class PresenterTest {
    data class Add(val n: Int) : UiEvent
    data class Twice(val n: Int) : UiEvent

    class CounterPresenter(private val own: Flowable<Any>) : Presenter<Any, Int>() {
        init {
            bind()
        }

        override fun intents(): Flowable<Any> = own

        override fun initialState(): Int = 0

        override fun reducer(): BiFunction<Int, Any, Int> =
            BiFunction { state, event -> if (event is Add) state + event.n else state }

        // The effect turns Twice(n) into Add(2n); other events pass unchanged.
        override fun effectTransformer(): FlowableTransformer<Any, Any> =
            FlowableTransformer { events -> events.map { if (it is Twice) Add(it.n * 2) else it } }
    }

    private class View : PresenterView<Int> {
        val intents = PublishProcessor.create<UiEvent>()
        override fun observeState(): Flowable<UiEvent> = intents
    }

    @Test
    fun viewAndOwnIntentsReduceThroughEffectsUntilDetach() {
        val own = PublishProcessor.create<Any>()
        val presenter = CounterPresenter(own)
        assertEquals(0, presenter.stateSubject.value)

        val first = View()
        presenter.attach(first)
        first.intents.onNext(Add(2))
        first.intents.onNext(Twice(3))
        own.onNext(Add(1))
        assertEquals(9, presenter.stateSubject.value)

        // A detached view no longer reaches the reducer; the state is kept for the next view.
        presenter.detach()
        first.intents.onNext(Add(100))
        assertEquals(9, presenter.stateSubject.value)

        val second = View()
        presenter.attach(second)
        second.intents.onNext(Add(1))
        assertEquals(10, presenter.stateSubject.value)

        presenter.disposables.clear()
        second.intents.onNext(Add(1))
        assertEquals(10, presenter.stateSubject.value)
    }
}
