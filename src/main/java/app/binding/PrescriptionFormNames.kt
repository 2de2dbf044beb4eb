/*
 * Gives the checkout and compound forms' binding fields the names the line editor's forms use.
 * Each is an extension property that returns one existing field on every read, with nothing
 * cached. For CheckoutFormBinding, several names resolve through isAuthorization at read time.
 * Some cast a field to the type one form kind holds there, so reading a name of the other kind
 * throws ClassCastException. Several names share one field, so a listener or visibility change
 * made through one name shows through every alias of that field.
 */
package app.binding

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/*
 * The v2 line editor's forms read their bindings under their layouts' view names. CheckoutFormBinding
 * holds either the vet-diet authorization form (its first constructor) or the standard form (its
 * second); the authorization form's unlimited-refills checkbox stands where the standard form's
 * notes field does, which tells the two apart.
 */
private val CheckoutFormBinding.isAuthorization: Boolean get() = breed is CompoundButton

val CheckoutFormBinding.attributesContainer: LinearLayout get() = frame
val CheckoutFormBinding.expirationDate: TextInputEditText get() = catName
/**
 * The authorization form keeps its quantity in vaccine, which the standard form uses for refills
 * (see refillsText), so one field means quantity on one form and refills on the other.
 */
val CheckoutFormBinding.quantityText: TextInputEditText get() = if (isAuthorization) vaccine else dateOfBirth
val CheckoutFormBinding.quantityTextInputLayout: TextInputLayout get() = genderLayout
/**
 * On the authorization form, notes must hold a TextInputEditText or this cast throws
 * ClassCastException; on the standard form vaccine is returned with no cast.
 */
val CheckoutFormBinding.refillsText: TextInputEditText get() = if (isAuthorization) notes as TextInputEditText else vaccine
val CheckoutFormBinding.refillsTextInputLayout: TextInputLayout get() = vaccineDate

// The standard form (second constructor)
val CheckoutFormBinding.dateClickContainer: View get() = divider
// The authorization form disables its date's input layout there
val CheckoutFormBinding.expirationDateContainer: TextInputLayout get() = if (isAuthorization) weightLayout else color
/**
 * icon also backs authorizationDetailsChevron and authorizationDetailsArrow, so all three names
 * reach one ImageView.
 */
val CheckoutFormBinding.medicationDetailsChevron: ImageView get() = icon
val CheckoutFormBinding.medicationDetailsContainer: ConstraintLayout get() = petName
val CheckoutFormBinding.medicationDetailsTitle: TextView get() = clientName
/**
 * Valid only on the standard form. On the authorization form breed is a CompoundButton, which can
 * never be an AutoCompleteTextView, so this cast throws ClassCastException.
 */
val CheckoutFormBinding.notesToPharmacist: AutoCompleteTextView get() = breed as AutoCompleteTextView
/**
 * weightLayout holds the notes' input layout on the standard form but the expiration date's on the
 * authorization form (see expirationDateTextInputLayout and expirationDateContainer).
 */
val CheckoutFormBinding.notesToPharmacistContainer: TextInputLayout get() = weightLayout
val CheckoutFormBinding.prescriptionDetailsChevron: ImageView get() = petIcon
val CheckoutFormBinding.prescriptionDetailsContainer: ConstraintLayout get() = petGender
val CheckoutFormBinding.prnCheckbox: MaterialCheckBox get() = breedingStatus
val CheckoutFormBinding.usageInstructions: AutoCompleteTextView get() = condition as AutoCompleteTextView
/**
 * microchipLayout is cast to TextInputLayout here and to ConstraintLayout by
 * productDetailsContainer. Neither class extends the other, so at most one of the two casts can
 * succeed on a given binding.
 */
val CheckoutFormBinding.usageInstructionsContainer: TextInputLayout get() = microchipLayout as TextInputLayout

// The vet-diet authorization form (first constructor)
val CheckoutFormBinding.authorizationDetailsChevron: ImageView get() = icon
val CheckoutFormBinding.authorizationDetailsArrow: ImageView get() = icon
val CheckoutFormBinding.authorizationDetailsContainer: ConstraintLayout get() = petName
val CheckoutFormBinding.expirationDateClickContainer: View get() = container
val CheckoutFormBinding.expirationDateContainerDummy: TextInputLayout get() = color
val CheckoutFormBinding.expirationDateTextInputLayout: TextInputLayout get() = weightLayout
/**
 * breedingStatus also backs prnCheckbox, so a checked-state listener set through either name is
 * the same listener slot.
 */
val CheckoutFormBinding.noExpirationCheckbox: MaterialCheckBox get() = breedingStatus
val CheckoutFormBinding.productDetailsChevron: ImageView get() = petIcon
val CheckoutFormBinding.productDetailsArrow: ImageView get() = petIcon
val CheckoutFormBinding.productDetailsContainer: ConstraintLayout get() = microchipLayout as ConstraintLayout
/**
 * Valid only on the authorization form. On the standard form breed is not a CompoundButton, so the
 * cast to MaterialCheckBox throws.
 */
val CheckoutFormBinding.unlimitedRefillsCheckbox: MaterialCheckBox get() = breed as MaterialCheckBox

/* The compound form (FormBinding keeps its views in the order the compound view passes them). */
val FormBinding.attributesContainer: LinearLayout get() = wrapper
val FormBinding.compoundedReasons: FrameLayout get() = image
val FormBinding.expirationDate: TextInputEditText get() = title
val FormBinding.expirationDateTextInputLayout: TextInputLayout get() = passwordContainer
/**
 * Both medicationDetailsChevron and medicationDetailsArrow return parent, as the prescription pair
 * does with trailingIcon.
 */
val FormBinding.medicationDetailsChevron: ImageView get() = parent
val FormBinding.medicationDetailsArrow: ImageView get() = parent
val FormBinding.medicationDetailsContainer: ConstraintLayout get() = field
val FormBinding.medicationDetailsTitle: TextView get() = divider
val FormBinding.notesToPharmacist: AutoCompleteTextView get() = subtitle
val FormBinding.notesToPharmacistContainer: TextInputLayout get() = quantityField
val FormBinding.otherText: EditText get() = root
val FormBinding.otherTextContainer: TextInputLayout get() = priceTag
val FormBinding.prescriptionDetailsChevron: ImageView get() = trailingIcon
val FormBinding.prescriptionDetailsArrow: ImageView get() = trailingIcon
val FormBinding.prescriptionDetailsContainer: ConstraintLayout get() = fieldGroup
val FormBinding.prnCheckbox: MaterialCheckBox get() = passwordVisibilityToggle
val FormBinding.quantityText: TextInputEditText get() = skuInput
val FormBinding.quantityTextInputLayout: TextInputLayout get() = phoneLayout
val FormBinding.reasons: TextView get() = errorText
val FormBinding.refillsText: TextInputEditText get() = orderNameInput
val FormBinding.refillsTextInputLayout: TextInputLayout get() = orderNameLayout
val FormBinding.usageInstructions: AutoCompleteTextView get() = quantitySelector
val FormBinding.usageInstructionsContainer: TextInputLayout get() = quantitySelectorLayout
/**
 * Declared on CheckoutFormBinding, not FormBinding, and reads orderNumber on either form kind with
 * no isAuthorization check.
 */
val CheckoutFormBinding.productDetailsTitle: TextView get() = orderNumber
