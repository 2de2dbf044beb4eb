/*
 * Inflates the empty-state layout and fills its one text view with one of three messages, picked
 * by boolean flags read under keys taken from string resources. The flags are checked in a fixed
 * order: prescriptions first, then orders, then directory. The first flag that is true wins, and
 * with none true the text is empty. The binding is set in onCreateView and cleared in C().
 */
package com.priberix.chewyforvets.ui.main.pages.emptystate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.BaseFragment
import app.binding.TitleSubtitleBinding

import com.priberix.chewyforvets.R

/**
 * Empty state screen whose message is chosen by the boolean flags in its arguments.
 */
class EmptyStateFragment : BaseFragment() {

    private var binding: TitleSubtitleBinding? = null

    override val isLoginScreen: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.empty_state_fragment, container, false)
        binding = TitleSubtitleBinding.bind(view)
        // Each flag key is the text of a string resource, so whoever supplies these flags must
        // store them under the same resource strings.
        val isPrescriptionEmptyState = T().getBoolean(getString(R.string.isPrescriptionEmptyState))
        val isOrdersEmptyState = T().getBoolean(getString(R.string.isOrdersEmptyState))
        val isDirectoryEmptyState = T().getBoolean(getString(R.string.isDirectoryEmptyState))
        // When several flags are true the earlier branch wins. For example, prescription and
        // orders both true shows no_prescription_selected.
        binding!!.emptyStateText.text =
            if (isPrescriptionEmptyState)
                U().getString(R.string.no_prescription_selected)
            else if (isOrdersEmptyState)
                U().getString(R.string.no_order_selected)
            else if (isDirectoryEmptyState)
                U().getString(R.string.directory_empty_state_title)
            else
                ""
        return binding!!.root
    }

    override fun C() {
        super.C()
        // Nulling the binding after super.C() means any later binding!! access throws instead of
        // reaching a stale view.
        binding = null
    }
}
