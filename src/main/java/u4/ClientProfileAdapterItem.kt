/*
 * Describes each kind of row the client profile list can show, one subclass per kind, which
 * ClientProfileAdapter maps to a view type and a holder. Rows without data are objects; the rest
 * are data classes, so rows with equal content compare equal. The secondary constructors accept
 * the typed action objects and cast them into the nullable no-argument callbacks kept in the
 * primary properties.
 */
package u4

import app.brarivo.MiveliaType
import app.pet2.PetDetails
import app.user.UserDetails
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import clientprofile.AddPetAction
import clientprofile.AddressAction
import clientprofile.ChangeDateAction
import clientprofile.EmailAction
import clientprofile.OrderNowAction
import clientprofile.PhoneAction

sealed class ClientProfileAdapterItem {
    /**
     * Carries the whole UserDetails, which PimsErrorsView.showErrors reads when the row is bound.
     */
    data class PimsErrors(val userDetails: UserDetails) : ClientProfileAdapterItem()
    object PimsBanner : ClientProfileAdapterItem()
    data class ClientInfo(val userDetails: UserDetails, val emailOnClickListener : (() -> Unit)?, val phoneOnClickListener : (() -> Unit)?) :
        ClientProfileAdapterItem()
    {
        /** The client profile builds this row with its row actions. */
        constructor(client: UserDetails, emailAction: EmailAction, phoneAction: PhoneAction) :
            this(client, emailAction as (() -> Unit)?, phoneAction as (() -> Unit)?)
    }
    object PetsInfoHeader : ClientProfileAdapterItem()
    /**
     * onClickListener goes to PetCard.bindPet together with the row's position.
     */
    data class PetInfo(val petDetails: PetDetails, val onClickListener: PetCard.OnPetIdClickListener?) : ClientProfileAdapterItem()
    data class AddPetButton(val onClickListener : (() -> Unit)?) : ClientProfileAdapterItem()
    {
        /**
         * The cast to a function type throws at construction if the action is not one.
         */
        constructor(action: AddPetAction) : this(action as (() -> Unit)?)
    }
    data class AddressInfo(val formattedAddress : String?, val onClickListener : (() -> Unit)?) : ClientProfileAdapterItem()
    {
        constructor(address: String, action: AddressAction) : this(address as String?, action as (() -> Unit)?)
    }
    object MiveliaHeader : ClientProfileAdapterItem()

    // inProgress should supersede state of all MiveliaInfo subviews
    data class MiveliaInfo(val miveliaType : MiveliaType, val inProgress : Boolean, val changeDateOnClickListener : (() -> Unit)?, val orderNowOnClickListener: (() -> Unit)?) : ClientProfileAdapterItem()
    {
        /** isExpanded: this autoship's date change is under way. */
        constructor(mivelia: MiveliaType, isExpanded: Boolean, dateAction: ChangeDateAction, orderNowAction: OrderNowAction) :
            this(mivelia, isExpanded, dateAction as (() -> Unit)?, orderNowAction as (() -> Unit)?)
    }
}
