// l7.c_2: the app's own bottom-sheet dialog under its R8 name (l7 is one of the app's packages), the built code's
// app.bottomsheet.dialog.ExpandedBottomSheetDialog.
package l7

typealias c_2 = app.bottomsheet.dialog.ExpandedBottomSheetDialog
