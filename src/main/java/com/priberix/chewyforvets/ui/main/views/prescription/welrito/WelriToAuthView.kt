/*
 * Builds a form view for authorizing a prescription item: quantity, expiration date and refills,
 * plus a list of product attribute pickers. Construction inflates the layout, checks that the
 * required child views exist, packs them into a binding and attaches click, check and text
 * listeners. The host fills the form through prescriptionItem, builds the attribute pickers
 * through showErrors, checks the form through getView and can clear the last picked attribute
 * through dismiss. Picked attribute values are kept in selectedAttributes and sent out whole
 * through attributesSubject on each change. Field values survive recreation through a Bundle keyed
 * by string resources.
 */
package com.priberix.chewyforvets.ui.main.views.prescription.welrito
import app.attribute.*
import app.binding.*

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.attribute.PrescriptionAttributesView
import app.binding.CheckoutFormBinding
import app.draft.model.PrescriptionItem
import app.prescriptions.view.PrescriptionView
import app.ui.widget.OrientationAwareFrameLayout
import app.ui.widgets.LeadingZeroTrimWatcher
import app.ui.widgets.MaxLengthWatcher
import app.welrito.auth.AuthorizationDetailsToggleListener
import app.welrito.auth.ExpirationDatePickerListener
import app.welrito.auth.ExpirationDateSetListener
import app.welrito.auth.NoExpirationCheckListener
import app.welrito.auth.ProductDetailsToggleListener
import app.welrito.auth.RefillsUnlimitedListener
import app.welrito.auth.WelriToEvent
import com.priberix.chewyforvets.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import data.catalog.AttributeValueType
import data.catalog.ProductAttribute
import events.EventProcessor

class WelriToAuthView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : OrientationAwareFrameLayout(context, attrs, 0), PrescriptionView {

  val binding: CheckoutFormBinding
  /**
   * Filled only on the first showErrors call; later calls look views up here by parent id.
   */
  val attributeViews = ArrayList<PrescriptionAttributesView>()
  /**
   * Parent id of the attribute picked most recently, which dismiss uses to find the picker to
   * blank.
   */
  var selectedAttributeId: String? = null
  /**
   * Keyed by attribute parent id, so picking again for the same attribute replaces its value
   * instead of adding one.
   */
  var selectedAttributes: MutableMap<String, AttributeValueType> = mutableMapOf()
  val attributesSubject = EventProcessor<List<AttributeValueType>>()
  val stateSubject = EventProcessor<WelriToEvent.NoExpirationCheckedEvent>()
  val errorSubject = EventProcessor<WelriToEvent.UnlimitedRefillsChangedEvent>()
  /**
   * Receives one value per getView call, true only when both the authorization fields and every
   * attribute picker passed.
   */
  val validSubject = EventProcessor<Boolean>()
  /**
   * Copies the item into the inputs; a null item or null member gives empty text fields and
   * unchecked boxes.
   */
  override var prescriptionItem: PrescriptionItem? = null
    set(value) {
      field = value
      binding.quantityText.setText(value?.quantity?.toString())
      binding.expirationDate.setText(value?.expirationDate)
      binding.noExpirationCheckbox.isChecked = value?.noExpiration ?: false
      binding.refillsText.setText(value?.refills?.toString())
      binding.unlimitedRefillsCheckbox.isChecked = value?.unlimitedRefills ?: false
    }

