package app.type

/**
 * The prescription type as the schema sends it, under the name the prescription readers use.
 */
typealias PrescriptionTypesEnum = app.input.PrescriptionType
