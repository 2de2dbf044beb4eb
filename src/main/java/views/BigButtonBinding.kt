package views

import android.view.View

/** A facet row's binding: the row and its check box (the row is the check box); type names the row kind. */
class BigButtonBinding(val root: View, val checkBox: View, val type: Int)
