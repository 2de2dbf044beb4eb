package dialog

/** yd.b_2 (MaterialAlertDialogBuilder) under the package the line editor names it by. */
typealias AlertDialogBuilder = yd.b_2
