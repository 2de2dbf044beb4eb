package extensions

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.tracking.EventDispatcher
import io.reactivex.rxjava3.core.Observable

/*
 * The helpers the order review imports from extensions, under its names and forms.
 */

/** setupNavigation with the click listener named as the review passes it. */
fun Toolbar.setupNavigation(backDrawable: Int, onClickListener: () -> Unit, @Suppress("UNUSED_PARAMETER") vararg unused: Unit) =
    setupNavigation(backDrawable, onBack = onClickListener)

/** Records the screen view on this dispatcher. */
fun EventDispatcher.logScreen(screenName: String) = logScreen(screenName, this)

/** Whether the view can scroll, now and after each layout (the toolbar's raised look follows it). */
fun View.isNestedScrollingEnabledObservable(): Observable<Boolean> = Observable.create { emitter ->
    val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> emitter.onNext(v.canScrollVertically(1) || v.canScrollVertically(-1)) }
    emitter.onNext(canScrollVertically(1) || canScrollVertically(-1))
    addOnLayoutChangeListener(listener)
    emitter.setCancellable { removeOnLayoutChangeListener(listener) }
}
