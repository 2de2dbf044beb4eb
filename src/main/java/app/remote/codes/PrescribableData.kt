package app.remote.codes

/**
 * One decline reason as the server lists it: its code and the text shown for it.
 */
typealias PrescribableData = app.payments.decline.DeclineReasonData
