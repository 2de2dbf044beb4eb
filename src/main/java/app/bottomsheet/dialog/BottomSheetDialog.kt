package app.bottomsheet.dialog

/**
 * The app's dialogs use Material's bottom sheet dialog under this name.
 */
typealias BottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
