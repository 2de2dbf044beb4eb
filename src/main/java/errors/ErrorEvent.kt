package errors

/** Error events of the screens' alerts. */
object ErrorEvent {
    /** The alert was dismissed (BaseFragment's dismissEvents): the error is consumed. */
    typealias ErrorConsumed = app.base.Event.EmptyEvent
    typealias Dismissed = app.base.Event.EmptyEvent
}
