/*
 * A factory function: each invoke reads the localized male, female, yes and no labels from the
 * activity's string resources and builds a new PetFormViewModel for the given client.
 */
package app.pet5

import app.pet2.PetInteractor
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.MainActivity

class ClientFormProvider(val client: ClientInfo, val petManager: PetInteractor, val activity: MainActivity) : () -> PetFormViewModel {

    override operator fun invoke(): PetFormViewModel {
        val petGenderMale = activity.getString(R.string.male)
        val petGenderFemale = activity.getString(R.string.female)
        val petAlteredYes = activity.getString(R.string.yes)
        val petAlteredNo = activity.getString(R.string.no)
        // client.clientName is passed as the petName argument, so a non-null name makes the new
        // view model also fetch a pet by that value.
        return PetFormViewModel(petManager, petGenderMale, petGenderFemale, petAlteredYes, petAlteredNo, client.clientName, client.user)
    }
}
