/*
 * Immutable screen state for a client profile; the reducer in ClientProfileViewModel replaces it
 * through copy() on each incoming event.
 */
package app.clientprofile

import app.brarivo.MiveliaType
import app.user.UserDetails
import user.CurrentUser

/**
 * The defaults form the initial state: no request running, no data and no error.
 */
data class ClientProfileFragmentViewModel(
    val fetchInProgress: Boolean = false,
    val fetchMiveliaInProgress: Boolean = false,
    val miveliaToUpdate: MiveliaType? = null,
    val userRefreshInProgress: Boolean = false,
    val miveliaRefreshInProgress: Boolean = false,
    val autoshipments: List<MiveliaType>? = null,
    val user: UserDetails? = null,
    val pimControlled: Boolean = false,
    val showPimsBanners: Boolean = false,
    val error: String? = null,
    val currentUser: CurrentUser? = null
)
