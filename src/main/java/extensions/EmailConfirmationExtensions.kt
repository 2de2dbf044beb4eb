package extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable

/** Taps on the view as an RxJava 2 stream (RxBinding 3's clicks), as the order flow's e-mail step takes them. */
fun View.clicks(): Observable<Unit> = Observable.create<Unit> { emitter ->
    setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
    emitter.setCancellable { setOnClickListener(null) }
}

/**
 * Whether the soft keyboard is showing, on each layout of the view's window: the visible frame is
 * then a quarter or more shorter than the root view. Emits the current value first.
 */
fun ScrollView.observeSoftKeyboardVisible(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
    fun visible(): Boolean {
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        val height = rootView.height
        return height > 0 && height - frame.height() > height / 4
    }
    val listener = ViewTreeObserver.OnGlobalLayoutListener { emitter.onNext(visible()) }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    emitter.setCancellable { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    emitter.onNext(visible())
}.distinctUntilChanged()

/** setupToolbar with the navigation icon and its click handler, as the e-mail step passes them. */
fun Toolbar.setUpToolbar(navigationIcon: Int, navigationOnClick: () -> Unit) =
    setupToolbar(navigationIcon, onNavigationClick = navigationOnClick)
