package vets

/**
 * A vet as the vet search hands it back: the vet summary under the name the review reads it by.
 */
typealias Vet = summary.VetSummary
