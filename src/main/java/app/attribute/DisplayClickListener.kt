/*
 * Handles taps on the attributes field: when the display text is blank it opens the owner's values
 * dialog; otherwise it empties the field, puts back a 12 by 7 dp dropdown arrow as the trailing
 * icon and calls the owner's attributeClearedListener. Only the widget is cleared here, and
 * presenter state changes go through setDisplayText.
 */
package app.attribute

import android.graphics.Rect
import android.view.View
import com.priberix.chewyforvets.R
import databinding.PrescriptionAttributesBinding
import dimens.dpToPx

class DisplayClickListener(
    private val binding: PrescriptionAttributesBinding,
    val ownerRef: PrescriptionAttributesView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.displayText.let {
            // Whitespace-only text counts as blank, so it opens the dialog rather than clearing.
            if (it.text.isNullOrBlank()) {
                ownerRef.adapter.dialog.show()
            } else {
                binding.displayText.let {
                    it.setCompoundDrawables(
                        null,
                        null,
                        ownerRef.context.getDrawable(R.drawable.ic_dropdown)?.apply {
                            bounds = Rect(
                                0,
                                0,
                                ownerRef.context.dpToPx(12F),
                                ownerRef.context.dpToPx(7F)
                            )
                        },
                        null
                    )
                    it.setText("")
                }
                ownerRef.attributeClearedListener()
            }
        }

    }
}
