/*
 * Holds one non-null pet id naming the pet to fetch for.
 */
package pet

data class FetchPetRxAction(val petId: String)
