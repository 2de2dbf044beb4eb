/*
 * On click, casts navigator.j to BottomSheetDialog and dismisses it. Any other type throws
 * ClassCastException.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import ei.*

class DismissDialogClickListener(
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (navigator.j as BottomSheetDialog).dismiss()
    }
}
