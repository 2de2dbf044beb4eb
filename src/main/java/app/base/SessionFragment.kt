package app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import app.tracking.EventDispatcher
import auth4.SessionManager
import account.AccountRepository
import com.priberix.chewyforvets.ui.main.MainActivity
import javax.inject.Inject

abstract class SessionFragment : androidx.fragment.app.c_2() {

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

    final override fun I() {
        super.I()
        // The lambda yields true only when the session is gone and checking is enabled;
        // TruePredicate passes only those true values on.
        sessionSubscriptions.c(sessionManager.observeSession()
            .x { !it && checkEnabled }
            .n()
            .q(TruePredicate)
            .K {
                mi.f_2(
                    ei.a_2.c(
                        orderManager.orderRepository.c(),
                        userManager.accountImpl.g(),
                        practiceManager.observeLocalPractice().c()
                    )
                ).j().h()
            }.C(di.b_2.a())
            .G({
                // When the fragment is detached h() is null and no relaunch happens.
                h()?.let {
                    val intent = Intent(it, MainActivity::class.java)
                    it.startActivity(intent)
                    // Finishing the current activity keeps it off the back stack under the new
                    // MainActivity.
                    it.finish()
                }

            }))
    }

    override fun L() {
        super.L()
        // Only disposables are cleared here; sessionSubscriptions stay subscribed.
        disposables.d()
    }

    override fun M(view: View, savedInstanceState: Bundle?) {
        // Get the Shared graph Components from app scope
        (U().getApplicationComponent()).injectReceiver(this)
        navController = NavHostFragment.findNavController(this)
    }

    /**
     * Returns the value itself, so false items are dropped.
     */
    object TruePredicate : hi.g_2<Boolean> {
        override fun b(item: Boolean): Boolean {
            return item
        }
    }


}
