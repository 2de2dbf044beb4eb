package extensions

import android.widget.ScrollView
import app.base.BaseFragment
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * Emits on every scroll change whether the view can still scroll up (BaseFragment.observeScrollTop
 * as an extension of the view).
 */
fun ScrollView.observe(): Flowable<Boolean> =
    Flowable.create(BaseFragment.ScrollTopSource(this), BackpressureStrategy.LATEST)
