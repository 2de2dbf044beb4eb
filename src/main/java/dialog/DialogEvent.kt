package dialog

/** A dialog's events: the error alert was dismissed. */
sealed class DialogEvent : presenter.UiEvent {
    object Dismissed : DialogEvent()
}
