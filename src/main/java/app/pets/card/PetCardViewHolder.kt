package app.pets.card

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard

import app.pet2.PetSummary

import databinding.PetsViewItemBinder

/**
 * Custom "holder" class to provide cleaner access to the pet card from the
 * recycler view adapter
 *
 * @param view: pet card view to bind
 * @param petClickListener: the onSelected function of a listener to notify when the card is clicked
 * @param infoClickListener: the onSelected function of a listener to notify when the pet information
 * section is clicked. If null the information section will be hidden from the card
 */
class PetCardViewHolder(
        view: View,
        private val petClickListener: PetCard.OnPetIdClickListener,
        private val infoClickListener: PetCard.OnPetIdClickListener?
): RecyclerView.ViewHolder(view) {

    private val binding = PetsViewItemBinder.bind(view)
    companion object {
        const val DEFAULT_POSITION = 0
    }

    // binds the pet summary to the card; a disabled card ignores clicks
    fun bind(petSummary: PetSummary, position: Int = DEFAULT_POSITION, isSelected: Boolean, isDisabled: Boolean) {
        // A disabled card gets a null listener, so taps on it do nothing.
        binding.petCard.bindPetSummary(petSummary, if (!isDisabled) petClickListener else null, position)
        binding.petCard.binding.root.apply {
            // Set on both branches every bind, because a recycled view would otherwise keep the
            // previous item's background.
            setBackgroundResource(
                    when (isSelected) {
                        true -> R.drawable.flat_card_background_selected
                        else -> R.drawable.card_border_background })
        }
        // Without an info listener the section is GONE, so it takes no space.
        if (infoClickListener != null) {
            binding.viewPetInformation.visibility = View.VISIBLE
            // The listener captures this bind's isDisabled and petSummary, and each rebind
            // replaces it. A null summary id throws only when the section is clicked.
            binding.viewPetInformation.setOnClickListener {
                when (isDisabled) {
                    true -> {}
                    else -> infoClickListener.onSelected(petSummary.id!!)
                }
            }
        } else binding.viewPetInformation.visibility = View.GONE
    }
}
