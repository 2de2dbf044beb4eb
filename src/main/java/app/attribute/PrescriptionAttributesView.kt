/*
 * Shows one product attribute as a text field whose tap behaviour, text and trailing icon follow a
 * presenter's view model. The public setters wrap their input in PrescriptionAttributesEvent
 * instances that observeState exposes. onAttachedToWindow subscribes to the presenter's state
 * three times: to choose tap behaviour from maxNumberOfValues, to refill the dialog's list, and to
 * render displayedText. The init block builds the binding, the dialog and the presenter that
 * attach relies on. Every view created with the same productId shares one presenter.
 */
package app.attribute
import fi.*
import app.di3.mainActivity

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.priberix.chewyforvets.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.base.getActivityComponent
import app.ui.widget.OrientationAwareFrameLayout
import dimens.dpToPx
import helpers.findDescendantView
import presenter.PresenterView
import presenter.UiEvent
import databinding.PrescriptionAttributesBinding
import data.catalog.AttributeValueType

class PrescriptionAttributesView(context: Context, productId: String) :
    OrientationAwareFrameLayout(context, null, 0), PresenterView<PrescriptionAttributesViewViewModel> {
    val binding: PrescriptionAttributesBinding
    private val attributeValuesRelay = xi.c_2<PrescriptionAttributesEvent.AttributeValuesChangedEvent>()
    private val displayTextRelay = xi.c_2<PrescriptionAttributesEvent.DisplayedTextChangedEvent>()
    var attributeParentId: String? = null
    val adapter: AttributeDialog
    /**
     * Both callbacks default to no-ops so the view works before an owner assigns them;
     * DisplayClickListener calls attributeClearedListener after a clear.
     */
    var attributeSelectedListener: (AttributeValueType) -> Unit = {}
    var attributeClearedListener: () -> Unit = {}
    lateinit var presenter: PrescriptionAttributesViewPresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
        onAttachDisposables.c(
            presenter.stateSubject
                .o(MaxValuesSelector)
                .q(HasValuesFilter)
                .C(di.b_2.a())
                .G { (_, values, maxNumber) ->
                    when {
                        // More than one value has been offered at some point, so a tap goes to
                        // DisplayClickListener, which either opens the dialog or clears the
                        // choice.
                        maxNumber > 1 -> {
                            binding.clickContainer.setOnClickListener(DisplayClickListener(binding, this))
                        }

                        // With a maximum of 1 and no values yet, the current listener and text are
                        // left alone.
                        values.isEmpty() -> Unit

                        else -> {
                            // A single value is selected automatically
                            binding.clickContainer.setOnClickListener(null)
                            binding.displayText.let {
                                it.setText(values[0].name)
                                // No trailing icon, since a single fixed value can be neither
                                // cleared nor changed.
                                it.setCompoundDrawables(null, null, null, null)
                            }
                            attributeSelectedListener(values[0])
                        }
                    }
                }
        )

        // The dialog's whole list is replaced, so the adapter is told every row changed.
        onAttachDisposables.c(presenter.stateSubject
            .x(ValuesSelector)
            .n()
            .C(di.b_2.a())
            .G {
                adapter.attributeAdapter.attributes = it
                adapter.attributeAdapter.notifyDataSetChanged()
            }
        )

        // Example: with three values offered at some point and text "B", the field shows B with a
        // 20 by 20 dp close icon; with at most one value it shows B with no icon.
        onAttachDisposables.c(presenter.stateSubject
            .o(DisplayTextSelector)
            .C(di.b_2.a())
            .G { viewModel ->
                binding.displayText.let {
                    it.setText(viewModel.displayedText)
                    // Blank text leaves the current icons as they are, such as the dropdown arrow
                    // DisplayClickListener sets after a clear.
                    if (!viewModel.displayedText.isBlank()) {
                        it.setCompoundDrawables(
                            null,
                            null,
                            when {
                                viewModel.maxNumberOfValues > 1 -> {
                                    it.context.getDrawable(R.drawable.ic_close)?.apply {
                                        bounds = Rect(
                                            0,
                                            0,
                                            it.context.dpToPx(20F),
                                            it.context.dpToPx(20F)
                                        )
                                    }
                                }
                                else -> {
                                    null
                                }
                            },
                            null
                        )
                    }
                }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detach()
    }

    /**
     * Wraps the list in the event that AttributesReducer turns into new values, a new maximum and,
     * for exactly one value, new display text.
     */
    fun setAttributeValues(values: List<AttributeValueType>) {
        attributeValuesRelay
            .c(PrescriptionAttributesEvent.AttributeValuesChangedEvent(values))
    }

    fun setDisplayText(text: String) {
        displayTextRelay.c(PrescriptionAttributesEvent.DisplayedTextChangedEvent(text))
    }

    /**
     * Reads the widget, not presenter state, and counts whitespace-only text as empty.
     */
    fun isDisplayTextEmpty(): Boolean =
        binding.displayText.text.let { it.isNullOrBlank() }

    /**
     * Disables the field and stops the container taking clicks; enableInput reverses both.
     */
    fun disableInput() {
        binding.textInputLayout.apply {
            isEnabled = false
        }
        binding.clickContainer.apply {
            isClickable = false
        }
    }

    fun enableInput() {
        binding.textInputLayout.apply {
            isEnabled = true
        }
        binding.clickContainer.apply {
            isClickable = true
        }
    }

    fun clearError() {
        binding.textInputLayout.apply {
            // Keeps the error state while hiding the error label
            error = " "
            // Hides the child at index 1 only when the layout has exactly two children; with any
            // other count every child stays visible.
            if (childCount == 2) {
                getChildAt(1).apply {
                    visibility = View.GONE
                }
            }
        }
    }

    fun setHint(hint: String) {
        binding.textInputLayout.hint = hint
    }


    /**
     * Built from both relays, so events from setAttributeValues and from setDisplayText are both
     * exposed here.
     */
    override fun observeState(): ei.e<UiEvent> =
        ei.e.B(
            attributeValuesRelay,
            displayTextRelay
        )

    private object MaxValuesSelector : hi.f_2<PrescriptionAttributesViewViewModel, Int> {
        override fun c(viewModel: PrescriptionAttributesViewViewModel): Int =
            viewModel.maxNumberOfValues
    }

    /**
     * True once any non-empty values list has been reduced, since the maximum starts at 0 and only
     * grows.
     */
    private object HasValuesFilter : hi.g_2<PrescriptionAttributesViewViewModel> {
        override fun b(viewModel: PrescriptionAttributesViewViewModel): Boolean =
            viewModel.maxNumberOfValues > 0
    }

    private object ValuesSelector : hi.f_2<PrescriptionAttributesViewViewModel, List<AttributeValueType>> {
        override fun c(viewModel: PrescriptionAttributesViewViewModel): List<AttributeValueType> =
            viewModel.values
    }

    private object DisplayTextSelector : hi.f_2<PrescriptionAttributesViewViewModel, String> {
        override fun c(viewModel: PrescriptionAttributesViewViewModel): String =
            viewModel.displayedText
    }

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added and
        // cast to FrameLayout; a root of any other type throws ClassCastException at the cast.
        val view = LayoutInflater.from(context).inflate(
            R.layout.prescription_attributes_view, this, false
        )
        addView(view)
        val bindingClickContainer: View? = view.findDescendantView(R.id.click_container)
        val bindingDisplayText: TextInputEditText? = view.findDescendantView(R.id.display_text)
        val bindingTextInputLayout: TextInputLayout? = view.findDescendantView(R.id.text_input_layout)
        if (bindingClickContainer == null || bindingDisplayText == null || bindingTextInputLayout == null) {
            // Reports the first missing view in the order click_container, display_text,
            // text_input_layout, so only one id appears in the message even when several are
            // missing.
            val missingId = when {
                bindingClickContainer == null -> R.id.click_container
                bindingDisplayText == null -> R.id.display_text
                else -> R.id.text_input_layout
            }
            val missingResourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingResourceName")
        }
        binding = PrescriptionAttributesBinding(
            root = view as FrameLayout,
            clickContainer = bindingClickContainer,
            displayText = bindingDisplayText,
            textInputLayout = bindingTextInputLayout)

        this.adapter = AttributeDialog(context, AttributeBinder(this,context))

        // Presenters are kept per product in the activity's store
        val activity = context.getActivityComponent().mainActivity()
        // For product "42" the key is PrescriptionAttributesViewPresenter42; getOrPut creates the
        // presenter on first use, and later views for that product reuse it along with its state.
        // The cast throws if another kind of object is stored under that key.
        val presenterKey = "PrescriptionAttributesViewPresenter" + productId
        presenter = activity.presenterStore.presenters.getOrPut(presenterKey) {
            PrescriptionAttributesViewPresenter(productId)
        } as PrescriptionAttributesViewPresenter
    }
}
