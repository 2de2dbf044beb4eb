package extensions

import android.widget.ScrollView
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the scroll view's content is scrolled away from its top: the current state first, then
 * each change. The scroll listener is removed when the subscriber cancels.
 */
fun ScrollView.scrollStates(): Flowable<Boolean> =
    Flowable.create<Boolean>({ emitter ->
        emitter.onNext(scrollY > 0)
        setOnScrollChangeListener { _, _, scrollY, _, _ -> emitter.onNext(scrollY > 0) }
        emitter.setCancellable { setOnScrollChangeListener(null) }
    }, BackpressureStrategy.LATEST).distinctUntilChanged()
