package com.priberix.chewyforvets.ui.main.pages.orders.create.details

import android.content.Context
import android.view.View
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavOptions
import app.analytics.AnalyticsEvent
import app.base.BaseFragment
import app.tracking.EventDispatcher
import app.user.UserDetails
import app.util.buildSlideOptionsWithDefaults as slideOptions
import com.google.android.material.button.MaterialButton
import extensions.observe
import extensions.setInProgress as setInProgressInExtensions
import extensions.setVisible as setVisibleInExtensions
import extensions.setupToolbar as setupToolbarInExtensions
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import org.reactivestreams.Publisher

/*
 * The helpers the client details screen calls by these names, handing on to the app's own.
 */

fun Context.getActivityComponent() = app.base.getActivityComponent(this)

fun View.setVisible(isVisible: Boolean, invisibleState: Int) = setVisibleInExtensions(isVisible, invisibleState)

fun View.setShown(shown: Boolean) = setVisibleInExtensions(shown)

fun MaterialButton.setInProgress(inProgress: Boolean) = setInProgressInExtensions(inProgress)

/** Whether the view has scrolled away from its top. */
fun ScrollView.scrollChanges(): Flowable<Boolean> = observe()

fun NavOptions.Builder.withDefaultAnimations(): NavOptions = slideOptions()

fun setupToolbar(toolbar: Toolbar, type: Int, onNavigationClick: () -> Unit) =
    toolbar.setupToolbarInExtensions(type, onNavigationClick = onNavigationClick)

fun trackScreenView(name: String, analyticsManager: EventDispatcher) =
    analyticsManager.track(AnalyticsEvent.ScreenViewedEvent(name))

/** While back is disabled, the system back press is taken and dropped. */
fun BaseFragment.setBackEnabled(enabled: Boolean) {
    val view = view ?: return
    val blocker = view.getTag(com.priberix.chewyforvets.R.id.toolbar) as? OnBackPressedCallback
        ?: object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = Unit
        }.also {
            view.setTag(com.priberix.chewyforvets.R.id.toolbar, it)
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    blocker.isEnabled = !enabled
}

/** A view stream combined with the latest state of a presenter's state stream. */
fun <T : Any, U : Any, R : Any> Observable<T>.withLatestFrom(other: Publisher<U>, combiner: (T, U) -> R): Observable<R> =
    withLatestFrom(Flowable.fromPublisher(other).toObservable()) { t, u -> combiner(t, u) }

val UserDetails.fullName: String get() = getFullName()

/** The client's id, as the next steps load the client by it (the screen reads it under this name). */
val UserDetails.chewyCustomerId: String get() = id
