package app.dialog

/** The error dialog's dismissal (dialog.DialogEvent). */
object ErrorDialogEvent {
    typealias Dismissed = dialog.DialogEvent.Dismissed
}
