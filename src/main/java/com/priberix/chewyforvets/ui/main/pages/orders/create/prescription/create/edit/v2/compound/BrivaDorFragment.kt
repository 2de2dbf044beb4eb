/*
 * Shows one checkable chip per entry of the compound_reasons string array, lets the user pick
 * reasons and type free text for "other", and hands the result back to the previous back stack
 * entry. Arguments read in onCreate become BrivaDorArgs in onViewCreated, which also obtains the
 * presenter. onCreateView builds the binding and the chips. onStart attaches the presenter and
 * subscribes observers to its state, each also passed to viewDisposables. Chip changes and text
 * edits leave through observeState as events; presenter state comes back to restore checks, toggle
 * the apply button, and either flag missing "other" text or return the selection.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.compound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p0_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.base.BaseFragment
import base.ComponentLocator
import app.binding.FragmentBrivaDorBinding
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.priberix.chewyforvets.ui.view.disable
import com.priberix.chewyforvets.ui.view.enable
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import brivador.BrivaDorArgs
import brivador.BrivaDorArgsSupplier
import brivador.BrivaDorEvent
import brivador.BrivaDorFragmentPresenter
import brivador.BrivaDorFragmentState
import mappers.getName
import presenter.PresenterView
import presenter.UiEvent
import ni.m0_2
import ni.n
import ni.y_2
import app.mapper3.r_2
import prescriptions.RejectionReason
import util.animateGone
import util.animateVisible
import util.isShowActions
import util.scrollStates
import util.setUpNavigation
import app.ui.widgets.ChipStrokeWatcher

class BrivaDorFragment : BaseFragment(), PresenterView<BrivaDorFragmentState> {

  /**
   * Reasons preselected by the caller. Stays empty when there is no arguments bundle, no
   * compound_reasons key, or the stored value is not an ArrayList.
   */
  private var compoundReasons: List<RejectionReason> = emptyList()
  /**
   * Set only when every required view is found in onCreateView, and cleared in onDestroyView;
   * every binding!! below throws outside that window.
   */
  private var binding: FragmentBrivaDorBinding? = null
  private lateinit var presenter: BrivaDorFragmentPresenter
  private var otherText: String? = null
  /**
   * Receives a BrivaDorChanged for every chip check change and for every restored selection, and
   * is one of the two sources returned by observeState.
   */
  private val reasonEvents = xi.c_2<BrivaDorEvent.BrivaDorChanged>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // filterIsInstance drops elements of another type, so a stored list holding OTHER and a plain
    // String yields just OTHER.
    compoundReasons =
      arguments?.let { bundle ->
          if (bundle.containsKey(getString(R.string.compound_reasons))) {
            (bundle.get(getString(R.string.compound_reasons))
                as? ArrayList<*>)
              ?.filterIsInstance<RejectionReason>()
          } else null
        }
        ?: emptyList()
    // requireArguments throws when the fragment has no arguments bundle, unlike the lenient read
    // of compoundReasons above.
    otherText =
      requireArguments().getString(context?.getString(R.string.compound_reason_other_text))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The root is inflated without attaching and is later cast to ConstraintLayout, so a layout
    // with a different root type fails with ClassCastException.
    val view =
      inflater.inflate(R.layout.compound_reason_fragment, container, false)
    // Bind the required views; the id of the first missing one is reported
    var missingId = R.id.apply_button
    val applyButton = r_2.m(view, R.id.apply_button) as BigButtonView?
    if (applyButton != null) {
      missingId = R.id.compound_reason_chips
      val chips = r_2.m(view, R.id.compound_reason_chips) as ChipGroup?
      if (chips != null) {
        missingId = R.id.other_text
        val otherText = r_2.m(view, R.id.other_text) as AutoCompleteTextView?
        if (otherText != null) {
          // missingId is advanced before each lookup, so if other_text is found but
          // other_text_container is not, the exception names other_text_container.
          missingId = R.id.other_text_container
          val otherTextContainer = r_2.m(view, R.id.other_text_container) as TextInputLayout?
          if (otherTextContainer != null) {
            missingId = R.id.scroll_view
            val scrollView = r_2.m(view, R.id.scroll_view) as ScrollView?
            if (scrollView != null) {
              missingId = R.id.select_title
              // select_title and selection_container are only checked for presence; they are not
              // kept in the binding.
              if ((r_2.m(view, R.id.select_title) as TextView?) != null) {
                missingId = R.id.selection_container
                if ((r_2.m(view, R.id.selection_container) as CardView?) != null) {
                  missingId = R.id.toolbar
                  val toolbar = r_2.m(view, R.id.toolbar) as Toolbar?
                  if (toolbar != null) {
                    binding = FragmentBrivaDorBinding(
                      view as ConstraintLayout,
                      applyButton,
                      chips,
                      otherText,
                      otherTextContainer,
                      scrollView,
                      toolbar
                    )

                    toolbar.setUpNavigation(2, onNavigationClick = { navigateBack() })
                    binding!!.otherText.isVerticalScrollBarEnabled = false

                    val chipGroup = binding!!.brivaDorChips
                    // Clearing first leaves the group with only the generated chips, in the same
                    // order as the string array.
                    chipGroup.removeAllViews()
                    chipGroup.context.resources.getStringArray(R.array.compound_reasons)
                      .forEach { reason ->
                        val chipContext = requireContext()
                        Chip(chipContext, null).apply {
                          text = reason
                          isAllCaps = false
                          isCheckable = true
                          setCheckedIcon(chipContext.getDrawable(R.drawable.ic_chirp_check))
                          chipIconSize = chipContext.resources.getDimensionPixelSize(R.dimen.chip_icon_size)
                            .toFloat()
                          iconStartPadding =
                            chipContext.resources.getDimensionPixelSize(R.dimen.chip_icon_padding).toFloat()
                          chipStrokeColor = w.a_2.d(chipContext, R.color.chirp_chip_stroke_color)
                          chipStrokeWidth =
                            chipContext.resources.getDimensionPixelSize(R.dimen.chip_unselected_stroke_width)
                              .toFloat()
                          chipMinHeight = chipContext.resources.getDimensionPixelSize(R.dimen.chip_min_height)
                            .toFloat()
                          setTextAppearanceResource(R.style.Chirp_Chip)
                          setChipBackgroundColorResource(R.color.chirp_chip_background_color)

                          // The same event is sent whether the chip is checked or unchecked; it
                          // carries the reason name but no checked flag.
                          setOnCheckedChangeListener(
                            ChipStrokeWatcher(this, chipContext) { checked ->
                              val reasonSelected = reason.getName(chipGroup.context)
                              reasonEvents.c(BrivaDorEvent.BrivaDorChanged(reasonSelected))
                              // Only the chip whose label equals R.string.other shows or hides the
                              // text container, and it animates the change.
                              if (reason == getString(R.string.other)) {
                                binding!!.otherTextContainer.apply {
                                  if (checked) {
                                    animateVisible()
                                  } else {
                                    animateGone()
                                  }
                                }
                              }
                            }
                          )
                        }.also { chipGroup.addView(it) }
                      }
                    return binding!!.root
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above came back null.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Any callback still using binding!! after this point would throw.
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // Attached before any state subscription is made, and detached again in onStop.
    presenter.attach(this)

    // Restore the chip selection from the presenter state
    val restoreSelectionObserver = ti.c_2<BrivaDorFragmentState>(
      hi.e<BrivaDorFragmentState> { brivaDorFragmentState ->
        binding!!.brivaDorChips.apply {
          // Chips are only ever checked here, never unchecked; a chip matches when getName of its
          // label is in selectedCompoundReasons.
          for (index in 0 until childCount) {
            (getChildAt(index) as Chip).apply {
              val selectedRemote = text.toString().getName(requireContext())
              if (brivaDorFragmentState.selectedCompoundReasons.contains(selectedRemote)) {
                isChecked = true
                reasonEvents.c(
                  BrivaDorEvent.BrivaDorChanged(
                    selectedRemote
                  )
                )
                // Restoring "other" sets its text and shows the container at once, without the
                // animation the chip listener uses.
                if (RejectionReason.OTHER == selectedRemote) {
                  binding!!.otherText.setText(brivaDorFragmentState.otherText)
                  binding!!.otherTextContainer.isVisible = true
                }
              }
            }
          }
        }
      }
    )
    // For example, a state with two selected reasons and one checked chip gives true, while two
    // and two gives false.
    n(
      m0_2(presenter.stateSubject),
      // Only emit new values if the presenter chip count and view chip count do not match
      hi.g_2<BrivaDorFragmentState> { brivaDorFragmentState ->
        brivaDorFragmentState.selectedCompoundReasons.size !=
          binding!!.brivaDorChips.checkedChipIds.size
      }
    ).C(di.b_2.a()).H(restoreSelectionObserver)
    viewDisposables.c(restoreSelectionObserver)

    // Update the toolbar from the scroll state
    val scrollObserver = ti.c_2<Boolean>(
      hi.e<Boolean> {
        // isShowActions follows each Boolean emitted by the scroll view's scrollStates.
        binding!!.toolbar.isShowActions = it
      }
    )
    binding!!.scrollView.scrollStates()
      .C(di.b_2.a())
      .H(scrollObserver)
    viewDisposables.c(scrollObserver)

    // Enable apply only while a reason is selected
    val applyEnabledObserver = ti.c_2<Boolean>(
      hi.e<Boolean> { applyEnabled ->
        val applyButton = binding!!.applyButton
        if (applyEnabled) {
          applyButton.enable()
        } else {
          applyButton.disable()
        }
      }
    )
    // HasSelectedReasonsMapper turns each state into whether any reason is selected, which drives
    // enable or disable below.
    y_2(presenter.stateSubject, HasSelectedReasonsMapper)
      .n()
      .C(di.b_2.a())
      .H(applyEnabledObserver)
    viewDisposables.c(applyEnabledObserver)

    // On apply, pass the selection back or flag the missing "other" text
    val applyObserver = ti.c_2<BrivaDorFragmentState>(
      hi.e<BrivaDorFragmentState> { brivaDorFragmentState ->
        val otherReasonTextNullOrBlank =
          brivaDorFragmentState.selectedCompoundReasons.contains(RejectionReason.OTHER) &&
              brivaDorFragmentState.otherText.isNullOrBlank()

        // Flagged when OTHER is selected and the text is null, empty or whitespace only, for
        // example "  ".
        if (otherReasonTextNullOrBlank) {
          binding!!.otherTextContainer.apply {
            // A single-space error sets the error state on the container; when it has exactly two
            // children, the second one is hidden.
            error = " "
            if (childCount == 2) {
              getChildAt(1).isVisible = false
            }
          }
        } else {
          // The selection is written to the previous entry's savedStateHandle under the
          // compound_reasons key, and the text is added only when OTHER is selected. With no
          // previous entry nothing is written, but the back stack is still popped.
          val controller = navController
          controller.previousBackStackEntry?.savedStateHandle?.apply {
            set(
              getString(R.string.compound_reasons),
              brivaDorFragmentState.selectedCompoundReasons
            )
            if (brivaDorFragmentState.selectedCompoundReasons.contains(
                RejectionReason.OTHER
              )
            ) {
              set(
                getString(R.string.compound_reason_other_text),
                brivaDorFragmentState.otherText
              )
            }
          }
          controller.popBackStack()
        }
      }
    )
    val applyButton = binding!!.applyButton
    // The apply button is joined with presenter.stateSubject through LatestStateCombiner, so the
    // observer receives a state rather than the click value, and HasSelectedReasonsFilter is
    // applied to it.
    n(
      p0_2.c(applyButton, "binding.applyButton", applyButton)
        .M(presenter.stateSubject, LatestStateCombiner),
      HasSelectedReasonsFilter
    ).C(di.b_2.a()).H(applyObserver)
    viewDisposables.c(applyObserver)

    // Clear the error once "other" text is present
    val otherTextObserver = ti.c_2<String>(
      hi.e<String> { _ ->
        binding!!.otherTextContainer.error = ""
      }
    )
    // HasOtherTextFilter is applied to the state before OtherTextExtractor; the extractor's !!
    // would throw on a state whose otherText is null.
    y_2(n(presenter.stateSubject, HasOtherTextFilter), OtherTextExtractor)
      .n()
      .C(di.b_2.a())
      .H(otherTextObserver)
    viewDisposables.c(otherTextObserver)
  }

  override fun onStop() {
    super.onStop()
    presenter.detach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs after onCreateView and before onStart, so the lateinit presenter is assigned before
    // onStart uses it.
    val activityComponent = ComponentLocator.get(requireContext())
    val args =
      BrivaDorArgs(
        compoundReasons,
        otherText
      )
    accountRepository = activityComponent.accountRepository
    eventDispatcher = activityComponent.eventDispatcher
    preferenceSettings = activityComponent.preferenceSettings
    practiceUseCase = activityComponent.practiceUseCase
    sessionManager = activityComponent.sessionManager
    dateFormatter = activityComponent.dateFormatter
    // The presenter is looked up under a fixed key with a supplier built from the arguments, then
    // cast to BrivaDorFragmentPresenter.
    presenter =
      activityComponent.mainActivity.getOrCreatePresenter(
        "BrivaDorFragmentPresenter",
        BrivaDorArgsSupplier(args)
      ) as BrivaDorFragmentPresenter
  }

  /**
   * The events come from two sources: BrivaDorChanged values pushed into reasonEvents, and
   * OtherTextChanged values built by OtherTextInputMapper from the otherText field. This reads
   * binding!!, so it must be called while the view exists.
   */
  override fun observeState(): ei.e<UiEvent> =
    ei.e.y(
      reasonEvents,
      y_2(
        pi.c_2(gh.e(binding!!.otherText)).c(),
        OtherTextInputMapper
      ),
    )

  companion object {

    const val defaultIndex = 0
  }
}
