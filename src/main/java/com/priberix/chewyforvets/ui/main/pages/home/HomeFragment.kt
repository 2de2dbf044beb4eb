/*
 * Builds the home dashboard. Its tiles push Unit into three public PublishProcessors for other
 * code to react to, while the support tiles dial or email resource values directly. onViewCreated
 * resolves dependencies and fetches the presenter by key, onStart attaches it and subscribes three
 * streams built from presenter.stateSubject, and onStop detaches it. Each stream pairs a predicate
 * that is true only when currentUser is set with a mapper that reads from that user, and it drives
 * the welcome text, the labels or tile visibility. onViewCreated must run before onStart because
 * presenter is lateinit.
 */
package com.priberix.chewyforvets.ui.main.pages.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.BaseFragment
import base.getActivityComponent
import databinding.HomeFragmentBinding
import app.zip.DateFormatter
import com.priberix.chewyforvets.R
import presenter.PresenterView
import presenter.UiEvent
import user.CurrentUser
import app.home.HomeViewModelFactory
import app.home.HomeViewModel as HomeFragmentPresenter
import app.home.HomeFragmentViewModel as HomeState
import extensions.lambdaSubscriber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import extensions.setVisible as setVisibility
import util.setVisibility
import ei.*

class HomeFragment : BaseFragment(), PresenterView<HomeState> {

    // A PublishProcessor does not replay, so only subscribers present at the moment of a click
    // receive its Unit.
    val pendingPrescriptionsClicks: PublishProcessor<Unit> = PublishProcessor.create()
    val prescriptionsClicks: PublishProcessor<Unit> = PublishProcessor.create()
    val directoryClicks: PublishProcessor<Unit> = PublishProcessor.create()