  init {
    val view: View = LayoutInflater.from(context)
      .inflate(R.layout.vet_diet_auth_view, this, false)
    addView(view)
    // Some views are only required to exist in the layout and are not kept in the binding
    val attributesContainer: LinearLayout = requireChild(view, R.id.attributes_container)
    val authorizationDetailsChevron: ImageView = requireChild(view, R.id.authorization_details_chevron)
    val authorizationDetailsContainer: ConstraintLayout = requireChild(view, R.id.authorization_details_container)
    requireChild<TextView>(view, R.id.authorization_details_title)
    val divider: View = requireChild(view, R.id.divider)
    val expirationDate: TextInputEditText = requireChild(view, R.id.expiration_date)
    val expirationDateClickContainer: View = requireChild(view, R.id.expiration_date_click_container)
    val expirationDateContainer: ConstraintLayout = requireChild(view, R.id.expiration_date_container)
    val expirationDateContainerDummy: TextInputLayout = requireChild(view, R.id.expiration_date_container_dummy)
    val expirationDateDummy: TextInputEditText = requireChild(view, R.id.expiration_date_dummy)
    val expirationDateTextInputLayout: TextInputLayout = requireChild(view, R.id.expiration_date_text_input_layout)
    val noExpirationCheckbox: MaterialCheckBox = requireChild(view, R.id.no_expiration_checkbox)
    requireChild<LinearLayout>(view, R.id.no_expiration_container)
    val noExpirationText: TextView = requireChild(view, R.id.no_expiration_text)
    val productDetailsChevron: ImageView = requireChild(view, R.id.product_details_chevron)
    val productDetailsContainer: ConstraintLayout = requireChild(view, R.id.product_details_container)
    requireChild<TextView>(view, R.id.product_details_subtitle)
    val productDetailsTitle: TextView = requireChild(view, R.id.product_details_title)
    requireChild<FrameLayout>(view, R.id.quantity_container)
    val quantityText: TextInputEditText = requireChild(view, R.id.quantity_text)
    val quantityTextInputLayout: TextInputLayout = requireChild(view, R.id.quantity_text_input_layout)
    requireChild<FrameLayout>(view, R.id.refills_container)
    val refillsText: TextInputEditText = requireChild(view, R.id.refills_text)
    val refillsTextInputLayout: TextInputLayout = requireChild(view, R.id.refills_text_input_layout)
    val unlimitedRefillsCheckbox: MaterialCheckBox = requireChild(view, R.id.unlimited_refills_checkbox)
    val unlimitedRefillsContainer: LinearLayout = requireChild(view, R.id.unlimited_refills_container)
    requireChild<TextView>(view, R.id.unlimited_refills_text)
    binding = CheckoutFormBinding(
      attributesContainer,
      authorizationDetailsChevron,
      authorizationDetailsContainer,
      divider,
      expirationDate,
      expirationDateClickContainer,
      expirationDateContainer,
      expirationDateContainerDummy,
      expirationDateDummy,
      expirationDateTextInputLayout,
      noExpirationCheckbox,
      noExpirationText,
      productDetailsChevron,
      productDetailsContainer,
      productDetailsTitle,
      quantityText,
      quantityTextInputLayout,
      refillsText,
      refillsTextInputLayout,
      unlimitedRefillsCheckbox,
      unlimitedRefillsContainer
    )
    // Each listener gets this view, so the listeners can act on its binding and subjects.
    binding.productDetailsChevron.setOnClickListener(ProductDetailsToggleListener(this))
    binding.authorizationDetailsChevron.setOnClickListener(AuthorizationDetailsToggleListener(this))
    binding.quantityText.addTextChangedListener(LeadingZeroTrimWatcher(binding.quantityText))
    val dateSetListener = ExpirationDateSetListener(this)
    // The click target is the container around the date field, not the field itself.
    expirationDateClickContainer.setOnClickListener(
      ExpirationDatePickerListener(
        this,
        context,
        dateSetListener
      )
    )
    binding.noExpirationCheckbox.setOnCheckedChangeListener(
      NoExpirationCheckListener(
        this
      )
    )
    binding.refillsText.addTextChangedListener(LeadingZeroTrimWatcher(binding.refillsText))
    binding.refillsText.addTextChangedListener(MaxLengthWatcher(binding.refillsText))
    binding.unlimitedRefillsCheckbox.setOnCheckedChangeListener(
      RefillsUnlimitedListener(
        this,
        context
      )
    )
  }

  /**
   * Searches the inflated tree for the id and casts to the requested type; a missing view throws
   * with the resource name, e.g. a missing divider reports its full name such as
   * package:id/divider, and a view of the wrong type fails the cast.
   */
  private inline fun <reified T : View> requireChild(view: View, id: Int): T {
    return (ViewBindings.findChildViewById<View>(view, id) as T?)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
  }

