package extensions

import android.widget.ScrollView
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * The toolbar's navigation action: its icon (1 = close, 2 = back, anything else none) and what a
 * tap on it does; setupToolbar with only those.
 */
fun Toolbar.addAction(navigationIcon: Int, onClick: () -> Unit) =
    setupToolbar(navigationIcon, onNavigationClick = onClick)

/**
 * Whether the scroll view is scrolled down from its top, on every scroll change
 * (BaseFragment.ScrollTopSource).
 */
fun ScrollView.scrolledDownChanges(): Flowable<Boolean> =
    Flowable.create(BaseFragment.ScrollTopSource(this), BackpressureStrategy.LATEST)

/**
 * Lifts the view (a toolbar) over the content scrolled under it, and lays it flat at the top.
 */
fun View.setElevationForScrolledView(scrolledDown: Boolean) = setShadowVisible(scrolledDown)
