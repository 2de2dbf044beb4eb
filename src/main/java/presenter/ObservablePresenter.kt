package presenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.reactivestreams.Publisher

/**
 * The presenter cycle of Presenter (view intents and the presenter's own intents, effects, reducer,
 * state) for presenters written on RxJava 2 Observables: V is the view's type, U the state type.
 */
abstract class ObservablePresenter<T, V, U : Any> {
    abstract fun intents(): Observable<Any>
    abstract fun initialState(): U
    abstract fun reducer(): BiFunction<U, Any, U>
    abstract fun effectTransformer(): ObservableTransformer<Any, Any>
    val disposables = CompositeDisposable()
    private val views = PublishSubject.create<Observable<Any>>()
    val stateSubject: BehaviorSubject<U> = BehaviorSubject.create()

    fun bind() {
        val events = Observable.merge(Observable.switchOnNext(views), intents())
        disposables.add(events.compose(effectTransformer()).scan(initialState(), reducer()).subscribe { stateSubject.onNext(it) })
    }

    /** The view's intents (an RxJava 2 Observable or any Publisher) feed the events until detach. */
    @Suppress("UNCHECKED_CAST")
    fun attach(view: PresenterView<*>) {
        val source = view.observeState()
        views.onNext(if (source is Observable<*>) source as Observable<Any> else Observable.fromPublisher(viewEvents(source) as Publisher<Any>))
    }

    fun detach() = views.onNext(Observable.never())

    /** Kept in the activity's presenter store, which holds Presenters: its subscription ends with the store. */
    class Holder(val presenter: ObservablePresenter<*, *, *>) : Presenter<Any, Any>() {
        override fun intents(): io.reactivex.rxjava3.core.Flowable<Any> = io.reactivex.rxjava3.core.Flowable.never()
        override fun initialState(): Any = Unit
        override fun reducer() = io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> { state, _ -> state }
        override fun effectTransformer() = io.reactivex.rxjava3.core.FlowableTransformer<Any, Any> { it }
        init {
            disposables.c(io.reactivex.rxjava3.disposables.Disposable.fromAction { presenter.disposables.clear() })
        }
    }
}

/** An RxJava 2 stream as a Publisher, for the RxJava 3 steps. */
internal fun <T : Any> Observable<T>.publisher(): Publisher<T> = toFlowable(BackpressureStrategy.BUFFER)