  /**
   * Checks the form, marks failures and returns the section to scroll to, or null. Refills may be
   * blank only when unlimited refills is checked, e.g. refills "" with the box unchecked fails.
   * Expiration date may be blank only when no expiration is checked, and quantity must never be
   * blank.
   */
  override fun getView(): View? {
    var isValid = true
    var errorView: View? = null
    if (binding.refillsText.text.isNullOrBlank() && !binding.unlimitedRefillsCheckbox.isChecked) {
      // show error
      isValid = false
      // A single-space message puts the layout into its error state; when the layout has exactly
      // two children, the second is hidden.
      binding.refillsTextInputLayout.error = " "
      if (binding.refillsTextInputLayout.childCount == 2) {
        binding.refillsTextInputLayout.getChildAt(1).visibility = View.GONE
      }
    }
    if (binding.expirationDate.text.isNullOrBlank() && !binding.noExpirationCheckbox.isChecked) {
      // show error
      isValid = false
      binding.expirationDateTextInputLayout.error = " "
      if (binding.expirationDateTextInputLayout.childCount == 2) {
        binding.expirationDateTextInputLayout.getChildAt(1).visibility = View.GONE
      }
    }
    if (binding.quantityText.text.isNullOrBlank()) {
      // show error
      isValid = false
      binding.quantityTextInputLayout.error = " "
      if (binding.quantityTextInputLayout.childCount == 2) {
        binding.quantityTextInputLayout.getChildAt(1).visibility = View.GONE
      }
    }
    // Any authorization failure expands that section and turns its chevron, but only an attribute
    // failure sets the returned view.
    if (!isValid) {
      binding.authorizationDetailsContainer.visibility = View.VISIBLE
      binding.authorizationDetailsChevron.rotation = 90f
    }

    var needToExpand = false
    // Every picker with empty display text is handled, not just the first, so all of them are
    // processed before the section opens.
    attributeViews.forEach { view ->
      if (view.isDisplayTextEmpty()) {
        // mark for error
        view.clearError()
        needToExpand = true
      }
    }
    if (needToExpand) {
      binding.productDetailsContainer.visibility = View.VISIBLE
      binding.productDetailsChevron.rotation = 90f
      errorView = binding.productDetailsContainer
    }
    // Both checks must pass for true.
    validSubject.emit(isValid && !needToExpand)
    return errorView
  }

  override fun dismiss() {
    // Only the display text of the matching picker is blanked; selectedAttributes is left as it
    // is.
    if (selectedAttributeId != null) {
      val attributeView: PrescriptionAttributesView? =
        attributeViews.find { attributeView -> attributeView.getAttributeParentId() == selectedAttributeId }
      attributeView?.setDisplayText("")
    }
  }

