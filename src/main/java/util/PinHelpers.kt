package util

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.tracking.EventDispatcher

/*
 * The helpers the order PIN screen imports from util, handing on to the ones in extensions.
 */

/** The navigation icon (2 = back) and its click. */
fun Toolbar.setNavigationText(navigationIcon: Int, onNavigationClicked: () -> Unit) =
    setupToolbar(this, navigationIcon, null, null, onNavigationClicked, null)

/** Records that the user viewed the named screen. */
fun trackScreen(screenName: String, analytics: EventDispatcher) = extensions.logScreen(screenName, analytics)
