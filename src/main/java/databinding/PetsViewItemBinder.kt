package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard

/**
 * Binding of pets_view_item: a pet card and the link to the pet's information under it.
 */
class PetsViewItemBinder private constructor(
    private val rootView: View,
    val petCard: PetCard,
    val viewPetInformation: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The pet card, as the order's pet step reads it. */
    val card get() = petCard

    companion object {
        @JvmStatic
        fun bind(rootView: View): PetsViewItemBinder {
            val petCard = ViewBindings.findChildViewById<PetCard>(rootView, R.id.pet_card)
                ?: throw missing(rootView, R.id.pet_card)
            val viewPetInformation = ViewBindings.findChildViewById<TextView>(rootView, R.id.view_pet_information)
                ?: throw missing(rootView, R.id.view_pet_information)
            return PetsViewItemBinder(rootView, petCard, viewPetInformation)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
