/*
 * Immutable state of the pet profile screen: the edit and refresh flags, the optional pet id,
 * details, error message and current user, and the pimControlled and showPimsBanners flags.
 * isLoading defaults to false, so callers may omit it.
 */
package app.pet

import app.pet2.PetDetails
import user.CurrentUser

data class PetProfileViewState(
  val editable: Boolean,
  val petId: String?,
  val isRefreshing: Boolean,
  val manualRefresh: Boolean,
  val petDetails: PetDetails?,
  val pimControlled: Boolean,
  val showPimsBanners: Boolean,
  val error: String?,
  val user: CurrentUser?,
  val isLoading: Boolean = false
) {
  /**
   * Lists every field, isLoading included, in declaration order.
   */
  override fun toString(): String =
    "PetProfileFragmentViewModel(editable=$editable, petId=$petId, isRefreshing=$isRefreshing, " +
      "manualRefresh=$manualRefresh, petDetails=$petDetails, pimControlled=$pimControlled, " +
      "showPimsBanners=$showPimsBanners, error=$error, user=$user, isLoading=$isLoading)"
}
