/*
 * Builds the account settings screen and wires its rows both to stored preferences and to the
 * shared account presenter's state. onCreateView inflates the layout and sets the click listeners
 * for navigation. onViewCreated takes the managers and a presenter from the activity component.
 * onResume attaches the presenter and opens Rx subscriptions, each kept in viewDisposables;
 * onPause detaches the presenter. The binding exists only between onCreateView and onDestroyView,
 * and the code that reaches it through binding!! runs within that span.
 */
package com.priberix.chewyforvets.ui.main.pages.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import app.mapper3.ModelMappers
import androidx.navigation.p_2
import app.base.BaseFragment
import app.base.getActivityComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.AccountFragmentBinding
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import presenter.PresenterView
import presenter.UiEvent
import app.account2.AccountEvent
import app.account2.AccountState
import app.account2.AccountViewModelProvider
import app.account2.AccountViewModel as AccountFragmentPresenter
import app.di3.analytics
import app.di3.appointmentRepository
import app.di3.cartRepository
import app.di3.mainActivity
import app.di3.notificationManager
import app.di3.orderRepository
import app.di3.preferences
import com.jakewharton.rxbinding4.view.clicks
import extensions.lambdaSubscriber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import extensions.setVisible as setVisibleIf
import ei.*

class AccountFragment : BaseFragment(), PresenterView<AccountState> {

    // Set in onCreateView and cleared in onDestroyView, so the destroyed view hierarchy is not
    // kept alive; any binding!! outside that span throws.
    var binding: AccountFragmentBinding? = null
    lateinit var presenter: AccountFragmentPresenter

    // Emits Unit on each home icon tap; a PublishProcessor keeps nothing, so taps made before
    // anything subscribes are lost.
    val homeClicks = PublishProcessor.create<Unit>()

    // Reads binding!!, so it must be called while the view exists. LATEST backpressure keeps only
    // the newest sign-out click if the consumer falls behind. The clicks are merged with
    // biometricEvents into a single event stream.
    override fun observeState(): Flowable<UiEvent> = Flowable.mergeArray(
        binding!!.signOut.clicks().toFlowable(BackpressureStrategy.LATEST).map(Function<Unit, UiEvent> {
            AccountEvent.BiometricUnchangedEvent
        }),
        biometricEvents
    )

    override fun isLoginScreen() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = AccountFragmentBinding.inflate(inflater, container, false).apply {
        binding = this
        homeIcon.setOnClickListener {
            homeClicks.onNext(Unit)
        }

        // The password row is hidden, and its listener is empty.
        password.setVisibleIf(false)
        password.setOnClickListener {
        }

        pin.setOnClickListener {
            // The pin and about rows build their slide transitions the same way, passing null and
            // 3.
            val pinNavOptions = ModelMappers.buildSlideOptionsWithDefaults(
                NavOptions.Builder(), null, 3
            )
            navController.navigate(
                R.id.pinFragment, null, pinNavOptions
            )
        }

        notifications.setVisibleIf(false)
        notificationsDivider.setVisibleIf(false)
        notifications.setOnClickListener {
        }

        version.text = "1.14.0"

        about.setOnClickListener {
            navController.navigate(
                R.id.aboutFragment, null,
                ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3)
            )
        }

