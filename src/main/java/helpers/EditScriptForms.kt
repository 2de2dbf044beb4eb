package helpers

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.tracking.EventDispatcher
import extensions.scrollStates
import extensions.setShadowVisible
import extensions.setVisible
import extensions.setupToolbar
import extensions.textChanges

/*
 * The view helpers the line editor calls, in the forms it calls them (with the expression names
 * Kotlin's null checks carried), handing on to the extensions package.
 */
fun Toolbar.setupToolbar(type: Int, onBackPressed: () -> Unit) =
    setupToolbar(type, null, null, onBackPressed)

fun applyElevation(view: View, expression: String, elevated: Boolean, valueExpression: String) =
    view.setShadowVisible(elevated)

fun observeText(view: TextView, expression: String, same: TextView): ei.e<CharSequence> = ei.e.v(view.textChanges())

fun scrollTop(view: ScrollView, expression: String, same: ScrollView): ei.e<Boolean> = ei.e.v(view.scrollStates())

fun setVisibleOrGone(view: View, visible: Boolean, hiddenState: Int) = view.setVisible(visible, hiddenState)

fun trackEvent(eventName: String, analytics: EventDispatcher) = extensions.trackEvent(eventName, analytics)
