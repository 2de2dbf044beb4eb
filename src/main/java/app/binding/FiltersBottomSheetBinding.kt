package app.binding

import android.view.LayoutInflater
import android.view.View
import com.priberix.chewyforvets.R

/**
 * Binding of filters_bottom_sheet as the product search's facet sheet reads it: the close icon,
 * the facet list and the clear-all button (the merged class in FiltersBottomSheetBinding.java
 * stays out of the build).
 */
class FiltersBottomSheetBinding private constructor(val root: View, val emailCard: View, val emailInput: View, val continueButton: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FiltersBottomSheetBinding {
            val root = inflater.inflate(R.layout.filters_bottom_sheet, null, false)
            return FiltersBottomSheetBinding(root, root.findViewById(R.id.close), root.findViewById(R.id.recycler), root.findViewById(R.id.clear_all))
        }
    }
}