        licenses.setOnClickListener {
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }
    }.root

    // The binding is cleared after the superclass teardown.
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The managers are read from the component on every view creation, before onResume reads
        // preferencesManager.
        requireContext().getActivityComponent().also {
            orderManager = it.notificationManager
            preferencesManager = it.analytics
            sessionManager = it.appointmentRepository
            userManager = it.orderRepository
            practiceManager = it.cartRepository
            analyticsManager = it.preferences

            // The presenter is looked up under a fixed string key, with a provider built from four
            // repositories. The cast throws if the object stored under that key is of another
            // type.
            presenter = it.mainActivity.getOrCreatePresenter(
                "AccountFragmentPresenter",
                AccountViewModelProvider(
                    it.appointmentRepository,
                    it.analytics,
                    it.cartRepository,
                    it.orderRepository
                )
            ) as AccountFragmentPresenter
        }
    }

    override fun onResume() {
        presenter.attach(this)
        // Attached first: BaseFragment's onResume sends the biometric availability that the
        // biometrics row follows through biometricEvents, which keeps nothing for a later attach.
        super.onResume()

        val scrolledChanges = observeScrollTop(binding!!.scrollView).observeOn(AndroidSchedulers.mainThread())
        val scrolledObserver = lambdaSubscriber(Consumer<Boolean> { scrolled ->
            binding!!.toolbar.isSelected = scrolled
        })
        // Each subscriber is handed to viewDisposables, the same pattern used by every pair below.
        scrolledChanges.H(scrolledObserver)
        viewDisposables.c(scrolledObserver)

        // The switch and the stored flag form a two-way link: a user toggle writes
        // pref_show_sig_codes, and presenter state sets the switch.
        val eltaRaChecks = binding!!.eltaRaSwitch.observeChecked().n().C(di.b_2.a())
        val eltaRaChecksObserver = ti.c_2(hi.e<Boolean> { checked ->
            preferencesManager.store.putBoolean("pref_show_sig_codes", checked)
        })
        eltaRaChecks.H(eltaRaChecksObserver)
        viewDisposables.c(eltaRaChecksObserver)

        // The switch follows showEltaRaEnabled from every state the presenter emits.
        val eltaRaStates = presenter.stateSubject.map(Function<AccountState, Boolean> {
            it.showEltaRaEnabled
        }).n().C(di.b_2.a())
        val eltaRaStatesObserver = ti.c_2(hi.e<Boolean> { eltaRaEnabled ->
            binding!!.eltaRaSwitch.setChecked(eltaRaEnabled)
        })
        eltaRaStates.H(eltaRaStatesObserver)
        viewDisposables.c(eltaRaStatesObserver)

        // Writes pref_biometric_sign_in on each toggle. The setting stream below writes it back to
        // the switch, and distinctUntilChanged stops the same value from being set twice in a row.
        val biometricsChecks = binding!!.biometrics.observeChecked().C(di.b_2.a())
        val biometricsChecksObserver = ti.c_2(hi.e<Boolean> { checked ->
            preferencesManager.store.putBoolean("pref_biometric_sign_in", checked)
        })
        biometricsChecks.H(biometricsChecksObserver)
        viewDisposables.c(biometricsChecksObserver)

        // A null stored value counts as off: null == true is false, so the switch shows unchecked.
        val biometricsSetting = preferencesManager.observeBiometricSignIn().map { it == true }.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val biometricsSettingObserver = lambdaSubscriber(Consumer<Boolean> { checked ->
            binding!!.biometrics.setChecked(checked)
        })
        biometricsSetting.H(biometricsSettingObserver)
        viewDisposables.c(biometricsSettingObserver)

        // States whose availability is still null are dropped, so the row keeps its current
        // visibility until a real value arrives. The !! cannot throw after that filter.
        val biometricsAvailability = presenter.stateSubject.filter(
            Predicate<AccountState> { it.biometricsAvailable != null }).map(
            Function<AccountState, Boolean> { it.biometricsAvailable!! }
        ).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val biometricsAvailabilityObserver = lambdaSubscriber(Consumer<Boolean> { available ->
            binding!!.biometrics.setVisibleIf(available)
            binding!!.biometricsDivider.setVisibleIf(available)
        })
        biometricsAvailability.H(biometricsAvailabilityObserver)
        viewDisposables.c(biometricsAvailabilityObserver)

        // take(1) means the first state with pimControlled true shows the banner row, and this
        // subscription then ends. A later false state never hides the row again here.
        val pimControlledStates = presenter.stateSubject.filter(
            Predicate<AccountState> { it.pimControlled }
        ).take(1).observeOn(AndroidSchedulers.mainThread())
        val pimControlledObserver = lambdaSubscriber(Consumer<AccountState> {
            binding!!.pimsDivider.visibility = View.VISIBLE
            binding!!.pimsBannersSwitch.visibility = View.VISIBLE
        })
        pimControlledStates.H(pimControlledObserver)
        viewDisposables.c(pimControlledObserver)

        // States with no user are skipped. For a user whose isVet is false, the pin row is hidden.
        val vetStates = presenter.stateSubject.filter(
            Predicate<AccountState> { it.currentUser != null }).map(
            Function<AccountState, Boolean> { it.currentUser!!.isVet }
        ).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val vetStatesObserver = lambdaSubscriber(Consumer<Boolean> { isVet ->
            binding!!.pin.setVisibleIf(isVet)
        })
        vetStates.H(vetStatesObserver)
        viewDisposables.c(vetStatesObserver)

        // Works the same way as the biometrics pair: a toggle writes show_pims_banners, and a null
        // setting shows as unchecked.
        val pimsBannersChecks = binding!!.pimsBannersSwitch.observeChecked().C(di.b_2.a())
        val pimsBannersChecksObserver = ti.c_2(hi.e<Boolean> { checked ->
            preferencesManager.store.putBoolean("show_pims_banners", checked)
        })
        pimsBannersChecks.H(pimsBannersChecksObserver)
        viewDisposables.c(pimsBannersChecksObserver)

        val pimsBannersSetting = preferencesManager.observeShowPimsBanners().map { it == true }.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        val pimsBannersSettingObserver = lambdaSubscriber(Consumer<Boolean> { checked ->
            binding!!.pimsBannersSwitch.setChecked(checked)
        })
        pimsBannersSetting.H(pimsBannersSettingObserver)
        viewDisposables.c(pimsBannersSettingObserver)
    }

    override fun onPause() {
        super.onPause()
        // Detaches the presenter that onResume attached, so it holds no view while the fragment is
        // paused.
        presenter.detach()
    }
}
