package u4

import app.brarivo.MiveliaType
import app.pet2.PetDetails
import app.user.UserDetails
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard

/**
 * Each subtype is one kind of row. ClientProfileAdapter gives each subtype its own view type. Its
 * exhaustive when means a new subtype won't compile until it gets a view type, a holder and a bind
 * branch.
 */
sealed class ClientProfileAdapterItem {
    data class PimsErrors(val userDetails: UserDetails) : ClientProfileAdapterItem()
    object PimsBanner : ClientProfileAdapterItem()
    data class ClientInfo(val userDetails: UserDetails, val emailOnClickListener : (() -> Unit)?, val phoneOnClickListener : (() -> Unit)?) :
        ClientProfileAdapterItem()
    object PetsInfoHeader : ClientProfileAdapterItem()
    data class PetInfo(val petDetails: PetDetails, val onClickListener: PetCard.OnPetIdClickListener?) : ClientProfileAdapterItem()
    data class AddPetButton(val onClickListener : (() -> Unit)?) : ClientProfileAdapterItem()
    data class AddressInfo(val formattedAddress : String?, val onClickListener : (() -> Unit)?) : ClientProfileAdapterItem()
    object MiveliaHeader : ClientProfileAdapterItem()

    // inProgress should supersede state of all MiveliaInfo subviews
    data class MiveliaInfo(val miveliaType : MiveliaType, val inProgress : Boolean, val changeDateOnClickListener : (() -> Unit)?, val orderNowOnClickListener: (() -> Unit)?) : ClientProfileAdapterItem()
}
