/*
 * Base class for the app's screens: it wires shared services into each screen, watches the sign-in
 * state while the screen is resumed, and offers helpers for alerts, back navigation, the keyboard
 * and scroll position. Each Fragment lifecycle callback does the base work first and then calls an
 * open hook. onViewCreated sets up navController, injection, the alert builder, the orientation
 * listener and the back handler, so showAlert, navigateBack and the injected fields are only
 * usable after it has run. When the user becomes signed out, onResume clears the cached order,
 * account and practice data and restarts MainActivity.
 */
package app.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.Navigation
import androidx.navigation.r_2
import androidx.recyclerview.widget.RecyclerView
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import app.bellalia.Markers
import app.tracking.EventDispatcher
import app.zip.DateFormatter
import account.AccountRepository
import auth4.SessionManager
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.login.LoginFragment
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.pages.directory.DirectoryFragment
import com.priberix.chewyforvets.ui.main.pages.orders.OrdersFragment
import com.priberix.chewyforvets.ui.main.pages.prescription.PrescriptionsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Cancellable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import javax.inject.Inject
import ni.e0_2
import ni.z_2
import ei.*

abstract class BaseFragment : Fragment() {

    // onDestroyView calls d() on this holder. viewDisposables is cleared in onStop and
    // sessionSubscriptions in onPause, so each holder covers a different span of the lifecycle.
    internal val disposables = fi.a_2()

    // This and the other @Inject fields are filled by injectWorker in onViewCreated, so reading
    // them earlier throws because they are lateinit.
    @Inject
    lateinit var orderManager: OrderFacade

    @Inject
    lateinit var preferencesManager: PreferenceSettings

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    internal lateinit var userManager: AccountRepository

    @Inject
    internal lateinit var practiceManager: PracticeUseCase

    @Inject
    lateinit var analyticsManager: EventDispatcher

    internal val viewDisposables = fi.a_2()

    internal val sessionSubscriptions = fi.a_2()

    lateinit var navController: NavController

    lateinit var alertDialog: MaterialAlertDialogBuilder

    // Receives one value on every onResume, with true only when the availability code worked out
    // there is zero.
    val biometricEvents = xi.c_2<Event.BiometricsAvailableChangedEvent>()

    // Receives EmptyEvent each time a dialog built from alertDialog is dismissed.
    val dismissEvents = xi.c_2<Event.EmptyEvent>()

    // Receives FirstMarker at exactly 0 or 180 degrees and SecondMarker at exactly 90 or 270; any
    // other angle sends nothing.
    val orientationEvents = xi.c_2<Event.OrientationChangedEvent>()

    private val checkEnabled = true

    private lateinit var orientationListener: OrientationEventListener

    // A subclass that returns false here turns every emission in onResume's map into false, so the
    // signed-out reset never runs for that screen.
    open fun isCheckEnabled(): Boolean{
        return checkEnabled
    }


    override fun onResume() {
        super.onResume()
        // Any non-zero availability code means biometrics cannot be used
        var availability = 0
        val context = this@BaseFragment.requireContext()
        // From Q on, the platform's canAuthenticate code is used as is. Older devices fall back to
        // the fingerprint compat checks, and a device with a sensor but no enrolled fingerprint
        // gets 11, so available is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val biometricManager: BiometricManager = context.getSystemService(BiometricManager::class.java)
            availability = biometricManager.canAuthenticate()
        } else {
            val compat = FingerprintManagerCompat.from(context)
            if (!compat.isHardwareDetected) {
                availability = 12
            } else if (!compat.hasEnrolledFingerprints()) {
                availability = 11
            }
        }

        val available = availability == 0
        biometricEvents.c(Event.BiometricsAvailableChangedEvent(available))

