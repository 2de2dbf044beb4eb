/*
 * Shows the options for linking a client's email to an account, either by connecting an existing
 * one or by creating a new one. A boolean argument chooses between a "match found" layout and a
 * "no match" layout. onCreateView inflates the layout, checks for every required view, builds the
 * binding and sets up the toolbar menu. onViewCreated runs after it, reading the navigation
 * arguments into the binding and wiring the four option containers, each of which forwards those
 * arguments to the next screen. The binding is cleared in onDestroyView, and onResume links the
 * toolbar's appearance to the scroll view's position.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import app.base.BaseFragment
import binding.EmailConnectBinding
import com.priberix.chewyforvets.R
import di.b_2
import extensions.applyScrollState
import extensions.setUpMenu
import extensions.setVisible
import helpers.buildSlideOptionsWithDefaults
import helpers.findDescendantView

class EmailConnectFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on that
     * window and throws NullPointerException outside it.
     */
    private var binding: EmailConnectBinding? = null
    /**
     * Stays false until onViewCreated reads it from the arguments; the cancel menu handler reads
     * it at click time, so it sees the loaded value.
     */
    private var createRx = false

    companion object {
        const val zero: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.email_connect_fragment, container, false)
        // Each step below updates this just before its own lookup, so when a lookup returns null
        // and the block exits early, this holds the ID of the absent view.
        var missingId = R.id.card_container

        // Looks up every required view in order; the first one that is missing is reported below.
        run {
            // Only lookups whose result is stored feed the binding; the others only confirm that
            // the view exists.
            val cardContainer = view.findDescendantView<ConstraintLayout>(R.id.card_container) ?: return@run
            missingId = R.id.card_icon
            view.findDescendantView<ImageView>(R.id.card_icon) ?: return@run
            missingId = R.id.card_title
            view.findDescendantView<TextView>(R.id.card_title) ?: return@run
            missingId = R.id.card_view
            view.findDescendantView<CardView>(R.id.card_view) ?: return@run
            missingId = R.id.header
            val header = view.findDescendantView<TextView>(R.id.header) ?: return@run
            missingId = R.id.match_connect_card
            view.findDescendantView<CardView>(R.id.match_connect_card) ?: return@run
            missingId = R.id.match_connect_chevron
            view.findDescendantView<ImageView>(R.id.match_connect_chevron) ?: return@run
            missingId = R.id.match_connect_container
            val matchConnectContainer = view.findDescendantView<ConstraintLayout>(R.id.match_connect_container) ?: return@run
            missingId = R.id.match_container
            val matchContainer = view.findDescendantView<LinearLayout>(R.id.match_container) ?: return@run
            missingId = R.id.match_create_body
            val matchCreateBody = view.findDescendantView<TextView>(R.id.match_create_body) ?: return@run
            missingId = R.id.match_create_card
            view.findDescendantView<CardView>(R.id.match_create_card) ?: return@run
            missingId = R.id.match_create_chevron
            view.findDescendantView<ImageView>(R.id.match_create_chevron) ?: return@run
            missingId = R.id.match_create_container
            val matchCreateContainer = view.findDescendantView<ConstraintLayout>(R.id.match_create_container) ?: return@run
            missingId = R.id.match_create_header
            view.findDescendantView<TextView>(R.id.match_create_header) ?: return@run
            missingId = R.id.no_match_connect_card
            view.findDescendantView<CardView>(R.id.no_match_connect_card) ?: return@run
            missingId = R.id.no_match_connect_chevron
            view.findDescendantView<ImageView>(R.id.no_match_connect_chevron) ?: return@run
            missingId = R.id.no_match_connect_container
            val noMatchConnectContainer = view.findDescendantView<ConstraintLayout>(R.id.no_match_connect_container) ?: return@run
            missingId = R.id.no_match_container
            val noMatchContainer = view.findDescendantView<LinearLayout>(R.id.no_match_container) ?: return@run
            missingId = R.id.no_match_create_body
            val noMatchCreateBody = view.findDescendantView<TextView>(R.id.no_match_create_body) ?: return@run
            missingId = R.id.no_match_create_card
            view.findDescendantView<CardView>(R.id.no_match_create_card) ?: return@run
            missingId = R.id.no_match_create_chevron
            view.findDescendantView<ImageView>(R.id.no_match_create_chevron) ?: return@run
            missingId = R.id.no_match_create_container
            val noMatchCreateContainer = view.findDescendantView<ConstraintLayout>(R.id.no_match_create_container) ?: return@run
            missingId = R.id.no_match_create_header
            view.findDescendantView<TextView>(R.id.no_match_create_header) ?: return@run
            missingId = R.id.scroll_view
            val scrollView = view.findDescendantView<ScrollView>(R.id.scroll_view) ?: return@run
            missingId = R.id.toolbar
            val toolbar = view.findDescendantView<Toolbar>(R.id.toolbar) ?: return@run

            // Arguments are positional and must follow the binding's constructor order; the root
            // cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            binding = EmailConnectBinding(
                view as ConstraintLayout, cardContainer, header, matchConnectContainer, matchContainer,
                matchCreateBody, matchCreateContainer, noMatchConnectContainer, noMatchContainer,
                noMatchCreateBody, noMatchCreateContainer, scrollView, toolbar
            )
            // The navigation lambda calls navigateBack; the item lambda returns true for every
            // item, so every item counts as handled even when it is not cancel_rx.
            toolbar.setUpMenu(2, null, R.menu.create_rx_menu, { navigateBack() }, { itemId ->
                if (R.id.cancel_rx == itemId.toInt()) {
                    // With createRx true this pops to rxSelectPetFragment, otherwise to
                    // selectPetFragment; inclusive is false, so that destination stays on the back
                    // stack.
                    navController.popBackStack(if (createRx) R.id.rxSelectPetFragment else R.id.selectPetFragment, false)
                }
                true
            }, 2)
            // Returning here skips the throw below, which is reached only when some lookup
            // returned null.
            return binding!!.root
        }

        val resources = view.resources

        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view that the layout lacks.
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the reference stops the fragment from holding the destroyed view hierarchy; any
        // binding!! after this point throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Each emitted value is passed with the toolbar to applyScrollState, and the subscription
        // is handed to viewDisposables.
        viewDisposables.c(observeScrollTop(binding!!.scrollView).n().C(b_2.a()).G {
            binding!!.toolbar.applyScrollState("binding.toolbar", it, "it")
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle keys are string resources, so sender and receiver must resolve the same strings;
        // a missing isCreateRx yields false.
        createRx = requireArguments().getBoolean(getString(R.string.isCreateRx), false)
        // clientId, email and fullName must be present: the !! throws NullPointerException if the
        // sender left any of them out, whereas a missing matchingAccount simply reads as false.
        val clientId = requireArguments().getString(getString(R.string.clientId))!!
        val email = requireArguments().getString(getString(R.string.email))!!
        val fullName = requireArguments().getString(getString(R.string.fullName))!!
        val matchingAccount = requireArguments().getBoolean(getString(R.string.matchingAccount))

        // Both layouts show the email, although only one of them is visible at a time.
        binding!!.matchCreateBody.text = email
        binding!!.noMatchCreateBody.text = email

        // The two connect options, in this container and in matchConnectContainer, send identical
        // bundles to emailSearchFragment, so both layouts reach the same search screen.
        binding!!.noMatchConnectContainer.setOnClickListener {
            navController.navigate(R.id.emailSearchFragment, Bundle().apply {
                putBoolean(getString(R.string.isCreateRx), createRx)
                putString(getString(R.string.clientId), clientId)
                putString(getString(R.string.email), email)
                putString(getString(R.string.fullName), fullName)
                putBoolean(getString(R.string.matchingAccount), matchingAccount)
            }, NavOptions.Builder().buildSlideOptionsWithDefaults(null, 3))
        }

        // Only the no-match create path adds isCreatingAccount=true; the match create path below
        // omits that key, so the receiver reads its own default for it.
        binding!!.noMatchCreateContainer.setOnClickListener {
            navController.navigate(R.id.emailCreateAccountFragment, Bundle().apply {
                putBoolean(getString(R.string.isCreateRx), createRx)
                putBoolean(getString(R.string.isCreatingAccount), true)
                putString(getString(R.string.clientId), clientId)
                putString(getString(R.string.email), email)
                putString(getString(R.string.fullName), fullName)
                putBoolean(getString(R.string.matchingAccount), matchingAccount)
            }, NavOptions.Builder().buildSlideOptionsWithDefaults(null, 3))
        }

        // Same destination and bundle as the no-match connect option above.
        binding!!.matchConnectContainer.setOnClickListener {
            navController.navigate(R.id.emailSearchFragment, Bundle().apply {
                putBoolean(getString(R.string.isCreateRx), createRx)
                putString(getString(R.string.clientId), clientId)
                putString(getString(R.string.email), email)
                putString(getString(R.string.fullName), fullName)
                putBoolean(getString(R.string.matchingAccount), matchingAccount)
            }, NavOptions.Builder().buildSlideOptionsWithDefaults(null, 3))
        }

        // Unlike the no-match create option, this bundle has no isCreatingAccount entry.
        binding!!.matchCreateContainer.setOnClickListener {
            navController.navigate(R.id.emailCreateAccountFragment, Bundle().apply {
                putBoolean(getString(R.string.isCreateRx), createRx)
                putString(getString(R.string.clientId), clientId)
                putString(getString(R.string.email), email)
                putString(getString(R.string.fullName), fullName)
                putBoolean(getString(R.string.matchingAccount), matchingAccount)
            }, NavOptions.Builder().buildSlideOptionsWithDefaults(null, 3))
        }

        // Example: with matchingAccount true, the header reads chewy_account_found, matchContainer
        // is shown, and noMatchContainer and cardContainer are hidden; with false, each of these
        // is reversed.
        binding!!.header.text = if (matchingAccount) getString(R.string.chewy_account_found)
                                else getString(R.string.choose_how_you_would_like_to_connect)
        // View.GONE is passed as the hidden state, so hidden sections take up no layout space.
        binding!!.matchContainer.setVisible(matchingAccount, View.GONE)
        binding!!.noMatchContainer.setVisible(!matchingAccount, View.GONE)
        binding!!.cardContainer.setVisible(!matchingAccount, View.GONE)
    }
}
