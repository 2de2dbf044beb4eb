package rx

/** The forms' event relays: events.EventProcessor. */
typealias EventProcessor<T> = events.EventProcessor<T>
