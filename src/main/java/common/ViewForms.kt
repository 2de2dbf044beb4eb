package common

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import extensions.scrollStates
import extensions.setShadowVisible
import extensions.setVisible
import extensions.setupToolbar
import io.reactivex.rxjava3.core.Flowable

/*
 * The view helpers of the extensions package by the names some screens import them from common;
 * each hands its receiver to the matching extension.
 */

/** setVisible: shown, or hidden with hiddenState. */
fun View.visibleOr(visible: Boolean, hiddenState: Int) = setVisible(visible, hiddenState)

/** setVisible: shown, or hidden as GONE. */
fun View.setShown(shown: Boolean) = setVisible(shown)

/** setShadowVisible: lifted while the content below is scrolled. */
fun View.showElevation(show: Boolean) = setShadowVisible(show)

/** setupToolbar with the navigation icon (1 close, 2 back, 3 none) and its click handler. */
fun Toolbar.setUpFor(navigationIcon: Int, backListener: () -> Unit) =
    setupToolbar(navigationIcon, onNavigationClick = backListener)

/** scrollStates: whether the content is scrolled away from its top. */
fun ScrollView.scrolledFromTop(): Flowable<Boolean> = scrollStates()
