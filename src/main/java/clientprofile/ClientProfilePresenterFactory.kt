package clientprofile

import account.AccountRepository
import app.clientprofile.ClientProfileViewModel
import app.clientprofile.ProfileId
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.storage.LocalStorage

/**
 * Builds the client profile's presenter for one client when the activity's presenter store has
 * none under the screen's tag.
 */
class ClientProfilePresenterFactory(
    val profileId: ProfileId,
    val userRepository: AccountRepository,
    val sessionRepository: PracticeUseCase,
    val localStorage: LocalStorage,
    val preferenceSettings: PreferenceSettings
) : () -> ClientProfileViewModel {

    override fun invoke() = ClientProfileViewModel(
        profileId.id,
        userRepository,
        sessionRepository,
        localStorage,
        preferenceSettings
    )
}
