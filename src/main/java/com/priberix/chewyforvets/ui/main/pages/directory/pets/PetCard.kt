/*
 * Shows one pet as a card row with name, animal icon, breed and weight, owner line, a tinted edge
 * and a chevron. Construction inflates the pet_card layout, gathers its child views into a binding
 * and applies the XML flags for edge and chevron. Callers then fill it through bindPet for full
 * details or bindPetSummary for a summary. Both set the same views, alternate the edge tint by
 * list position and send taps to a listener that reports the pet id.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R
import databinding.PetCardBinding
import extensions.setVisible
import app.pet2.PetDetails
import app.pet2.PetSummary
import app.util.PetHelpers
import app.telrotia.displayName
import app.ui.widget.OrientationAwareFrameLayout
import java.text.DecimalFormat

class PetCard
/**
 * Generates the Java constructor overloads, including the (Context, AttributeSet) one that layout
 * inflation calls.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    OrientationAwareFrameLayout(context, attrs, defStyleAttr) {

    // Assigned once in init; every bind call writes through these views.
    val binding: PetCardBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout's own root rather than this card.
        val view = LayoutInflater.from(context).inflate(R.layout.pet_card, this, false).also {
            addView(it)
        }

        // Must run before the attribute flags below, which touch binding.edge and binding.chevron.
        binding = bindViews(view)

        // Reads the card's custom XML attributes; attrs is null when the card is built from code,
        // which leaves the defaults.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PetCard,
            0,
            0
        )
        // Attributes are read by index in the PetCard styleable, and both default to true, so a
        // card shows edge and chevron unless the XML turns them off.
        val showEdge = a.getBoolean(1, true)
        val showChevron = a.getBoolean(0, true)
        // The typed array must be released once reading is done.
        a.recycle()

        binding.edge.setVisible(showEdge)
        binding.chevron.setVisible(showChevron)
    }

    private fun bindViews(rootView: View) : PetCardBinding {
        return PetCardBinding(
            cardContainer = findRequiredView<ConstraintLayout>(rootView, R.id.card_container),
            chevron = findRequiredView<ImageView>(rootView, R.id.chevron),
            edge = findRequiredView<View>(rootView, R.id.edge),
            petContainer = findRequiredView<FrameLayout>(rootView, R.id.pet_container),
            petDetails = findRequiredView<TextView>(rootView, R.id.pet_details),
            petIcon = findRequiredView<ImageView>(rootView, R.id.pet_icon),
            petName = findRequiredView<TextView>(rootView, R.id.pet_name),
            telroTiaName = findRequiredView<TextView>(rootView, R.id.pet_parent_name)
        )
    }

    // Fails with the resource name of the first child view missing from the layout
    private fun <T : View> findRequiredView(rootView: View, id: Int): T =
        ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )

    // Binds a full PetDetails record. With no listener the chevron is hidden, and breed and weight
    // text is written only when both are present.
    fun bindPet(
        pet: PetDetails,
        clickListener: OnPetIdClickListener? = null,
        idx: Int? = null
    ) {
        if (clickListener != null) {
            binding.petContainer.setOnClickListener(
                PetClickListener(
                    pet,
                    clickListener
                )
            )
        } else {
            binding.chevron.visibility = View.GONE
        }

        // Even positions get primary_dark, and odd or missing ones get primary: idx 0 or 2 gives
        // the darker tint, while idx 1 or null gives the plain one.
        binding.edge.backgroundTintList = ContextCompat.getColorStateList(
            context,
            if (idx != null && idx % 2 == 0) R.color.primary_dark else R.color.primary
        )

        // The icon is touched only when the pet has a kind name, and a resource id of zero or less
        // hides it instead of loading it.
        pet.petSummary.kind?.name?.let {
            val resId = PetHelpers.getAnimalIcon(it)
            if (resId > 0) {
                binding.petIcon.setImageResource(resId)
            }
            binding.petIcon.setVisible(resId > 0)
        }

        binding.petName.text = pet.petSummary.name
        if (pet.breed?.name != null && pet.weight != null) {
            // DecimalFormat 0.## drops trailing zeros and keeps at most two decimals: weight 12.50
            // gives 12.5, 10 gives 10, and 8.256 gives 8.26.
            binding.petDetails.text =
                StringBuilder(pet.breed!!.name!!).append(", ")
                    .append(
                        context.getString(
                            R.string.pet_weight_pounds_postfix,
                            DecimalFormat("0.##").format(pet.weight!!.toDouble())
                        )
                    )
        }

        // owner_prefix is filled with the owner's display name, which is null when there is no
        // owner; the line is then hidden below.
        binding.telroTiaName.text =
            context.getString(R.string.owner_prefix, pet.petSummary.telroTia?.displayName())

        binding.telroTiaName.setVisible(true)
        // This second call decides the visibility, so the line shows only when there is an owner.
        binding.telroTiaName.setVisible(pet.petSummary.telroTia != null)

        (binding.petDetails.layoutParams as ConstraintLayout.LayoutParams).apply {
            // With no owner line under the details, the details take the larger bottom margin,
            // padding16 instead of padding8.
            this.bottomMargin = resources.getDimensionPixelSize(
                if (pet.petSummary.telroTia != null) R.dimen.padding8 else R.dimen.padding16
            )
        }
    }

    // Binds a PetSummary. Unlike bindPet it clears any earlier click listener and sets chevron,
    // icon and details visibility both ways, so each of these views is reset on every call.
    fun bindPetSummary(
        pet: PetSummary,
        clickListener: OnPetIdClickListener? = null,
        idx: Int? = null
    ) {
        if (clickListener != null) {
            binding.petContainer.setOnClickListener(
                RawPetClickListener(
                    pet,
                    clickListener
                )
            )
        } else {
            binding.petContainer.setOnClickListener(null)
        }

        binding.chevron.setVisible(clickListener != null)

        binding.edge.backgroundTintList = ContextCompat.getColorStateList(
            context,
            if (idx != null && idx % 2 == 0) R.color.primary_dark else R.color.primary
        )


        // With a kind name the icon is loaded from PetHelpers.getAnimalIcon; without one, the
        // elvis branch hides it.
        pet.kind?.name?.let {
            binding.petIcon.setImageResource(PetHelpers.getAnimalIcon(it))
            binding.petIcon.setVisible(true)
        } ?: binding.petIcon.setVisible(false)

        binding.petName.text = pet.name

        // Joins breed and weight from whichever parts exist: breed Beagle and weight 20 give
        // Beagle, then a comma, then 20 with the pound suffix, while weight alone gives just the
        // weight text.
        val builtString = StringBuilder().apply {
            pet.breed?.name?.let {
                this.append(it)
            }

            pet.weight?.let {
                if(pet.breed != null) {
                    this.append(", ")
                }

                this.append(context.getString(R.string.pet_weight_pounds_postfix, DecimalFormat("0.##").format(it.toDouble())))
            }
        }

        binding.petDetails.text = builtString
        // A pet with neither breed name nor weight gets an empty string, and then the details line
        // is hidden.
        binding.petDetails.setVisible(!builtString.isBlank())

        binding.telroTiaName.text = context.getString(R.string.owner_prefix, pet.telroTia?.displayName())
        binding.telroTiaName.setVisible(pet.telroTia != null)

        (binding.petDetails.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.bottomMargin = resources.getDimensionPixelSize(
                if (pet.telroTia != null) R.dimen.padding8 else R.dimen.padding16
            )
        }
    }


    /**
     * bindPet without a click listener, by the argument names the order details screen passes:
     * listItemCount is the card's position in its list, which picks the edge tint.
     */
    fun bind(data: PetDetails, listItemCount: Int) = bindPet(data, null, listItemCount)

    /** bindPet for a pet passed untyped (the review's draft pet). */
    fun bind(data: Any, clickListener: OnPetIdClickListener?, idx: Int?) = bindPet(data as PetDetails, clickListener, idx)

    // Receives the pet id when a bound card is tapped; the click listener classes call it only
    // when the id is non-null.
    interface OnPetIdClickListener {
        fun onSelected(petId: String)
    }

    /** The pet-tap listener under the name the prescription details screen and the order's pet step use. */
    typealias PetCardListener = OnPetIdClickListener
}
