/*
 * Carries one attribute picker's four views, passed straight to the constructor with no lookup or
 * null check.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Binding of prescription_attributes_view: one attribute's picker. */
class PrescriptionAttributesBinding(
    val root: FrameLayout,
    val clickContainer: View,
    val displayText: TextInputEditText,
    val textInputLayout: TextInputLayout
) {
    /**
     * Another name for displayText; both return the same object.
     */
    val textInputEditText: TextInputEditText get() = displayText
}