  /**
   * On the first call, creates one picker per attribute with id productId plus attribute id
   * (product "12", attribute "7" gives "127"), shows any value already picked and wires the select
   * and clear listeners. On later calls it only refreshes values and display text of pickers whose
   * parent id matches; attributes without a matching picker are skipped.
   */
  override fun showErrors(
    attributes: List<ProductAttribute>,
    productId: String
  ) {
    binding.productDetailsTitle.visibility = View.VISIBLE
    binding.productDetailsChevron.visibility = View.VISIBLE
    binding.productDetailsContainer.visibility = View.VISIBLE
    binding.divider.visibility = View.VISIBLE
    // Emptiness of attributeViews is what tells the first call from later ones.
    if (attributeViews.isEmpty()) {
      attributes.forEach { attribute ->
        val cartAttributesView = PrescriptionAttributesView(context, productId + attribute.id)
        cartAttributesView.setAttributeParentId(attribute.id)
        cartAttributesView.setHint(attribute.name)
        attributeViews.add(cartAttributesView)
        binding.attributesContainer.addView(cartAttributesView)
        // A value restored from saved state is shown here if it has a name.
        val attributeValue = selectedAttributes[attribute.id]
        attributeValue?.let { value ->
          value.name?.let { cartAttributesView.setDisplayText(it) }
        }
        cartAttributesView.setAttributeSelectedListener({ attributeValue ->
          val parentId = attributeValue.parentId
          selectedAttributeId = parentId
          selectedAttributes[parentId] = attributeValue
          attributesSubject.emit(selectedAttributes.values.toList())
        })
        cartAttributesView.setAttributeClearedListener({
          selectedAttributes.remove(cartAttributesView.getAttributeParentId())
          attributesSubject.emit(selectedAttributes.values.toList())
        })
        // Values are set after the listeners are attached.
        cartAttributesView.setAttributeValues(attribute.values)
      }
    } else {
      attributes.forEach { attribute ->
        val cartAttributesView = attributeViews.find {
          it.getAttributeParentId() == attribute.id
        }
        cartAttributesView?.let { view ->
          view.setAttributeValues(attribute.values)
          val attributeValue = selectedAttributes[attribute.id]
          attributeValue?.let { value ->
            value.name?.let {
              cartAttributesView.setDisplayText(it)
            }
          }
        }
      }
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // Only a Bundle written by onSaveInstanceState is unpacked; any other state goes straight to
    // the superclass.
    if (state is Bundle) {
      super.onRestoreInstanceState(state.getParcelable(context.getString(R.string.superState)))
      if (state.containsKey(context.getString(R.string.selectedAttributes))) {
        selectedAttributes =
          state.getSerializable(context.getString(R.string.selectedAttributes)) as MutableMap<String, AttributeValueType>
      }
      // Field values are applied once, on the next layout pass; the listener then removes itself
      // so later layouts do not apply the saved values again. A key left out when saving leaves
      // that field as it is.
      viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          if (state.containsKey(context.getString(R.string.quantity))) {
            binding.quantityText.setText(state.getString(context.getString(R.string.quantity)))
          }
          if (state.containsKey(context.getString(R.string.no_expiration))) {
            binding.noExpirationCheckbox.isChecked = state.getBoolean(context.getString(R.string.no_expiration))
          }
          if (state.containsKey(context.getString(R.string.expirationDate))) {
            binding.expirationDate.setText(state.getString(context.getString(R.string.expirationDate)))
          }
          if (state.containsKey(context.getString(R.string.unlimited_refills))) {
            binding.unlimitedRefillsCheckbox.isChecked =
              state.getBoolean(context.getString(R.string.unlimited_refills))
          }
          if (state.containsKey(context.getString(R.string.refills_key))) {
            binding.refillsText.setText(state.getString(context.getString(R.string.refills_key)))
          }
          viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      })
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  override fun onSaveInstanceState(): Parcelable {
    val bundle = Bundle()
    bundle.putParcelable(context.getString(R.string.superState), super.onSaveInstanceState())
    // The map is cast to HashMap so it can be stored as a Serializable.
    bundle.putSerializable(
      context.getString(R.string.selectedAttributes),
      selectedAttributes as HashMap<String, AttributeValueType>
    )
    // Blank text fields are not stored at all, while both checkboxes are always stored.
    binding.quantityText.text?.toString()?.let {
      if (!it.isNullOrBlank()) {
        bundle.putString(
          context.getString(R.string.quantity),
          it
        )
      }
    }
    binding.expirationDate.text?.toString()?.let {
      if (!it.isNullOrBlank()) {
        bundle.putString(
          context.getString(R.string.expirationDate),
          it
        )
      }
    }
    bundle.putBoolean(
      context.getString(R.string.no_expiration),
      binding.noExpirationCheckbox.isChecked
    )
    binding.refillsText.text?.toString()?.let {
      if (!it.isNullOrBlank()) {
        bundle.putString(
          context.getString(R.string.refills_key),
          it
        )
      }
    }
    bundle.putBoolean(
      context.getString(R.string.unlimited_refills),
      binding.unlimitedRefillsCheckbox.isChecked
    )
    return bundle
  }

  /**
   * Applies to each PrescriptionAttributesView directly inside the attributes container, skipping
   * other children; true calls disableInput and false calls enableInput.
   */
  override fun setInProgress(editable: Boolean) {
    // disable or re-enable input on the attribute views
    for (view in binding.attributesContainer.children) {
      if (view is PrescriptionAttributesView) {
        if (editable) {
          view.disableInput()
        } else {
          view.enableInput()
        }
      }
    }
  }

}
