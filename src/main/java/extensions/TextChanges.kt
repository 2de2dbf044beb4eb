package extensions

import android.view.View
import android.widget.TextView
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import com.jakewharton.rxbinding4.widget.textChanges as textChangesObservable

/**
 * The text view's text, now and after each change, as a Flowable (the latest kept).
 */
fun TextView.textChanges(): Flowable<CharSequence> =
    textChangesObservable().toFlowable(BackpressureStrategy.LATEST)

/**
 * Whether the view is scrolled away from its top, now and after each scroll.
 */
fun View.scrolledChanges(): Flowable<Boolean> = Flowable.create(FlowableOnSubscribe<Boolean> { emitter ->
    val listener = View.OnScrollChangeListener { view, _, _, _, _ ->
        emitter.onNext(view.canScrollVertically(-1))
    }
    emitter.onNext(canScrollVertically(-1))
    setOnScrollChangeListener(listener)
    emitter.setCancellable { setOnScrollChangeListener(null) }
}, BackpressureStrategy.LATEST)
