package util

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.tracking.EventDispatcher
import extensions.hideKeyboard as hideSoftKeyboard
import extensions.setupToolbar
import extensions.showKeyboard as showSoftKeyboard

/**
 * The view helpers of the extensions package under the names the new-prescription PIN screen
 * imports from util.
 */
fun Toolbar.configureToolbar(type: Int, navigationAction: () -> Unit = {}) = setupToolbar(type, null, null, navigationAction)

fun View.hideKeyboard() = hideSoftKeyboard()

fun View.showKeyboard() = showSoftKeyboard()

fun logScreen(screenName: String, analytics: EventDispatcher) = extensions.logScreen(screenName, analytics)
