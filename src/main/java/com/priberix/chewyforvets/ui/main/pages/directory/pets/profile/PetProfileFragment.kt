/*
 * Shows one pet's profile by rendering a PetProfileViewModel's state streams into views bound from
 * the pet_details_fragment layout. onCreateView binds the views and onViewCreated reads the
 * arguments and fetches or creates the presenter in the activity's presenter store. onResume
 * attaches the presenter and subscribes to its stateSubject; onPause detaches it. User actions go
 * through PublishSubjects: refresh and show-loading events reach the presenter through
 * observeState, while edit clicks are turned into navigation to the create-pet screen inside the
 * fragment. Every handler dereferences binding, so they may only run between onCreateView and
 * onDestroyView.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import base.getActivityComponent
import app.base.disposeOnStop
import app.base.showError
import app.base.analytics
import app.telrotia.fullName
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.orders.PimsBannerView
import com.google.android.material.snackbar.Snackbar
import app.mapper3.ModelMappers.buildSlideOptionsWithDefaults as defaultNavOptions
import views.ViewFinder.findChildView as findView
import app.binding.PetProfileBinding
import extensions.logEvent
import extensions.observe
import extensions.setVisible
import extensions.setVisibleOrGone
import extensions.setupToolbar
import icons.PetIcons
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import app.pet2.PetDetails
import nav.getCurrentBackStackValue
import nav.removeCurrentBackStackValue
import app.pet.PetMenuClickListener
import app.pet.PetProfileEvent.RefreshPetEvent
import app.pet.PetProfileEvent.ResetEvent
import app.pet.PetProfileEvent.ShowLoadingEvent
import app.pet.PetProfileViewModel
import app.pet.PetProfileViewState
import presenter.PresenterView
import presenter.UiEvent
import user.CapabilityAction
import util.formatDate
import util.isTablet
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class PetProfileFragment : BaseFragment(), PresenterView<PetProfileViewState> {

  companion object {
    const val ZERO_VALUE = 0
  }

  /**
   * refreshEvents and showLoadingEvents are merged into observeState for the presenter;
   * resetEvents is never passed to the presenter and is only combined with the latest petId in
   * onResume.
   */
  private val refreshEvents = PublishSubject.create<RefreshPetEvent>()
  private val resetEvents = PublishSubject.create<ResetEvent>()
  private val showLoadingEvents = PublishSubject.create<ShowLoadingEvent>()

  private lateinit var presenter: PetProfileViewModel
  /**
   * Set from the fragment arguments in onViewCreated; when true, the toolbar edit menu is never
   * built.
   */
  private var createOrderFlow = false
  /**
   * Non-null only between onCreateView and onDestroyView; every access uses binding!!.
   */
  private var binding: PetProfileBinding? = null
  /**
   * Copied into the presenter as manualRefresh when a new presenter is created; the edit menu
   * itself is gated by state.editable, not by this field.
   */
  private var editable = true
  /**
   * Only affects the tablet back-stack count passed to setupToolbar.
   */
  private var fromClientProfile = false
  /**
   * Cleared in onStop and set in onResume, so the state subscriptions are made once per start,
   * however many times the fragment resumes.
   */
  private var subscribedSinceStart = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The layout root must be a ConstraintLayout, because it is cast to one when the binding is
    // built.
    val view = inflater.inflate(R.layout.pet_details_fragment, container, false)

    // Every required view is looked up in turn; the first missing one is reported by its resource name.
    var missingId = R.id.allergies_list
    // Each lookup updates missingId before searching, so a failed lookup leaves that id behind;
    // for example, a missing R.id.pet_breed makes the exception name pet_breed's resource. Some
    // lookups only check that the view exists and are not kept in the binding.
    run {
      val allergiesList = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.allergies_title
      val allergiesTitle = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.card_view
      val cardView = findView(view, missingId) as CardView? ?: return@run
      missingId = R.id.client
      val client = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.client_title
      val clientTitle = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.current_medications
      val currentMedications = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.current_medications_title
      val currentMedicationsTitle = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.divider
      findView(view, missingId) ?: return@run
      missingId = R.id.empty_state
      findView(view, missingId) as ConstraintLayout? ?: return@run
      missingId = R.id.empty_state_icon
      findView(view, missingId) as ImageView? ?: return@run
      missingId = R.id.empty_state_text
      findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_altered
      val petAltered = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_altered_title
      val petAlteredTitle = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_birthday
      val petBirthday = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_birthday_title
      findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_breed
      val petBreed = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_breed_title
      val petBreedTitle = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_gender
      val petGender = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_gender_title
      findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_icon
      val petIcon = findView(view, missingId) as ImageView? ?: return@run
      missingId = R.id.pet_name
      val petName = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_profile
      findView(view, missingId) as ConstraintLayout? ?: return@run
      missingId = R.id.pet_type
      val petType = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_type_title
      val petTypeTitle = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_weight
      val petWeight = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pet_weight_title
      findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pim_banner
      val pimBanner = findView(view, missingId) as PimsBannerView? ?: return@run
      missingId = R.id.pre_existing_conditions
      val preExistingConditions = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.pre_existing_conditions_title
      val preExistingConditionsTitle = findView(view, missingId) as TextView? ?: return@run
      missingId = R.id.progress_bar
      val progressBar = findView(view, missingId) as ProgressBar? ?: return@run
      missingId = R.id.refresh_layout
      val refreshLayout = findView(view, missingId) as SwipeRefreshLayout? ?: return@run
      missingId = R.id.scroll_view
      val scrollView = findView(view, missingId) as ScrollView? ?: return@run
      missingId = R.id.snackbar_anchor
      findView(view, missingId) ?: return@run
      missingId = R.id.toolbar
      val toolbar = findView(view, missingId) as Toolbar? ?: return@run

      // Built only after every lookup succeeded, so all of the binding's view fields are non-null.
      binding = PetProfileBinding(
        view as ConstraintLayout,
        allergiesList,
        allergiesTitle,
        cardView,
        client,
        clientTitle,
        currentMedications,
        currentMedicationsTitle,
        petAltered,
        petAlteredTitle,
        petBirthday,
        petBreed,
        petBreedTitle,
        petGender,
        petIcon,
        petName,
        petType,
        petTypeTitle,
        petWeight,
        pimBanner,
        preExistingConditions,
        preExistingConditionsTitle,
        progressBar,
        refreshLayout,
        scrollView,
        toolbar
      )

      // A swipe is sent as a manual refresh (true), unlike the automatic refresh sent from
      // onResume.
      binding!!.refreshLayout.setOnRefreshListener {
        refreshEvents.onNext(RefreshPetEvent(true))
      }

      // This returns from onCreateView itself because run is inline, so the throw below is reached
      // only when a lookup failed.
      return binding!!.root
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The view is destroyed after onStop, so the subscriptions that dereference binding have been
    // disposed by the time it is cleared.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // Attach runs on every resume and is paired with detach in onPause, unlike the subscriptions
    // below.
    presenter.attach(this)

    // The flag is read from the current back-stack entry; when it is set, the pet is reloaded
    // without the manual-refresh flag.
    val valueFromClientProfileScreen: Boolean =
      navController.getCurrentBackStackValue(getString(R.string.petUpdated), false)
    if (valueFromClientProfileScreen) {
      navController.currentBackStackEntry?.savedStateHandle?.set(getString(R.string.petUpdated), true)
      refreshEvents.onNext(RefreshPetEvent(isManualRefresh = false))
    }

    // The subscriptions below live until onStop, so a resume without a stop keeps the existing set.
    if (subscribedSinceStart) return
    subscribedSinceStart = true

    disposeOnStop.add(
      binding!!.scrollView
        .observe()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { s ->
          binding!!.toolbar.isSelected = s
        }
    )

    // Announces an update: the flag captured at this resume must be true, and skip(1) drops the
    // first distinct petDetails seen after subscribing. The snackbar therefore only shows when the
    // details change after that, and the back-stack flag is then removed so a later resume does
    // not repeat it.
    disposeOnStop.add(
      presenter.stateSubject
        .filter { it.petDetails != null }
        .distinctUntilChanged { state -> state.petDetails!! }
        .filter { !it.isLoading && valueFromClientProfileScreen }
        .skip(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { state ->
          Snackbar.make(binding!!.root, getString(R.string.pet_updated), Snackbar.LENGTH_SHORT).apply {
            addCallback(PetProfileSnackbarCallback(this@PetProfileFragment))
          }.show()
          navController.removeCurrentBackStackValue(getString(R.string.petUpdated))
        }
    )

    // The main render: it waits until both petDetails and user exist, and distinctUntilChanged on
    // the whole state skips redrawing an equal state.
    disposeOnStop.add(
      presenter.stateSubject
        .filter { it.petDetails != null && it.user != null }
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { state ->
          val petDetails = state.petDetails!!
          binding!!.apply {
            // With details present the content is shown and the swipe layout is hidden; the error
            // handler below shows the swipe layout only when no details were loaded.
            scrollView.setVisibleOrGone(true)
            progressBar.setVisibleOrGone(false)
            refreshLayout.setVisibleOrGone(false)
            pimBanner.setVisibleOrGone(state.pimControlled && state.showPimsBanners)

            val clientName = petDetails.petSummary.telroTia?.fullName
            val type = petDetails.petSummary.kind?.name
            val breed = petDetails.breed?.name
            val gender = petDetails.gender?.name
            val isAltered = petDetails.altered
            val weight = petDetails.weight
            val birthday = petDetails.birthday

            if (type != null) {
              // A result greater than zero counts as a usable drawable; otherwise the icon is
              // hidden. When type is null the icon is left untouched.
              val iconRes = PetIcons.iconFor(type)
              if (iconRes > 0) {
                petIcon.setImageResource(iconRes)
              }
              petIcon.setVisibleOrGone(iconRes > 0)
            }

            petName.text = petDetails.petSummary.name
            client.text = clientName
            clientTitle.setVisibleOrGone(clientName != null)
            client.setVisibleOrGone(clientName != null)
            this.petType.text = type
            petTypeTitle.setVisibleOrGone(type != null)
            this.petType.setVisibleOrGone(type != null)
            petBreed.text = breed
            petBreedTitle.setVisibleOrGone(breed != null)
            petBreed.setVisibleOrGone(breed != null)
            // The gender name is lowercased and then capitalised, so "FEMALE" becomes "Female"; a
            // null gender shows the unknown string.
            petGender.text = gender?.lowercase(Locale.getDefault())?.replaceFirstChar {
              if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            } ?: getString(R.string.unknown)
            // The altered text is only rewritten when altered is true. A case-insensitive "female"
            // gives the female text, and any other non-null gender gives the male text.
            if (isAltered == true) {
              petAltered.text = when {
                gender == null -> getString(R.string.unknown)
                gender.equals(
                  "female",
                  true
                ) -> getString(R.string.female_altered)
                else -> getString(R.string.male_altered)
              }
            }
            petAlteredTitle.setVisibleOrGone(isAltered == true)
            petAltered.setVisibleOrGone(isAltered == true)
            // "0.##" drops trailing zeros and keeps at most two decimals, so 10.0 shows as "10"
            // and 12.5 as "12.5" inside the pounds template.
            petWeight.text = if (weight != null) {
              getString(
                R.string.pet_weight_pounds_postfix,
                DecimalFormat("0.##").format(weight)
              )
            } else {
              getString(R.string.unknown)
            }

            // The age counts whole calendar months and ignores the day of month. For example, a
            // birthday in November 2021 seen in March 2024 gives diffYear 3 and diffMonth -8,
            // which is adjusted to 2 years and 4 months.
            val petAge = if (birthday != null && birthday.time <= System.currentTimeMillis()) {
              val builder = StringBuilder(formatDate(birthday, 4))
              builder.append(" (")

              val today = Calendar.getInstance()
              val birthdayDate = Calendar.getInstance()
              birthdayDate.time = birthday
              // A birthday later than now never reaches here; it shows as unknown rather than a negative age.
              if (birthdayDate.after(today)) {
                throw Exception("Invalid age: You have to be born in the past!")
              }

              var diffYear = today.get(Calendar.YEAR) - birthdayDate.get(Calendar.YEAR)
              var diffMonth = (today.get(Calendar.MONTH) - birthdayDate.get(Calendar.MONTH))
              if (diffMonth < 0) {
                diffYear--
                diffMonth += 12
              }

              // The plural forms are used only for counts above one, so 1 selects year and month.
              val yearString = if (diffYear > 1) {
                getString(R.string.years)
              } else {
                getString(R.string.year)
              }
              val monthString = if (diffMonth > 1) {
                getString(R.string.months)
              } else {
                getString(R.string.month)
              }

              // An age under one year shows months only, and a zero-month age shows the
              // less-than-a-month string; whole years with zero months omit the month part.
              val ageString = StringBuilder()
              if (diffYear > 0) {
                ageString.append(diffYear).append(" ").append(yearString)
                if (diffMonth > 0) {
                  ageString.append(", ").append(diffMonth).append(" ").append(monthString)
                }
              } else {
                if (diffMonth > 0) {
                  ageString.append(diffMonth).append(" ").append(monthString)
                } else {
                  ageString.append(getString(R.string.less_than_month))
                }
              }

              builder.append(ageString.toString())
              builder.append(")")

              builder
            } else {
              getString(R.string.unknown)
            }
            this.petBirthday.text = petAge

            // joinToString uses its default ", " separator. Each title and list is hidden when its
            // list is empty.
            currentMedications.text = petDetails.currentMedications.joinToString { it.name }
            currentMedicationsTitle.setVisibleOrGone(petDetails.currentMedications.isNotEmpty())
            currentMedications.setVisibleOrGone(petDetails.currentMedications.isNotEmpty())

            preExistingConditions.text = petDetails.preExistingConditions.joinToString { it.name }
            preExistingConditionsTitle.setVisibleOrGone(petDetails.preExistingConditions.isNotEmpty())
            preExistingConditions.setVisibleOrGone(petDetails.preExistingConditions.isNotEmpty())

            allergiesList.text = petDetails.allergies.joinToString { it.name }
            allergiesTitle.setVisibleOrGone(petDetails.allergies.isNotEmpty())
            allergiesList.setVisibleOrGone(petDetails.allergies.isNotEmpty())
            cardView.setVisibleOrGone(true)

            // The menu is cleared before each render so that repeated renders do not inflate the
            // edit item twice. It stays empty when the user lacks the permission or the state is
            // not editable.
            if (!createOrderFlow && !state.pimControlled) {
              val menu = toolbar.menu
              if (menu.size() != 0) {
                toolbar.menu.clear()
              }

              // Editing needs an editable state and the user's "Pet" capability to allow updates.
              val isEditable = state.editable &&
                state.user?.capabilities?.firstOrNull { it.name == "Pet" }
                  ?.actions?.contains(CapabilityAction.UPDATE) == true

              if (isEditable) {
                toolbar.inflateMenu(R.menu.pet_profile_menu)
                toolbar.setOnMenuItemClickListener(
                  PetMenuClickListener(
                    this@PetProfileFragment
                  )
                )
              }
            }
          }
        }
    )

    // distinctUntilChanged runs before the null filter, so the same error repeated back to back is
    // shown once, while an error that returns after a null state is shown again.
    disposeOnStop.add(
      presenter.stateSubject
        .distinctUntilChanged { state -> state.error }
        .filter { it.error != null }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { state ->
          binding!!.apply {
            // Without details, the swipe layout stays visible so the user can retry by pulling.
            refreshLayout.setVisibleOrGone(state.petDetails == null)
            scrollView.setVisibleOrGone(state.petDetails != null)
            progressBar.visibility = View.GONE
            pimBanner.setVisibleOrGone(state.petDetails != null && state.pimControlled && state.showPimsBanners)
          }
          showError(state.error, null)
        }
    )

    // Mirrors the presenter's isRefreshing flag onto the swipe spinner, writing only when the
    // value changes.
    disposeOnStop.add(
      presenter.stateSubject
        .map { it.isRefreshing }
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { isRefreshing ->
          binding!!.refreshLayout.isRefreshing = isRefreshing
        }
    )

    // An edit click takes the most recent non-null petId from the state; clicks before any state
    // with a petId are dropped by withLatestFrom.
    disposeOnStop.add(
      resetEvents
        .withLatestFrom(
          presenter.stateSubject.toObservable()
            .filter { it.petId != null }
            .map { it.petId!! },
          BiFunction { _: ResetEvent, petId: String -> petId }
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { petId ->
          val bundle = Bundle()
          bundle.putString(getString(R.string.editPetId), petId)
          // The pet id is passed as the create-pet screen's edit argument, so that screen opens on
          // this pet.
          navController.navigate(R.id.createPetFragment, bundle, defaultNavOptions(NavOptions.Builder(), null, 3))
        }
    )
  }

  override fun onPause() {
    super.onPause()
    // Detaching on pause means the presenter is attached only while the fragment is resumed.
    presenter.detach()
  }

  override fun onStop() {
    super.onStop()
    // Clearing the flag lets the next onResume subscribe again after the stop has ended the
    // earlier subscriptions.
    subscribedSinceStart = false
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // requireArguments throws when the fragment was created without arguments; each flag falls
    // back to its default when its key is absent.
    createOrderFlow =
      requireArguments().getBoolean(getString(R.string.createOrderFlow), false)
    editable = requireArguments().getBoolean(getString(R.string.editable), true)
    fromClientProfile = requireArguments().getBoolean(getString(R.string.fromClientProfile), false)

    val petId = requireArguments().getString(getString(R.string.petId))
    val petDetails =
      requireArguments().getSerializable(getString(R.string.petDetails)) as? PetDetails

    binding!!.toolbar.setupToolbar(
      onBackClick = {
        navigateBack()
      },
      backStackCount = if (isTablet(requireContext())) {
        // On tablets the back-stack count is 3 inside the directory details graph when not opened
        // from a client profile; every other case uses 2.
        val currentGraphId = navController.graph.id
        if (currentGraphId == R.id.directory_graph_details && !fromClientProfile) {
          3
        } else {
          2
        }
      } else {
        2
      }
    )

    val component = requireContext().getActivityComponent()
    // This local copy of the argument flag becomes the new presenter's manualRefresh.
    val editable = this.editable
    orderManager = component.getNotificationManager()
    preferencesManager = component.getAnalytics()
    sessionManager = component.getAppointmentRepository()
    userManager = component.getOrderRepository()
    practiceManager = component.getCartRepository()
    analyticsManager = component.getPreferences()
    val activity = component.getMainActivity()
    val petManager = component.getPetManager()
    val presenterPreferences = component.getCartRepository()
    val presenterSessionRepository = component.getAnalytics()
    val presenterPetRepository = component.getOrderRepository()

    // Presenters are kept in the activity's store so they survive view recreation.
    val presenterKey = "PetProfileFragmentPresenter" +
      (petId ?: petDetails?.petSummary?.id ?: UUID.randomUUID().toString())
    val presenterStore = activity.presenterStore
    var storedPresenter = presenterStore.presenters[presenterKey]
    if (storedPresenter == null) {
      storedPresenter = PetProfileViewModel(
        manualRefresh = editable,
        petId = petId,
        petDetails = petDetails,
        petManager = petManager,
        practiceManager = presenterPreferences,
        preferencesManager = presenterSessionRepository,
        userManager = presenterPetRepository
      )
      presenterStore.presenters[presenterKey] = storedPresenter
    }
    presenter = storedPresenter as PetProfileViewModel

    // The view event is logged only on first creation, not after state restoration, and never
    // during the order flow.
    if (savedInstanceState == null && !createOrderFlow) {
      logEvent("New Rx: Viewed Pet Details", analytics)
    }
  }

  override fun observeState(): Flowable<UiEvent> {
    // Buffered into a Flowable for the PresenterView contract. resetEvents is not merged here,
    // because edits are handled by navigation in the fragment.
    return Observable.merge<UiEvent>(
      dismissEvents.toObservable(),
      refreshEvents,
      showLoadingEvents,
    ).toFlowable(BackpressureStrategy.BUFFER)
  }

  /**
   * The toolbar menu's edit item: opens the create-pet screen for this pet (see resetEvents).
   */
  internal fun onEditPetClick() {
    resetEvents.onNext(ResetEvent)
  }

  /**
   * The "pet updated" snackbar is on screen: the state shows the refresh spinner.
   */
  internal fun onUpdatedSnackbarShown() {
    // Goes to the presenter through the observeState merge.
    showLoadingEvents.onNext(ShowLoadingEvent)
  }
}
