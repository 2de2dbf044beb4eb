/*
 * Holds the non-null id of the one pet to refresh.
 */
package pet

data class RefreshPetAction(val petId: String)