        // The stream is traced like this: isSignedIn true, true, false maps to false, false, true;
        // distinctUntilChanged leaves false, true; the filter lets only true through, so each
        // change to signed out triggers one reset. switchMap drops an unfinished reset if a new
        // trigger arrives.
        sessionSubscriptions.add(sessionManager.isSignedIn()
            .map { !it && isCheckEnabled() }
            .distinctUntilChanged()
            .filter(TruePredicate)
            .switchMap {
                // The three clears run one after another. onErrorComplete turns a failure into
                // completion, so the restart still happens, but clears after the failing one are
                // skipped. toSingleDefault gives exactly one item for the subscriber.
                Completable.concatArray(
                        orderManager.orderRepository.clearDraftOrder(),
                        userManager.userRepository.clearCache(),
                        practiceManager.practiceRepository.clear()
                ).onErrorComplete().toSingleDefault(Unit).toFlowable()
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // If the fragment is detached, activity is null and nothing happens. Otherwise a
                // fresh MainActivity starts and the current activity finishes.
                activity?.let {
                    val intent = Intent(it, MainActivity::class.java)
                    it.startActivity(intent)
                    it.finish()
                }

            }))
    }

    // Clearing here and adding again in onResume limits the sign-in watch to the time the screen
    // is resumed.
    override fun onPause() {
        super.onPause()
        sessionSubscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This relies on onViewCreated having assigned orientationListener, because reading an
        // unassigned lateinit throws.
        orientationListener.disable()
        disposables.d()
        C()
    }

    override fun onStop() {
        super.onStop()
        viewDisposables.clear()
        L()
    }

    /*
     * Fragment's callbacks under R8's names, for the screens that override them: A onCreateView,
     * C onDestroyView, K onStart, L onStop, M onViewCreated (each called after BaseFragment's own
     * work; a screen's super call reaches these empty bodies).
     */
    open fun A(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    // With A left at its default of null there is no view, and Fragment then skips onViewCreated.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        A(inflater, container, savedInstanceState)

    open fun C() {}

    /** onCreate under its R8 name: a screen that overrides it reads its arguments there. */
    open fun z(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        z(savedInstanceState)
    }

    open fun K() {}

    override fun onStart() {
        super.onStart()
        K()
    }

    open fun L() {}

    open fun M(view: View, savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // On tablets, these three screens hold their own child NavHostFragment, and navController
        // drives that nested graph. The cast throws if the child with that id is absent. On
        // phones, the controller is found from the view instead.
        if (this is PrescriptionsFragment) {
            navController = if (DateFormatter.isTablet(this.requireContext())) {
                val navHostFragment = this.childFragmentManager
                    .findFragmentById(R.id.rx_requests_nav_host_fragment) as NavHostFragment
                navHostFragment.navController
            } else {
                Navigation.findNavController(view)
            }
        } else if (this is OrdersFragment) {
            navController = if (DateFormatter.isTablet(this.requireContext())) {
                val navHostFragment = this.childFragmentManager
                    .findFragmentById(R.id.orders_nav_host_fragment) as NavHostFragment
                navHostFragment.navController
            } else {
                Navigation.findNavController(view)
            }
        } else if (this is DirectoryFragment) {
            navController = if (DateFormatter.isTablet(this.requireContext())) {
                val navHostFragment = this.childFragmentManager
                    .findFragmentById(R.id.directory_nav_host_fragment) as NavHostFragment
                navHostFragment.navController
            } else {
                Navigation.findNavController(view)
            }
        } else {
            navController = NavHostFragment.findNavController(this)
        }
        // Get the Shared graph Components from app scope
        (requireContext().getApplicationComponent()).injectWorker(this)

        // One builder is kept for the fragment's life. showAlert updates it and calls show, which
        // creates a new dialog each time. The OK button has no listener, so it only closes the
        // dialog.
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setOnDismissListener(DialogInterface.OnDismissListener {
            dismissEvents.onNext(Event.EmptyEvent)
        })
        builder.setPositiveButton(android.R.string.ok, null)
        alertDialog = builder

        // Example: 90 counts as landscape and sends SecondMarker, while 45 matches neither case.
        // -1, which the platform reports when the orientation is unknown, also sends nothing.
        orientationListener = object: OrientationEventListener(context) {
            override fun onOrientationChanged(angle: Int) {
                val isLandscape = 90 == angle || 270 == angle
                val isPortrate = 0 == angle || 180 == angle
                if (isPortrate)
                    orientationEvents.c(Event.OrientationChangedEvent(Markers.FirstMarker))
                else if (isLandscape)
                    orientationEvents.c(Event.OrientationChangedEvent(Markers.SecondMarker))
            }
        }

        // The listener is only enabled when the device can report orientation.
        if (orientationListener.canDetectOrientation()){
            orientationListener.enable()
        }

        // The login screen gets no callback, so back there goes straight to the activity's default
        // handling.
        if(!isLoginScreen()) {
            // Tied to viewLifecycleOwner, so the callback is removed with the view. If
            // navController pops a destination, the press is consumed. Otherwise the callback
            // disables itself before forwarding to onBackPressed, so the dispatcher passes over it
            // instead of calling it again.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (this@BaseFragment.navController.popBackStack() || !isEnabled) {
                        return
                    }
                    isEnabled = false
                    activity?.onBackPressed()
                }
            })
        }
        M(view, savedInstanceState)
    }

    // False whenever the host is not MainActivity.
    fun isBackEnabled(): Boolean {
        var backEnabled = false
        if (this@BaseFragment.activity != null && activity is MainActivity) {
            backEnabled = (activity as MainActivity).backEnabled
        }

        return backEnabled
    }

    open fun isLoginScreen(): Boolean {
        return this is LoginFragment
    }

    // Does nothing when the host is not MainActivity.
    fun setBackEnabled(enabled: Boolean) {
        if (this@BaseFragment.activity != null && activity is MainActivity) {
            (activity as MainActivity).backEnabled = enabled
        }
    }

    // Returns without effect if there is no activity, no input service or no focused view.
    fun hideKeyboard() {
        val activity = this@BaseFragment.activity ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) ?: return
        val currentFocus = activity.currentFocus ?: return
        (inputMethodManager as android.view.inputmethod.InputMethodManager).hideSoftInputFromWindow(
            currentFocus.windowToken,
            defaultFlags
        )
    }

    // ResetEvent is always sent to MainActivity first, even when back is disabled. After that, and
    // only if back is enabled, the screen's own stack is popped, and the activity handles back
    // when nothing was popped or on the login screen.
    fun navigateBack() {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).backPressSubject.onNext(Event.ResetEvent)
        }
        if (isBackEnabled()) {
            if (!isLoginScreen()) {
                if (this@BaseFragment.navController.popBackStack()) {
                    return
                }
            }
            activity?.onBackPressed()
        }
    }

    fun observeMainEvents(): Flowable<Event.ResetEvent> {
        if (activity != null && activity is MainActivity) {
            // A subscriber that falls behind sees only the newest ResetEvent.
            return (activity as MainActivity).backPressSubject.onBackpressureLatest()
        }
        return z_2.h as ei.e<Event.ResetEvent>
    }

    fun showError(error: Throwable) {
        showAlert(error.message)
    }

    // A null or blank message such as "  " becomes generic_error_message, and a null title becomes
    // R.string.error. This needs alertDialog, which is assigned in onViewCreated.
    fun showAlert(message: String?, title: String? = null) {
        val messageText = if (message == null || message.isBlank()) {
            getString(R.string.generic_error_message)
        } else message

        val titleText = title ?: getString(R.string.error)

        alertDialog.setTitle(titleText)
        alertDialog.setMessage(messageText)
        alertDialog.show()
    }

    // requireActivity throws if the fragment is detached. A host that is not MainActivity gets no
    // call.
    fun openPage(key: String) {
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.removePresenter(key)
        }
    }

    /**
     * Emits on every scroll change whether the view can still scroll up
     */
    class ScrollTopSource(private val view: ScrollView) : ei.g_2<Boolean> {
        /**
         * canScrollVertically(-1) is false at the very top and true once the content has moved
         * down. The listener is added on each subscription, and the object passed to emitter.h
         * removes it in cancel.
         */
        override fun a(emitter: ei.f_2<Boolean>) {
            val listener = ViewTreeObserver.OnScrollChangedListener {
                emitter.c(view.canScrollVertically(-1))
            }
            view.viewTreeObserver.addOnScrollChangedListener(listener)
            emitter.h(object : hi.d_2 {
                override fun cancel() {
                    view.viewTreeObserver.removeOnScrollChangedListener(listener)
                }
            })
        }

    }

    /**
     * Emits on every scroll change whether the recycler can still scroll up
     */
    class RecyclerTopSource(private val view: RecyclerView) : ei.g_2<Boolean> {
        override fun a(emitter: ei.f_2<Boolean>) {
            val listener = ViewTreeObserver.OnScrollChangedListener {
                emitter.c(view.canScrollVertically(-1))
            }
            view.viewTreeObserver.addOnScrollChangedListener(listener)
            emitter.h(object : hi.d_2 {
                override fun cancel() {
                    view.viewTreeObserver.removeOnScrollChangedListener(listener)
                }
            })
        }

    }

    /** RecyclerTopSource under the name the pet selection reads it by: true while scrolled. */
    typealias RecyclerScrolledSource = RecyclerTopSource

    /**
     * RecyclerTopSource for an Observable (the order's pet step): whether the list can still
     * scroll up, on every scroll change.
     */
    class RecyclerScrollOnSubscribe(private val view: RecyclerView) : io.reactivex.rxjava3.core.ObservableOnSubscribe<Boolean> {
        /**
         * setCancellable removes the listener when the subscription is disposed, so the tree does
         * not keep the emitter.
         */
        override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<Boolean>) {
            val listener = ViewTreeObserver.OnScrollChangedListener { emitter.onNext(view.canScrollVertically(-1)) }
            view.viewTreeObserver.addOnScrollChangedListener(listener)
            emitter.setCancellable { view.viewTreeObserver.removeOnScrollChangedListener(listener) }
        }
    }

    /**
     * Emits whether the scroll view can still scroll up
     */
    fun observeScrollTop(scrollView: ScrollView): ei.e<Boolean> {
        return ei.e.j(ScrollTopSource(scrollView))
    }

    /**
     * Emits whether the recycler view can still scroll up
     */
    fun observeRecyclerTop(recyclerView: RecyclerView): ei.e<Boolean> {
        return ei.e.j(RecyclerTopSource(recyclerView))
    }

    // Lets an item through only when it is true. onResume's filter uses it so that only the
    // signed-out transition starts a reset.
    object TruePredicate : hi.g_2<Boolean> {
        override fun b(item: Boolean): Boolean {
            return item
        }
    }

    companion object {
        /**
         * Passed to hideSoftInputFromWindow, meaning no extra flags.
         */
        private const val defaultFlags = 0
    }

    /**
     * This screen's nav controller, found from its place in the nav host (for callers that hold
     * the fragment, such as click listeners).
     */
    fun findNavController(): NavController = NavHostFragment.findNavController(this)

    /** Whether the list can still scroll up (observeRecyclerTop's stream) as a source Observable.wrap takes. */
    class RecyclerScrollSource(private val recyclerView: RecyclerView) : io.reactivex.rxjava3.core.ObservableSource<Boolean> {
        // Each subscribe builds a new stream with its own listener and forwards it to the given
        // observer.
        override fun subscribe(observer: io.reactivex.rxjava3.core.Observer<in Boolean>) =
            ei.e.j(RecyclerTopSource(recyclerView)).toObservable().subscribe(observer)
    }
}
