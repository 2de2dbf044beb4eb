/*
 * Holds a breed's identifier and name; either may be null.
 */
package breed2

data class BreedData(val id: Int?, val name: String?)
