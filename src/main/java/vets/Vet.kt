package vets

/**
 * A vet as the screens that receive a picked vet name it.
 */
typealias Vet = summary.VetSummary
