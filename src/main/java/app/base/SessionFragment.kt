/*
 * Dialog-based screens get the same sign-out handling as BaseFragment: while the dialog is resumed
 * it watches isSignedIn, and on a change to signed out it clears the draft order, account cache
 * and practice data, then restarts MainActivity. onViewCreated must run first, because it injects
 * the services that onResume reads and finds navController. The watch is released in onPause, and
 * disposables in onStop.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.tracking.EventDispatcher
import auth4.SessionManager
import account.AccountRepository
import com.priberix.chewyforvets.ui.main.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import javax.inject.Inject
import ei.*

abstract class SessionFragment : DialogFragment() {

    val disposables = fi.a_2()

    @Inject
    internal lateinit var orderManager: OrderFacade

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    internal lateinit var userManager: AccountRepository

    @Inject
    internal lateinit var practiceManager: PracticeUseCase

    @Inject
    internal lateinit var analyticsManager: EventDispatcher

    internal val sessionSubscriptions = fi.a_2()

    val events = xi.c_2<Event.EmptyEvent>()

    private val checkEnabled = true

    lateinit var navController: NavController

    // Final, so subclasses cannot change this. Because checkEnabled is always true, the map yields
    // true whenever the user is not signed in. A failed clear is turned into completion, so the
    // restart still follows.
    final override fun onResume() {
        super.onResume()
        sessionSubscriptions.add(sessionManager.isSignedIn()
            .map { !it && checkEnabled }
            .distinctUntilChanged()
            .filter(TruePredicate)
            .switchMap {
                Completable.concatArray(
                        orderManager.orderRepository.clearDraftOrder(),
                        userManager.userRepository.clearCache(),
                        practiceManager.practiceRepository.clear()
                ).onErrorComplete().toSingleDefault(Unit).toFlowable()
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                activity?.let {
                    val intent = Intent(it, MainActivity::class.java)
                    it.startActivity(intent)
                    it.finish()
                }

            }))
    }

    override fun onPause() {
        // Called before super.onPause so the watch ends before the base class pauses.
        sessionSubscriptions.d()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Only disposables are cleared here; sessionSubscriptions are cleared in onPause.
        disposables.d()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get the Shared graph Components from app scope
        (requireContext().getApplicationComponent()).injectReceiver(this)
        // Set after injection, from the nav host that contains this dialog.
        navController = NavHostFragment.findNavController(this)
    }

    // Passes only true items, so the filter in onResume reacts just to the signed-out transition.
    object TruePredicate : hi.g_2<Boolean> {
        override fun b(item: Boolean): Boolean {
            return item
        }
    }


}
