package util

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.chip.Chip
import extensions.setVisible as setVisibleInExtensions
import extensions.setupToolbar as setupToolbarInExtensions

/*
 * View helpers as the screens importing them from util name them; they are the ones in
 * extensions.
 */

fun View.setVisible(isVisible: Boolean, invisibleState: Int = View.GONE) =
    setVisibleInExtensions(isVisible, invisibleState)

fun createChip(text: String, context: Context, listener: View.OnClickListener): Chip =
    extensions.createChip(text, context, listener)

/**
 * setupToolbar with the navigation icon as type (2 = back) and its click handler as
 * leftButtonClickListener.
 */
fun Toolbar.setupToolbar(type: Int, title: String? = null, leftButtonClickListener: () -> Unit = {}) =
    setupToolbarInExtensions(type, title, onNavigationClick = leftButtonClickListener)