    private lateinit var presenter: HomeFragmentPresenter
    private var binding: HomeFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.bind(
            inflater.inflate(R.layout.home_fragment, container, false)
        )
        binding!!.createNewRx.setOnClickListener { v ->
            prescriptionsClicks.onNext(
                Unit
            )
        }
        // Both the create and search tiles are set not visible here. In onStart, the wholesale and
        // search-access streams then set their visibility from the current user's permissions.
        binding!!.createNewRx.setVisibility(false, 8)
        binding!!.approveContainer.setOnClickListener { v ->
            pendingPrescriptionsClicks.onNext(
                Unit
            )
        }
        binding!!.searchByClient.setOnClickListener { v ->
            directoryClicks.onNext(
                Unit
            )
        }
        binding!!.searchByClient.setVisibility(false, 8)
        // The support tiles bypass the presenter and call DateFormatter helpers directly, with the
        // phone and email text taken from string resources.
        binding!!.callSupport.setOnClickListener { s ->
            DateFormatter.callPhone(requireContext(), getString(R.string.about_text2_phone))
        }
        binding!!.sendEmail.setOnClickListener { v ->
            DateFormatter.sendEmail(
                requireContext(), getString(R.string.about_text2_email)
            )
        }
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // presenter must already be assigned in onViewCreated, because reading the lateinit before
        // then throws UninitializedPropertyAccessException.
        presenter.attach(this)
        val scrollView = binding!!.scrollView
        // The Boolean from observeScrollTop is delivered on the main thread and becomes
        // toolbar.isSelected.
        val toolbarSelection = observeScrollTop(scrollView).observeOn(AndroidSchedulers.mainThread())
        val toolbarSubscriber = lambdaSubscriber<Boolean>(Consumer<Boolean> { it2 ->
            binding!!.toolbar.isSelected = it2!!
        })
        toolbarSelection.H(toolbarSubscriber)
        // Each subscriber in onStart is handed to viewDisposables rather than kept in a field of
        // this fragment.
        viewDisposables.c(toolbarSubscriber)
        val welcomeUsers = ni.y_2(
            ni.n(presenter.stateSubject, HomeFragment.HasPresenterStateFilter()),
            HomeFragment.PresenterStateToWelcomeMapper()
        ).n().C(
            di.b_2.a()
        )
        // A vet user gets welcome_doctor formatted with lastName, and any other user gets welcome
        // formatted with firstName.
        val welcomeSubscriber = ti.c_2<CurrentUser>(hi.e<CurrentUser> { it2 ->
            binding!!.welcome.text = if (it2!!.isVet) getString(
                R.string.welcome_doctor, it2.lastName
            ) else getString(R.string.welcome, it2.firstName)
        })
        welcomeUsers.H(welcomeSubscriber)
        viewDisposables.c(welcomeSubscriber)
        // The wholesale flag is canCreatePrescription(). True shows createNewRx and picks the
        // wholesale welcome and approve labels, while false hides it and picks the retail labels.
        val wholesaleFlags = ni.y_2(
            ni.n(presenter.stateSubject, HomeFragment.HasPresenterStateFilterForPractice()),
            HomeFragment.WholesaleFlagMapper()
        ).n().C(
            di.b_2.a()
        )
        val wholesaleSubscriber = ti.c_2<Boolean>(hi.e<Boolean> { it2 ->
            setVisibility(binding!!.createNewRx, it2!!, 8)
            binding!!.welcomeToPracticeHub.text =
                getString(if (it2) R.string.welcome_to_practice_hub_wholesale else R.string.welcome_to_practice_hub_retail)
            binding!!.approvePendingRequestsLabel.text =
                getString(if (it2) R.string.approve_pending_requests_wholesale else R.string.approve_pending_requests_retail)
        })
        wholesaleFlags.H(wholesaleSubscriber)
        viewDisposables.c(wholesaleSubscriber)
        // The visibility of searchByClient follows canReadClient() for the current user.
        val searchAccessFlags = ni.y_2(
            ni.n(presenter.stateSubject, HomeFragment.HasPresenterStateFilterForSearch()),
            HomeFragment.SearchAccessFlagMapper()
        ).n().C(
            di.b_2.a()
        )
        val searchAccessSubscriber = ti.c_2<Boolean>(hi.e<Boolean> { it2 ->
            setVisibility(
                binding!!.searchByClient, it2, 8
            )
        })
        searchAccessFlags.H(searchAccessSubscriber)
        viewDisposables.c(searchAccessSubscriber)
    }

    override fun onStop() {
        super.onStop()
        // Each onStart attaches and each onStop detaches, so every attach is paired with a detach.
        presenter.detach()
    }

    // The cast is unchecked, so the element type is not verified at runtime.
    @Suppress("UNCHECKED_CAST")
    override fun observeState(): ei.e<UiEvent> {
        return ni.m_2.h as ei.e<UiEvent>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityComponent = requireContext().getActivityComponent()
        orderManager = activityComponent.getNotificationManager()
        preferencesManager = activityComponent.getAnalytics()
        sessionManager = activityComponent.getAppointmentRepository()
        userManager = activityComponent.getOrderRepository()
        practiceManager = activityComponent.getCartRepository()
        analyticsManager = activityComponent.getPreferences()
        // The key string selects the presenter held by the main activity. The result is cast to
        // HomeFragmentPresenter, which throws ClassCastException if another type is stored under
        // that key.
        presenter = activityComponent.getMainActivity()
            .getOrCreatePresenter(
                "HomeFragmentPresenter", HomeViewModelFactory(
                    activityComponent.getOrderRepository(),
                    activityComponent.getNotificationManager()
                )
            ) as HomeFragmentPresenter
    }

    // All three predicate classes test currentUser != null, which is the condition each mapper's
    // !! relies on.
    private class HasPresenterStateFilter : hi.g_2<HomeState> {
        override fun b(homeState: HomeState): Boolean {
            return homeState.currentUser != null
        }
    }

    private class PresenterStateToWelcomeMapper : hi.f_2<HomeState, CurrentUser> {
        override fun c(homeState: HomeState): CurrentUser {
            // Throws NullPointerException if given a state whose currentUser is null.
            return homeState.currentUser!!
        }
    }

    private class HasPresenterStateFilterForPractice : hi.g_2<HomeState> {
        override fun b(homeState: HomeState): Boolean {
            return homeState.currentUser != null
        }
    }

    private class WholesaleFlagMapper : hi.f_2<HomeState, Boolean> {
        override fun c(homeState: HomeState): Boolean {
            return homeState.currentUser!!.canCreatePrescription()
        }
    }

    private class HasPresenterStateFilterForSearch : hi.g_2<HomeState> {
        override fun b(homeState: HomeState): Boolean {
            return homeState.currentUser != null
        }
    }

    private class SearchAccessFlagMapper : hi.f_2<HomeState, Boolean> {
        override fun c(homeState: HomeState): Boolean {
            return homeState.currentUser!!.canReadClient()
        }
    }
}
