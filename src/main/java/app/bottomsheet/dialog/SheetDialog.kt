package app.bottomsheet.dialog

/**
 * Material's bottom sheet dialog under the name the vet sheet uses.
 */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
