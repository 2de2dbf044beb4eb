package vetitems

/**
 * Rows of a vet list besides the vets themselves.
 */
sealed class VetListItem {
    /** The last row while more vets are loading. */
    object Footer : VetListItem()
}
