package views

/**
 * ViewFinder under the name the vet sheet calls it by.
 */
typealias ViewLookup = ViewFinder
