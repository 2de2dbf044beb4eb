package util

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import extensions.collapse
import extensions.expand
import extensions.setShadowVisible
import extensions.scrollStates as scrollStatesInExtensions
import extensions.setupToolbar as setupToolbarInExtensions

/*
 * The view helpers the compounding reasons' screen calls, under util's names: they are the ones
 * in extensions.
 */

/** Shows the view by expanding it. */
fun View.animateVisible() = expand()

/** Hides the view by collapsing it. */
fun View.animateGone() = collapse()

/** Whether the content is scrolled (the current state, then each change). */
fun ScrollView.scrollStates(): ei.e<Boolean> = ei.e.v(scrollStatesInExtensions())

/** The toolbar lifted above scrolled content. */
var Toolbar.isShowActions: Boolean
    get() = elevation > 0f
    set(value) = setShadowVisible(value)

/** The navigation icon (2 = back) and its click handler. */
fun Toolbar.setUpNavigation(type: Int, onNavigationClick: () -> Unit) =
    setupToolbarInExtensions(type, null, onNavigationClick = onNavigationClick)
