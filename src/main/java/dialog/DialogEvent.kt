package dialog

/** A dialog's events: the error alert was dismissed. */
sealed class DialogEvent {
    object Dismissed : DialogEvent()
}
