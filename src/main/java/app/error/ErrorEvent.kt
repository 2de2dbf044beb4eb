package app.error

/**
 * Error events under the names the pet form's presenter matches: EMPTY is the base fragment's
 * EmptyEvent, sent when the error alert is dismissed.
 */
object ErrorEvent {
    typealias EMPTY = app.base.Event.EmptyEvent
}
