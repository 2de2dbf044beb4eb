/*
 * Shows the account PIN screen: the clinic domain, the user's email, and a button that opens the
 * set-PIN screen in update mode. The presenter is fetched from the main activity in onViewCreated,
 * attached in onStart and detached in onStop, so onViewCreated has to run before onStart. In
 * onStart the fragment also shows a snackbar when the back stack's saved state holds a true
 * pin_update_success flag. It then subscribes to the presenter's stateSubject, where states pass
 * through ReadyFilter and PairMapper before their domain and email are written into the views.
 */
package com.priberix.chewyforvets.ui.main.pages.account.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mapper3.ModelMappers
import androidx.navigation.NavOptions
import app.base.BaseFragment
import app.base.getActivityComponent
import com.priberix.chewyforvets.R
import com.google.android.material.snackbar.Snackbar
import databinding.PinToolbarBinding
import presenter.PresenterView
import presenter.UiEvent
import extensions.setupToolbar
import app.di3.cartRepository
import app.di3.mainActivity
import app.di3.notificationManager
import app.di3.preferences
import app.di3.preferencesManager
import app.di3.sessionManager
import app.di3.userManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import ei.*

class PinFragment : BaseFragment(), PresenterView<PinState> {

    // Assigned only in onViewCreated; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: PinFragmentPresenter

    private var _binding: PinToolbarBinding? = null
    // Valid only between onCreateView and onDestroyView; outside that window the !! throws.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PinToolbarBinding.inflate(inflater, container, false)

        binding.toolbar.setupToolbar(2, onNavigationClick = {
            navigateBack()
        })

        binding.changePin.setOnClickListener {
            // The Bundle stores true under the key taken from the update string resource, so the
            // set-PIN screen opens as a PIN change.
            navController.navigate(R.id.setPinFragment, Bundle().apply {
                putBoolean(getString(R.string.update), true)
            }, ModelMappers.buildFadeUpOptions(NavOptions.Builder()))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy isn't kept alive by the fragment.
        _binding = null
    }

    // This screen emits no UI events.
    override fun observeState(): ei.e<UiEvent> = ni.m_2.h as ei.e<UiEvent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the base fragment's dependencies and the activity-held presenter.
        val component = requireActivity().getActivityComponent()
        orderManager = component.notificationManager
        preferencesManager = component.preferencesManager()
        sessionManager = component.sessionManager()
        userManager = component.userManager()
        practiceManager = component.cartRepository
        analyticsManager = component.preferences
        val activity = component.mainActivity()
        // The first argument is the lookup key and the provider is built from the user and
        // preferences managers.
        presenter = activity.getOrCreatePresenter(
            "PinFragmentPresenter",
            PinViewModelProvider(component.userManager(), component.preferencesManager())
        ) as PinFragmentPresenter
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // A missing entry, handle or key all fall back to false, so no snackbar appears.
        val didNavigateFromUpdate: Boolean = navController.currentBackStackEntry
            ?.savedStateHandle
            ?.get<Boolean>(getString(R.string.pin_update_success)) ?: false

        if (didNavigateFromUpdate) {
            Snackbar.make(binding.root, getString(R.string.pin_updated), Snackbar.LENGTH_SHORT).show()
        }

        // Added to viewDisposables, which holds the subscription for the view.
        viewDisposables.c(
            presenter.stateSubject
                .q(ReadyFilter)
                .x(PairMapper)
                .n()
                .C(di.b_2.a())
                .G { (user, domain) ->
                    binding.clinicDomain.text = domain
                    // Both fields are non-null here, because ReadyFilter checked them before
                    // PairMapper unwrapped them.
                    binding.email.text = user.email
                }
        )
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        navController.previousBackStackEntry
                ?.savedStateHandle
                ?.remove<Boolean>(getString(R.string.pin_update_success))
    }
}
