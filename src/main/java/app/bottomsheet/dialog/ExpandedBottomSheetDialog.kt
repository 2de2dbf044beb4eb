/*
 * Bottom sheet dialog that, at construction, installs a show listener expanding and pinning its
 * sheet, plus a dismiss listener with no callback.
 */
package app.bottomsheet.dialog

import android.content.Context
import app.bottomsheet.dialog.BottomSheetDialog

class ExpandedBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    init {
        this.setOnShowListener(BottomSheetShowListener(this, context, null))
        this.setOnDismissListener(DialogDismissListener(null))
    }
}
