package medications

/**
 * A pet's current medication as the pet form lists it.
 */
typealias Medication = app.medication.CurrentMedication
