/*
 * Presenter for the compounding-reasons screen. It starts while being constructed, seeds its state
 * from the constructor values, and folds each event into a new BrivaDorFragmentViewModel through
 * BrivaDorReducer. Reason events toggle membership in the selected list, text events replace
 * otherText, and any other event leaves the state unchanged. The effect transformer returns its
 * upstream untouched.
 */
package brivador

import prescriptions.RejectionReason
import presenter.Presenter

class BrivaDorViewModel(
    val compoundReasons: List<RejectionReason>,
    val otherText: String?): Presenter<Any, BrivaDorFragmentViewModel>() {

    init {
        // The constructor properties are assigned before init runs, so initialState can already
        // read compoundReasons and otherText.
        start()
    }

    override fun intents(): ei.e<Any> {
        return ni.m_2.h
    }
    
    override fun reducer(): hi.b_2<BrivaDorFragmentViewModel, Any, BrivaDorFragmentViewModel> {
        return BrivaDorReducer
    }

    override fun initialState(): BrivaDorFragmentViewModel {
        return BrivaDorFragmentViewModel(compoundReasons, otherText)
    }

    override fun effectTransformer(): ei.i_2<Any, Any> {
        return BrivaDorPassthrough
    }

    private object BrivaDorReducer:
            hi.b_2<BrivaDorFragmentViewModel, Any, BrivaDorFragmentViewModel> {
        override fun a(t:  BrivaDorFragmentViewModel, u: Any):  BrivaDorFragmentViewModel {
            return when (u) {
                is BrivaDorEvent.BrivaDorChangedEvent -> {
                    // Copying into a fresh list leaves the previous state's list unchanged.
                    // Example: with [A, B] selected, event B gives [A] and event C gives [A, B,
                    // C].
                    var newCompoundReasons = mutableListOf<RejectionReason>()

                    newCompoundReasons.addAll(t.selectedCompoundReasons)
                    if(newCompoundReasons.contains(u.brivaDor)) {
                        newCompoundReasons.remove(u.brivaDor)
                    } else {
                        newCompoundReasons.add(u.brivaDor)
                    }

                    return t.copy(selectedCompoundReasons = newCompoundReasons)
                }
                is BrivaDorEvent.OtherTextChangedEvent -> {
                    // The new text replaces the old one, and the selected reasons stay as they
                    // were.
                    return t.copy(otherText = u.otherText)
                }
                else -> t
            }
        }
    }

    private object BrivaDorPassthrough :
        ei.i_2<Any, Any> {
        override fun a(upstream: ei.e<Any>):
                ek.a_2<Any> {
            return upstream
        }
    }
}
