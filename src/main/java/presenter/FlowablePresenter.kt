package presenter

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Publisher

/**
 * The presenter cycle of Presenter for presenters written on RxJava 2 Flowables that name the
 * state type first (the new-prescription order summary's): S is the state type, T the view's.
 */
abstract class FlowablePresenter<S : Any, T> {
    abstract fun intents(): Flowable<Any>
    abstract fun initialState(): S
    abstract fun reducer(): BiFunction<S, Any, S>
    abstract fun effectTransformer(): FlowableTransformer<Any, Any>
    val disposables = CompositeDisposable()
    private val views = PublishProcessor.create<Publisher<Any>>()
    val stateSubject: BehaviorProcessor<S> = BehaviorProcessor.create()

    /** The state as the screens read it: an RxJava 3 stream under its R8 name. */
    val state: ei.e<S> get() = ei.e.v(stateSubject)

    fun start() {
        val events = Flowable.merge(Flowable.switchOnNext(views), intents())
        disposables.add(events.compose(effectTransformer()).scan(initialState(), reducer()).subscribe { stateSubject.onNext(it) })
    }

    /** The view's intents (any stream PresenterView.observeState gives) feed the events until detach. */
    @Suppress("UNCHECKED_CAST")
    fun attach(view: PresenterView<*>) = views.onNext(viewEvents(view.observeState()) as Publisher<Any>)

    fun detach() = views.onNext(Flowable.never())

    /** Kept in the activity's presenter store, which holds Presenters: its subscription ends with the store. */
    class Holder(val presenter: FlowablePresenter<*, *>) : Presenter<Any, Any>() {
        override fun intents(): io.reactivex.rxjava3.core.Flowable<Any> = io.reactivex.rxjava3.core.Flowable.never()
        override fun initialState(): Any = Unit
        override fun reducer() = io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> { state, _ -> state }
        override fun effectTransformer() = io.reactivex.rxjava3.core.FlowableTransformer<Any, Any> { it }
        init {
            disposables.c(io.reactivex.rxjava3.disposables.Disposable.fromAction { presenter.disposables.clear() })
        }
    }
}
