package app.ui.widgets

import android.content.Context
import android.widget.CompoundButton
import com.priberix.chewyforvets.R
import com.google.android.material.chip.Chip

/**
 * [CompoundButton.OnCheckedChangeListener] implementation that changes the stroke width of a chip
 * and invokes a supplementary callback.
 */
class ChipStrokeWatcher(
  private val chip: Chip,
  private val context: Context,
  private val onCheckedCallback: (Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
  /**
   * The button argument is ignored; the chip given at construction is always restyled.
   */
  override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
    chip.chipStrokeWidth =
      context.resources.getDimensionPixelSize(
        if (isChecked) R.dimen.chip_selected_stroke_width else R.dimen.chip_unselected_stroke_width
      )
          .toFloat()

    // Runs after the stroke change, so the callback sees the chip already restyled.
    onCheckedCallback(isChecked)
  }
}
