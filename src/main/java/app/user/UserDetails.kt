/*
 * Holds a user's profile, addresses, pets and reported problems, with helpers for the full name,
 * the partner fields and active pets.
 */
package app.user

import app.pet2.PetDetails

public data class UserDetails(
  public val id: String,
  public val firstName: String,
  public val lastName: String,
  public val email: String,
  public val partnerEmail: String?,
  public val addresses: List<AddressDetails>?,
  public val defaultShipmentAddress: AddressDetails?,
  public val petsDetails: List<PetDetails>?,
  public val isActive: Boolean,
  public val pimExceptions: List<PimException>?,
  public val partnerCustomerId: Int?,
) {
  /**
   * Joins with one space, so first name A and last name B give "A B".
   */
  public fun getFullName(): String = "$firstName $lastName"

  /** The linked shop account's e-mail and id, as the pet step reads them. */
  public val linkedEmail: String? get() = partnerEmail
  /**
   * Reads partnerCustomerId unchanged, as linkedEmail reads partnerEmail.
   */
  public val linkedCustomerId: Int? get() = partnerCustomerId

  /**
   * Keeps pets whose summary active flag is exactly true, so null or false drops them; null
   * petsDetails returns null.
   */
  public fun getActivePets(): List<PetDetails>? = petsDetails?.filter { it.petSummary.active == true }

  public companion object {
    /**
     * Every string is empty, every nullable field is null and isActive is false.
     */
    public val EMPTY: UserDetails = UserDetails("", "", "", "", null, null, null, null, false, null, null)
  }
}
