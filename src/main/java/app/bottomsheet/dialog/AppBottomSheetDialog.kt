package app.bottomsheet.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The app's bottom sheet: Material's. */
open class AppBottomSheetDialog(context: Context) : BottomSheetDialog(context)
