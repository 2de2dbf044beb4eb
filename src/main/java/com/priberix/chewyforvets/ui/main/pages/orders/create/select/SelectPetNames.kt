package com.priberix.chewyforvets.ui.main.pages.orders.create.select

import com.priberix.chewyforvets.ui.main.MainActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import org.reactivestreams.Publisher
import presenter.Presenter
import presenter.UiEvent

/*
 * The pet step's state, presenter, adapter and parameters under the names the screen uses, and
 * the helpers it calls by these names.
 */
typealias SelectPetViewModel = app.order.events.SelectPetFragmentViewModel
typealias SelectPetFragmentPresenter = app.order.events.CheckoutViewModel
typealias SelectPetAdapter = app.order.events.SelectPetAdapter
typealias DraftOrderParams = app.order.events.DraftOrderParams

/** The activity's presenter store with the argument names the pet step passes. */
fun MainActivity.getOrCreatePresenter(key: String, create: () -> Presenter<*, *>): Presenter<*, *> =
    getOrCreatePresenter(presenterKey = key, presenter = create)

/** The alert's dismiss events, under the name the pet step merges them by. */
val SelectPetFragment.observeRecyclerTop: Observable<UiEvent>
    get() = dismissEvents.toObservable().map { it }

/** The main screen's back presses (BaseFragment.observeMainEvents()). */
fun SelectPetFragment.backListener() = observeMainEvents()

/** A view stream combined with the latest state of the presenter's state stream. */
fun <T : Any, U : Any, R : Any> Observable<T>.withLatestFrom(other: Publisher<U>, combiner: BiFunction<in T, in U, out R>): Observable<R> =
    withLatestFrom(Flowable.fromPublisher(other).toObservable(), combiner)
