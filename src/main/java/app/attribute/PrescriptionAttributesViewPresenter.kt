/*
 * Holds the state for one product's attributes view and folds incoming events into it through
 * AttributesReducer. EventTransformer passes its input back unchanged. The starting state carries
 * only the productId, with empty values, a maximum of 0 and empty text.
 */
package app.attribute

import presenter.Presenter

class PrescriptionAttributesViewPresenter(private val productId: String) :
    Presenter<Any, PrescriptionAttributesViewViewModel>() {
    override fun reducer(): hi.b_2<PrescriptionAttributesViewViewModel, Any, PrescriptionAttributesViewViewModel> =
        AttributesReducer

    private object AttributesReducer :
        hi.b_2<PrescriptionAttributesViewViewModel, Any, PrescriptionAttributesViewViewModel> {
        override fun a(
            state: PrescriptionAttributesViewViewModel,
            event: Any
        ): PrescriptionAttributesViewViewModel {
            // Events of any other type return the same state unchanged.
            return when (event) {
                is PrescriptionAttributesEvent.AttributeValuesChangedEvent -> {
                    // Example: with a maximum of 3 and text "A", a single value "B" makes values
                    // [B], keeps the maximum at 3 and sets the text to "B". An empty list keeps
                    // both the maximum and the text.
                    val oldMax = state.maxNumberOfValues
                    val newMax = event.values.size

                    // The maximum only grows; a single value becomes the displayed text
                    state.copy(values = event.values,
                        maxNumberOfValues = when {
                            newMax > oldMax -> event.values.size
                            else -> oldMax
                        },
                        displayedText = when(event.values.size) {
                            1 -> event.values[0].name
                            else -> state.displayedText
                        })
                }
                is PrescriptionAttributesEvent.DisplayedTextChangedEvent -> {
                    state.copy(displayedText = event.text)
                }
                else -> state
            }
        }
    }

    override fun intents(): ei.e<Any> =
        ni.z_2.h

    override fun effectTransformer(): ei.i_2<Any, Any> =
        EventTransformer

    /**
     * Returns the observable it receives, adding nothing to it.
     */
    private object EventTransformer : ei.i_2<Any, Any> {
        override fun a(intentObservable: ei.e<Any>): ek.a_2<Any> =
            intentObservable
    }

    override fun initialState(): PrescriptionAttributesViewViewModel =
        PrescriptionAttributesViewViewModel(productId = productId)

    init {
        bind()
    }
}
