package common

/**
 * Events every screen shares, under the names presenters match them by: ErrorDismissed is the
 * base fragment's EmptyEvent, sent when the error alert is dismissed.
 */
object CommonEvent {
    typealias ErrorDismissed = app.base.Event.EmptyEvent
    typealias EmptyEvent = app.base.Event.EmptyEvent
}
