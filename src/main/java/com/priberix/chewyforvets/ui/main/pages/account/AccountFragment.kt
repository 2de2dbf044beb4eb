package com.priberix.chewyforvets.ui.main.pages.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import app.mapper3.ModelMappers
import app.base.BaseFragment
import app.base.getActivityComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.AccountFragmentBinding
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import presenter.PresenterView
import presenter.UiEvent
import extensions.setVisible as setVisibleIf

class AccountFragment : BaseFragment(), PresenterView<AccountState> {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! read relies on running
     * inside that window, or it throws.
     */
    var binding: AccountFragmentBinding? = null
    lateinit var presenter: AccountFragmentPresenter

    val homeIconClicks = xi.c_2<Unit>()

    /**
     * Reads binding!!, so this is valid only after onCreateView.
     */
    override fun observeState(): ei.e<UiEvent> = ei.e.B(
        ni.y_2(fh.a_2(binding!!.signOut).c(), hi.f_2<Unit, UiEvent> {
            AccountEvent.BiometricUnchangedEvent.instance
        }),
        biometricEvents
    )

    override fun isLoginScreen() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = AccountFragmentBinding.inflate(inflater, container, false).apply {
        binding = this
        homeIcon.setOnClickListener {
            homeIconClicks.c(Unit)
        }

        // The password and notifications rows are hidden, and their click listeners do nothing.
        password.setVisibleIf(false)
        password.setOnClickListener {
        }

        pin.setOnClickListener {
            val pinNavOptions = ModelMappers.buildSlideOptionsWithDefaults(
                NavOptions.Builder(), null, 3
            )
            navController.j(
                R.id.pinFragment, null, pinNavOptions
            )
        }

        notifications.setVisibleIf(false)
        notificationsDivider.setVisibleIf(false)
        notifications.setOnClickListener {
        }

        // The version label is a fixed string rather than one read from the package.
        version.text = "1.14.0"

        licenses.setOnClickListener {
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }
    }.root

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are assigned here, so onResume can use presenter and preferencesManager; the
        // lateinit presenter would throw if onResume ran first.
        requireContext().getActivityComponent().also {
            orderManager = it.notificationManager
            preferencesManager = it.preferences
            sessionManager = it.appointmentRepository
            userManager = it.orderRepository
            practiceManager = it.cartRepository
            analyticsManager = it.analytics

            // Looked up under a fixed key on the main activity rather than built per view.
            presenter = it.mainActivity.getOrCreatePresenter(
                "AccountFragmentPresenter",
                AccountViewModelProvider(
                    it.appointmentRepository,
                    it.preferences,
                    it.cartRepository,
                    it.orderRepository
                )
            ) as AccountFragmentPresenter
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached here and detached in onPause, so state reaches this view only while it is
        // resumed.
        presenter.attach(this)

        // onResume runs on every return to the screen, so each observer below is created again
        // each time and added to viewDisposables.
        val scrolledChanges = observeScrollTop(binding!!.scrollView).C(di.b_2.a())
        val scrolledObserver = ti.c_2(hi.e<Boolean> { scrolled ->
            binding!!.toolbar.isSelected = scrolled
        })
        scrolledChanges.H(scrolledObserver)
        viewDisposables.c(scrolledObserver)

        // The switch and the preference are wired both ways. Toggling stores pref_show_sig_codes,
        // and presenter state sets the switch back.
        val eltaRaChecks = binding!!.eltaRaSwitch.observeChecked().n().C(di.b_2.a())
        val eltaRaChecksObserver = ti.c_2(hi.e<Boolean> { checked ->
            preferencesManager.store.putBoolean("pref_show_sig_codes", checked)
        })
        eltaRaChecks.H(eltaRaChecksObserver)
        viewDisposables.c(eltaRaChecksObserver)

        val eltaRaStates = ni.y_2(presenter.stateSubject, hi.f_2<AccountState, Boolean> {
            it.showEltaRaEnabled
        }).n().C(di.b_2.a())
        val eltaRaStatesObserver = ti.c_2(hi.e<Boolean> { eltaRaEnabled ->
            binding!!.eltaRaSwitch.setChecked(eltaRaEnabled)
        })
        eltaRaStates.H(eltaRaStatesObserver)
        viewDisposables.c(eltaRaStatesObserver)

        // The same two-way wiring applies to biometrics, with pref_biometric_sign_in.
        val biometricsChecks = binding!!.biometrics.observeChecked().C(di.b_2.a())
        val biometricsChecksObserver = ti.c_2(hi.e<Boolean> { checked ->
            preferencesManager.store.putBoolean("pref_biometric_sign_in", checked)
        })
        biometricsChecks.H(biometricsChecksObserver)
        viewDisposables.c(biometricsChecksObserver)

        val biometricsSetting = preferencesManager.biometricSignInEnabled.n().C(di.b_2.a())
        val biometricsSettingObserver = ti.c_2(hi.e<Boolean> { checked ->
            binding!!.biometrics.setChecked(checked)
        })
        biometricsSetting.H(biometricsSettingObserver)
        viewDisposables.c(biometricsSettingObserver)

        // States whose biometricsAvailable is null are filtered out before the !! read. The
        // biometrics row and its divider change only once availability is known.
        val biometricsAvailability = ni.y_2(
            ni.n(presenter.stateSubject, hi.g_2<AccountState> { it.biometricsAvailable != null }),
            hi.f_2<AccountState, Boolean> { it.biometricsAvailable!! }
        ).n().C(di.b_2.a())
        val biometricsAvailabilityObserver = ti.c_2(hi.e<Boolean> { available ->
            binding!!.biometrics.setVisibleIf(available)
            binding!!.biometricsDivider.setVisibleIf(available)
        })
        biometricsAvailability.H(biometricsAvailabilityObserver)
        viewDisposables.c(biometricsAvailabilityObserver)

        // Only pimControlled states pass. The PIMS row is made visible here and nothing in this
        // class hides it again.
        val pimControlledStates = ni.m0_2(
            ni.n(presenter.stateSubject, hi.g_2<AccountState> { it.pimControlled })
        ).C(di.b_2.a())
        val pimControlledObserver = ti.c_2(hi.e<AccountState> {
            binding!!.pimsDivider.visibility = View.VISIBLE
            binding!!.pimsBannersSwitch.visibility = View.VISIBLE
        })
        pimControlledStates.H(pimControlledObserver)
        viewDisposables.c(pimControlledObserver)

        // States with no currentUser are dropped before isVet is read. The PIN row is shown only
        // for vets.
        val vetStates = ni.y_2(
            ni.n(presenter.stateSubject, hi.g_2<AccountState> { it.currentUser != null }),
            hi.f_2<AccountState, Boolean> { it.currentUser!!.isVet }
        ).n().C(di.b_2.a())
        val vetStatesObserver = ti.c_2(hi.e<Boolean> { isVet ->
            binding!!.pin.setVisibleIf(isVet)
        })
        vetStates.H(vetStatesObserver)
        viewDisposables.c(vetStatesObserver)

        // Toggling stores show_pims_banners, and observeBannerShowSetting drives the switch back.
        val pimsBannersChecks = binding!!.pimsBannersSwitch.observeChecked().C(di.b_2.a())
        val pimsBannersChecksObserver = ti.c_2(hi.e<Boolean> { checked ->
            preferencesManager.store.putBoolean("show_pims_banners", checked)
        })
        pimsBannersChecks.H(pimsBannersChecksObserver)
        viewDisposables.c(pimsBannersChecksObserver)

        val pimsBannersSetting = preferencesManager.observeBannerShowSetting().n().C(di.b_2.a())
        val pimsBannersSettingObserver = ti.c_2(hi.e<Boolean> { checked ->
            binding!!.pimsBannersSwitch.setChecked(checked)
        })
        pimsBannersSetting.H(pimsBannersSettingObserver)
        viewDisposables.c(pimsBannersSettingObserver)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }
}
