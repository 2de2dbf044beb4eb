// yd.AlertDialogBuilder: the name some files give yd.b_2 (com.google.android.material.dialog.MaterialAlertDialogBuilder).
package yd

typealias AlertDialogBuilder = b_2
