/*
 * Forwards checkbox changes to the holder's click callback: the kind's id when checked, null when
 * unchecked, and nothing if no callback is set.
 */
package app.filters

import android.widget.CompoundButton

internal class PetKindCheckedListener(
    private val viewHolder: PetsFiltersAdapter.PetKindViewHolder,
    private val item: PetsFiltersAdapter.PetKind
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        viewHolder.clickListener?.let {
            it(if (isChecked) item.kind.id else null)
        }
    }
}
