package ext

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.prescription.editor.FormTextMapper
import app.prescription.ui.PrescriptionEvent
import extensions.scrollChanges
import extensions.setupToolbar
import extensions.textChanges as fieldChanges
import extensions.setVisible as setShown
import io.reactivex.rxjava3.core.Flowable

val compoundNotesIntentMapper = FormTextMapper { PrescriptionEvent.NotesToPharmacistChangedEvent(it) }
val compoundQuantityIntentMapper = FormTextMapper { PrescriptionEvent.QuantityChangedEvent(it) }

/* The helpers the v2 editor calls with the expression texts R8 left in its calls. */

@Suppress("UNUSED_PARAMETER")
fun textChanges(view: TextView, expression: String, same: TextView): Flowable<CharSequence> = view.fieldChanges()

@Suppress("UNUSED_PARAMETER")
fun scrollStateChanges(view: ScrollView, expression: String, same: ScrollView): ei.e<Boolean> = view.scrollChanges()

@Suppress("UNUSED_PARAMETER")
fun setToolbarElevation(toolbar: Toolbar, expression: String, scrolled: Boolean, valueExpression: String) =
    helpers.applyElevation(toolbar, expression, scrolled, valueExpression)

fun View.setVisible(visible: Boolean) = setShown(visible)

/** The toolbar's navigation icon, menu and handlers; onMenuItemClick says whether it handled the item. */
fun Toolbar.setupMenu(navigationIcon: Int, menuRes: Int, onNavigationClick: () -> Unit, onMenuItemClick: (Int) -> Boolean) =
    setupToolbar(navigationIcon, null, menuRes, onNavigationClick) { onMenuItemClick(it) }
