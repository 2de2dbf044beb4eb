/*
 * Builds the screen for entering or editing one prescription line (quantity, expiration date,
 * refills or unlimited refills, usage instructions, notes to the pharmacist) and connects it to an
 * EditScriptFragmentPresenter. A inflates the layout, checks every required view and fills the
 * form with defaults. M reads the arguments and fetches the presenter. K attaches the presenter
 * and subscribes observers to fields of presenter.stateSubject, which redraw the form or navigate.
 * observeState gathers the user's edits, clicks and the relay subjects into one stream of UiEvent
 * for the presenter; the order is A, then M, then K, and C clears the binding afterwards.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.*
import androidx.navigation.*
import androidx.lifecycle.*
import com.priberix.chewyforvets.ui.view.setBigButtonText

import app.analytics.AnalyticsEvent
import app.base.BaseFragment
import base.getActivityComponent
import app.binding.FragmentEditScriptBinding
import app.binding.PrescriptionFormBinding
import app.draftorder.mapping.DatePickerClickListener
import app.draftorder.mapping.DateSetListener
import app.draftorder.mapping.EditScriptArgs
import app.draftorder.mapping.EditScriptEvent
import app.draftorder.mapping.EditScriptFragmentError
import draftorder.EditScriptFragmentPresenter
import app.draftorder.mapping.EditScriptFragmentViewModel
import app.draftorder.mapping.EditScriptViewModelProvider
import app.draftorder.mapping.UnlimitedRefillsClickListener
import app.bellalia.AutoCompleteAdapter
import app.zip.DateFormatter
import helpers.applyElevation
import helpers.observeText
import helpers.scrollTop
import helpers.setVisibleOrGone
import helpers.setupToolbar
import helpers.trackEvent
import presenter.PresenterView
import presenter.UiEvent
import dialog.AlertDialogBuilder
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

import java.util.Calendar
import java.util.Objects

/**
 * Acts as the view side of the presenter, so it both renders EditScriptFragmentViewModel states
 * and supplies the UI events that drive them.
 */
class EditScriptFragment : BaseFragment(), PresenterView<EditScriptFragmentViewModel> {

  lateinit var presenter: EditScriptFragmentPresenter
  /**
   * Non-null only between A and C; nearly every callback here reads it with !!, so any observer or
   * listener that fires after C would throw.
   */
  var binding: FragmentEditScriptBinding? = null
  /**
   * One adapter is shared by the usage-instructions and notes fields, and both text watchers write
   * into it.
   */
  var suggestionAdapter: AutoCompleteAdapter? = null
  /**
   * Read from the argument Bundle in A and defaulting to false; M passes it into EditScriptArgs,
   * so A has to run before M.
   */
  var isEdit: Boolean = false
  var isCreateRxFlow: Boolean = false

  /**
   * Relay subjects that observeState includes as event sources: prnChanges is fed by the
   * draft-line observer, refillsChanges by updatePrnState, and removeClicks by the
   * remove-prescription dialog.
   */
  val prnChanges = xi.c_2<EditScriptEvent.UnlimitedRefillsChangedEvent>()
  val refillsChanges = xi.c_2<EditScriptEvent.RefillsChangedEvent>()
  val removeClicks = xi.c_2<EditScriptEvent.BackClickedEvent>()

  override fun A(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    val view: View = inflater.inflate(R.layout.edit_script_fragment, container, false)

    // id always holds the last view id looked up, so when a lookup fails, the exception after the
    // nested checks names that view; for example, a missing progress_bar yields "Missing required
    // view with ID: " plus that id's resource name.
    var id = R.id.edit_script_scroll_view
    val scrollView = pe.r_2.m(view, id) as ScrollView?
    if (scrollView != null) {
      id = R.id.edit_script_toolbar
      val toolbar = pe.r_2.m(view, id) as Toolbar?
      if (toolbar != null) {
        id = R.id.prescription_card
        val prescriptionCard = pe.r_2.m(view, id) as FrameLayout?
        if (prescriptionCard != null) {
          id = R.id.prescription_edit_details
          val prescriptionEditDetails: View? = pe.r_2.m(view, id)
          if (prescriptionEditDetails != null) {
            // The included form layout gets its own binding, which is then nested in the fragment
            // binding.
            val binding: PrescriptionFormBinding = PrescriptionFormBinding.bind(prescriptionEditDetails)
            id = R.id.progress_bar
            val progressBar = pe.r_2.m(view, id) as ProgressBar?
            if (progressBar != null) {
              id = R.id.remove_prescription
              val removePrescription = pe.r_2.m(view, id) as TextView?
              if (removePrescription != null) {
                id = R.id.remove_prescription_container
                val removePrescriptionContainer = pe.r_2.m(view, id) as ConstraintLayout?
                if (removePrescriptionContainer != null) {
                  id = R.id.remove_prescription_icon
                  val removePrescriptionIcon = pe.r_2.m(view, id) as ImageView?
                  if (removePrescriptionIcon != null) {
                    id = R.id.save_button
                    val saveButton = pe.r_2.m(view, id) as BigButtonView?
                    if (saveButton != null) {
                      this.binding = FragmentEditScriptBinding(
                        view as LinearLayout,
                        scrollView,
                        toolbar,
                        prescriptionCard,
                        binding,
                        progressBar,
                        removePrescriptionContainer,
                        saveButton
                      )
                      // The two flags are read here rather than in M, because the toolbar, margins
                      // and visibility set up below depend on them.
                      val configArgument = this.k_2
                      this.isEdit = configArgument?.getBoolean(p(R.string.isEdit)) ?: false
                      val configArgument3 = this.k_2
                      this.isCreateRxFlow = configArgument3?.getBoolean(p(R.string.createRxFlow))
                        ?: false
                      val binding10 = this.binding!!
                      val toolbar10 = binding10.editScriptToolbar
                      // Toolbar style 1 is used only when editing outside the create-Rx flow; for
                      // example, isEdit=true with isCreateRxFlow=true still gets style 2.
                      val type = if (this.isEdit && !this.isCreateRxFlow) 1 else 2
                      toolbar10.setupToolbar(
                        type,
                        onBackPressed = {
                          navigateBack()
                        }
                      )
                      if (this.isEdit) {
                        val layoutParams = binding10.prescriptionCard.layoutParams as LinearLayout.LayoutParams
                        layoutParams.topMargin = this.n().getDimensionPixelSize(R.dimen.padding16)
                      }
                      // Outside the create-Rx flow the form shows at once; inside it, the progress
                      // bar stays visible until the stock observer in K hides it and reveals the
                      // scroll view.
                      if (!this.isCreateRxFlow) {
                        val binding2 = this.binding!!
                        binding2.progressBar.visibility = View.GONE
                        val binding3 = this.binding!!
                        binding3.editScriptScrollView.visibility = View.VISIBLE
                      } else {
                        val binding4 = this.binding!!
                        binding4.prescriptionEditDetails.expirationDateContainer.hint =
                          p(R.string.prescription_expiration_date)
                      }
                      val binding5 = this.binding!!
                      binding5.prescriptionEditDetails.orderFlowProductSummaryView.root.visibility = View.VISIBLE
                      val binding6 = this.binding!!
                      binding6.prescriptionEditDetails.divider.visibility = View.INVISIBLE
                      val binding7 = this.binding!!
                      binding7.prescriptionEditDetails.defaultProductSummaryView.visibility =
                        View.GONE
                      val binding8 = this.binding!!
                      val quantityParams = binding8.prescriptionEditDetails.quantityContainer.layoutParams as ConstraintLayout.LayoutParams
                      quantityParams.topMargin = this.n()
                        .getDimensionPixelSize(R.dimen.padding8)
                      val binding9 = this.binding!!
                      binding9.prescriptionEditDetails.quantityContainer.layoutParams = quantityParams
                      val currentDate = Calendar.getInstance()
                      val currentYear = currentDate.get(Calendar.YEAR)
                      val currentMonth = currentDate.get(Calendar.MONTH)
                      val currentDay = currentDate.get(Calendar.DAY_OF_MONTH)
                      val daysInTwoWeeks = 14
                      // The date picker listener receives today's day of month plus 14; on the
                      // 20th, for instance, it gets 34 alongside the current year and month.
                      val dayToStartAt = currentDay + daysInTwoWeeks
                      val dateSetListener = DateSetListener(this)
                      val binding12 = this.binding!!
                      binding12.prescriptionEditDetails.dateClickContainer.setOnClickListener(
                        DatePickerClickListener(this, dateSetListener, currentYear, currentMonth, dayToStartAt)
                      )
                      val binding13 = this.binding!!
                      binding13.prescriptionEditDetails.quantitySpinner.isEnabled = true
                      val binding14 = this.binding!!
                      // The list 1 until 1000 holds the values 1 to 999, so position p shows value
                      // p+1; the draft-line observer relies on this when it selects quantity - 1.
                      binding14.prescriptionEditDetails.quantitySpinner.adapter =
                        ArrayAdapter(
                          binding13.prescriptionEditDetails.quantitySpinner.context,
                          android.R.layout.simple_spinner_dropdown_item,
                          (1 until 1000).toList()
                        )
                      val binding15 = this.binding!!
                      val binding16 = this.binding!!
                      binding16.prescriptionEditDetails.quantitySpinner.setSelection(0)
                      // The expiration field starts one year from today, formatted with style 4;
                      // the draft-line observer overwrites it when the loaded line carries its own
                      // date.
                      val cal = Calendar.getInstance()
                      cal.add(Calendar.YEAR, 1)
                      val yearFromToday = cal.time
                      binding15.prescriptionEditDetails.expirationDate.setText(
                        DateFormatter.formatDate(yearFromToday, 4)
                      )
                      val binding19 = this.binding!!
                      val binding20 = this.binding!!
                      binding19.prescriptionEditDetails.refillsSpinner.adapter =
                        ArrayAdapter(
                          binding20.prescriptionEditDetails.refillsSpinner.context,
                          android.R.layout.simple_spinner_dropdown_item,
                          (1 until 1000).toList()
                        )
                      val binding21 = this.binding!!
                      binding21.prescriptionEditDetails.refillsSpinner.setSelection(0)
                      val binding22 = this.binding!!
                      val binding23 = this.binding!!
                      binding22.prescriptionEditDetails.prnCheckbox.setOnClickListener(
                        UnlimitedRefillsClickListener(binding23.prescriptionEditDetails.prnCheckbox, this)
                      )
                      val binding26 = this.binding!!
                      // Each keystroke in either text field updates the shared suggestion
                      // adapter's inputText; while suggestions are off the adapter is null and
                      // nothing is written.
                      binding26.prescriptionEditDetails.usageInstructions.addTextChangedListener(object :
                        TextWatcher {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun afterTextChanged(editable: Editable?) {
                          suggestionAdapter?.inputText = editable.toString()
                        }
                      })
                      val binding27 = this.binding!!
                      binding27.prescriptionEditDetails.notesToPharmacist.addTextChangedListener(object :
                        TextWatcher {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun afterTextChanged(editable: Editable?) {
                          suggestionAdapter?.inputText = editable.toString()
                        }
                      })
                      val binding28 = this.binding!!
                      binding28.saveButton.setBigButtonText(
                        p(
                          if (this.isEdit) {
                            R.string.save_edit
                          } else {
                            R.string.save_and_continue
                          }
                        )
                      )
                      val binding30 = this.binding!!
                      // The remove option is offered only when editing; the progress observer in K
                      // also touches it only in that case.
                      setVisibleOrGone(binding30.removePrescriptionContainer, this.isEdit, View.GONE)
                      val binding32 = this.binding!!
                      binding32.removePrescriptionContainer.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                          val dialog = AlertDialogBuilder(U())
                          dialog.setTitle(R.string.remove_prescription)
                          dialog.setMessage(R.string.remove_prescription_dialog_message)
                          dialog.setNegativeButton(R.string.no, null)
                          // Yes emits BackClickedEvent through removeClicks, which observeState
                          // includes as a source, so the presenter handles the removal. No has no
                          // listener.
                          dialog.setPositiveButton(R.string.yes,
                            DialogInterface.OnClickListener { dialog, i ->
                              removeClicks.c(EditScriptEvent.BackClickedEvent)
                              dialog.dismiss()
                            })
                          dialog.show()
                        }
                      })
                      val bindingRoot = this.binding!!
                      return bindingRoot.root
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the nested lookups above returned null.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }

  override fun C() {
    super.C()
    // Dropping the binding means every observer and listener that dereferences it must be done by
    // this point.
    binding = null
  }

  /**
   * Attaches the presenter, then subscribes one observer per slice of presenter.stateSubject; each
   * observer is handed to viewDisposables, and its body runs on whatever di.b_2.a() supplies.
   */
  override fun K() {
    I = true
    presenter.attach(this)
    val scrollView = this.binding!!.editScriptScrollView
    // Toolbar elevation follows the scroll state of the scroll view.
    val scrollObserver = ti.c_2(hi.e<Boolean> { isScrolled ->
      val binding4 = this.binding!!
      applyElevation(binding4.editScriptToolbar, "binding.editScriptToolbar", isScrolled, "it")
    })
    scrollTop(scrollView, "binding.editScriptScrollView", scrollView)
      .C(di.b_2.a())
      .H(scrollObserver)
    viewDisposables.c(scrollObserver)

    // Only in the create-Rx flow, and once inStock is known, does this show the out-of-stock card
    // for false and replace the progress bar with the form.
    val stockObserver = ti.c_2(hi.e<Boolean> { inStock ->
      val binding5 = this.binding!!
      setVisibleOrGone(binding5.prescriptionEditDetails.outOfStockCard, !inStock, View.GONE)
      val binding7 = this.binding!!
      binding7.progressBar.visibility = View.GONE
      val binding8 = this.binding!!
      binding8.editScriptScrollView.visibility = View.VISIBLE
    })
    ni.m0_2(
      ni.y_2(ni.n(presenter.stateSubject) { it.createRxFlow && it.inStock != null }) { it.inStock!! }
    ).C(di.b_2.a()).H(stockObserver)
    viewDisposables.c(stockObserver)

    // Turning suggestions off sets the adapter to null on both fields; turning them on creates the
    // adapter once from the current list, and later lists are not applied while it exists. A
    // threshold of 1 means suggestions can appear after a single character.
    val suggestionsObserver = ti.c_2(hi.e<Pair<Boolean?, List<*>>> { pair ->
      val showSuggestions = pair.first!!
      val list = pair.second
      if (!showSuggestions) {
        suggestionAdapter = null
      } else if (suggestionAdapter == null) {
        suggestionAdapter = AutoCompleteAdapter(U(), list)
      }
      val binding9 = this.binding!!
      val usageInstructions = binding9.prescriptionEditDetails.usageInstructions
      usageInstructions.setAdapter(suggestionAdapter)
      usageInstructions.threshold = 1
      val binding11 = this.binding!!
      val notesToPharmacist = binding11.prescriptionEditDetails.notesToPharmacist
      notesToPharmacist.setAdapter(suggestionAdapter)
      notesToPharmacist.threshold = 1
    })
    ni.y_2(ni.n(presenter.stateSubject) { it.suggestions != null }) {
      Pair(it.showSuggestions, it.suggestions!!)
    }.n().C(di.b_2.a()).H(suggestionsObserver)
    viewDisposables.c(suggestionsObserver)

    // Fills the product summary from the variant; the price is hidden when amount is null, and
    // viewDetails is swapped for the out-of-stock label only when inStock is exactly false, not
    // when it is null.
    val variantObserver = ti.c_2(hi.e<VariantSummary> { summary ->
      val binding13 = this.binding!!
      val productSummary = binding13.prescriptionEditDetails.orderFlowProductSummaryView
      Glide.with(U()).load(summary.thumbnailImageUrl).into(productSummary.image)
      productSummary.name.text = summary.name
      val amount = summary.amount
      productSummary.price.text = amount?.format()
      setVisibleOrGone(productSummary.price, summary.amount != null, View.GONE)
      if (summary.inStock == false) {
        productSummary.viewDetails.visibility = View.GONE
        productSummary.outOfStock.visibility = View.VISIBLE
      }
    })
    ni.y_2(ni.n(presenter.stateSubject) { it.variant != null }) { it.variant!! }
      .n().C(di.b_2.a()).H(variantObserver)
    viewDisposables.c(variantObserver)

    // The refills spinner is set before updatePrnState runs, so the refills event it sends for an
    // unchecked box carries the line's value; for example, refills=2 selects position 1, which is
    // read back as "2".
    val draftLineObserver = ti.c_2(hi.e<DraftOrderLine> { line ->
      val expirationDate = line.expirationDate
      if (expirationDate != null) {
        val binding17 = this.binding!!
        binding17.prescriptionEditDetails.expirationDate.setText(DateFormatter.formatDate(expirationDate, 4))
      }
      val binding19 = this.binding!!
      binding19.prescriptionEditDetails.quantitySpinner.setSelection(line.quantity - 1)
      val binding20 = this.binding!!
      binding20.prescriptionEditDetails.refillsSpinner.setSelection(line.refills - 1)
      val binding21 = this.binding!!
      val checkbox = binding21.prescriptionEditDetails.prnCheckbox
      checkbox.isChecked = line.unlimitedRefills
      updatePrnState(this, checkbox.isChecked)
      // Reports the loaded unlimited-refills value through prnChanges, so the presenter's state
      // matches the checkbox.
      prnChanges.c(EditScriptEvent.UnlimitedRefillsChangedEvent(checkbox.isChecked))
      val binding22 = this.binding!!
      binding22.prescriptionEditDetails.usageInstructions.setText(line.usageInstructions)
      val binding23 = this.binding!!
      binding23.prescriptionEditDetails.notesToPharmacist.setText(line.notesToPharmacist)
    })
    ni.y_2(ni.n(presenter.stateSubject) { it.draftOrderLine != null }) { it.draftOrderLine!! }
      .n().C(di.b_2.a()).H(draftLineObserver)
    viewDisposables.c(draftLineObserver)

    // Required means a line is being edited, the usage instructions have been changed and are now
    // blank. A single-space error marks the container without a visible message, and its second
    // child, when present, is hidden; the required text is shown below instead.
    val usageRequiredObserver = ti.c_2(hi.e<Boolean> { usageInstructionsRequired ->
      val binding24 = this.binding!!
      val container = binding24.prescriptionEditDetails.usageInstructionsContainer
      if (usageInstructionsRequired) {
        container.setError(" ")
        if (container.childCount == 2) {
          container.getChildAt(1).visibility = View.GONE
        }
      } else {
        container.setError(null)
      }
      val binding27 = this.binding!!
      val message = binding27.prescriptionEditDetails.unsavedChangesMessage
      message.text = p(R.string.usage_instructions_required)
      setVisibleOrGone(message, usageInstructionsRequired, View.GONE)
    })
    ni.y_2(presenter.stateSubject) {
      it.draftOrderLine != null && it.usageInstructionsChanged && it.usageInstructions.isBlank()
    }.n().C(di.b_2.a()).H(usageRequiredObserver)
    viewDisposables.c(usageRequiredObserver)

    val saveEnabledObserver = ti.c_2(hi.e<Boolean> { enabled ->
      val binding30 = this.binding!!
      p0_2.j(enabled, "enabled", binding30.saveButton)
    })
    // Computes whether save may be pressed. For a new line, quantity "2", a date, empty refills
    // with unlimitedRefills true, and usage "Once daily" gives true; empty refills with
    // unlimitedRefills false gives false.
    ni.y_2(presenter.stateSubject) { vm ->
      val line = vm.draftOrderLine
      if (line != null) {
        // Editing an existing line: enabled once something differs from it and usage instructions were not cleared
        val unchanged = vm.quantity.isEmpty() && vm.expirationDate.isEmpty() && vm.refills.isEmpty() &&
          vm.usageInstructions.isEmpty() && vm.notesToPharmacist == null &&
          (vm.unlimitedRefills == null || vm.unlimitedRefills == line.unlimitedRefills)
        // When editing, setting notesToPharmacist to "" already counts as a change because only
        // null counts as untouched, but blank usage instructions after a change still keep save
        // disabled.
        !unchanged && !(vm.draftOrderLine != null && vm.usageInstructionsChanged && vm.usageInstructions.isBlank())
      } else {
        vm.quantity.isNotEmpty() && vm.expirationDate.isNotEmpty() &&
          (vm.refills.isNotEmpty() || vm.unlimitedRefills == true) && vm.usageInstructions.isNotEmpty()
      }
    }.n().C(di.b_2.a()).H(saveEnabledObserver)
    viewDisposables.c(saveEnabledObserver)

    // While a request runs, back navigation, every input and the remove option are disabled, and
    // the save button shows its progress state.
    val progressObserver = ti.c_2(hi.e<Boolean> { inProgress ->
      setBackEnabled(!inProgress)
      val enabled = !inProgress
      val binding31 = this.binding!!
      binding31.prescriptionEditDetails.quantitySpinner.isEnabled = enabled
      val binding33 = this.binding!!
      binding33.prescriptionEditDetails.usageInstructions.isEnabled = enabled
      val binding35 = this.binding!!
      binding35.prescriptionEditDetails.dateClickContainer.isEnabled = enabled
      val binding37 = this.binding!!
      binding37.prescriptionEditDetails.refillsSpinner.isEnabled = enabled
      val binding39 = this.binding!!
      binding39.prescriptionEditDetails.prnCheckbox.isEnabled = enabled
      val binding41 = this.binding!!
      binding41.prescriptionEditDetails.notesToPharmacist.isEnabled = enabled
      if (this.isEdit) {
        val binding44 = this.binding!!
        setVisibleOrGone(binding44.removePrescriptionContainer, !inProgress, View.GONE)
      }
      val binding46 = this.binding!!
      binding46.saveButton.setInProgress(inProgress)
    })
    ni.y_2(presenter.stateSubject) { it.inProgress }
      .n().C(di.b_2.a()).H(progressObserver)
    viewDisposables.c(progressObserver)

    // The completed line and variant pair is passed toward rxSummaryFragment in the create-Rx flow
    // and prescriptionFragment otherwise, under the key newly_added_prescription. openPage is
    // called with the same key M used to get this presenter, and with the search presenter's key.
    val addedObserver = ti.c_2(hi.e<Pair<DraftOrderLine?, VariantSummary?>> { prescription ->
      hideKeyboard()
      openPage("EditScriptFragmentPresenter")
      openPage("SearchVariantsFragmentPresenter")
      analyticsManager.logEvent(AnalyticsEvent.NewRxCompletedEvent.instance)
      val controller = navController
      val action = if (isCreateRxFlow) R.id.rxSummaryFragment else R.id.prescriptionFragment
      controller.c(action).b()
        .e("newly_added_prescription", prescription)
      controller.m(action, false)
    })
    ni.m0_2(
      ni.y_2(ni.n(presenter.stateSubject) { it.newlyAddedPrescription != null }) { it.newlyAddedPrescription!! }
    ).C(di.b_2.a()).H(addedObserver)
    viewDisposables.c(addedObserver)

    // Works the same way for a removed line, passing its id under deleted_order_line_id and then
    // calling l on the controller.
    val deletedObserver = ti.c_2(hi.e<String> { deletedId ->
      openPage("EditScriptFragmentPresenter")
      analyticsManager.logEvent(AnalyticsEvent.NewRxDeletedEvent.instance)
      val controller = navController
      val action = if (isCreateRxFlow) R.id.rxSummaryFragment else R.id.prescriptionFragment
      controller.c(action).b()
        .e("deleted_order_line_id", deletedId)
      controller.l()
    })
    ni.m0_2(
      ni.y_2(ni.n(presenter.stateSubject) { it.deletedOrderLineId != null }) { it.deletedOrderLineId!! }
    ).C(di.b_2.a()).H(deletedObserver)
    viewDisposables.c(deletedObserver)

    val errorObserver = ti.c_2(hi.e<EditScriptFragmentError> { error ->
      showError(error.message)
    })
    // Only non-null errors reach showError.
    ni.y_2(ni.n(ni.i_2(presenter.stateSubject) { it.error }) { it.error != null }) { it.error!! }
      .C(di.b_2.a()).H(errorObserver)
    viewDisposables.c(errorObserver)

    // The message is built from the variant's name, which may be null when no variant is loaded.
    val outOfStockObserver = ti.c_2(hi.e<EditScriptFragmentViewModel> { vm ->
      val string = q(R.string.item_out_of_stock, vm.variant?.name)
      showError(string)
    })
    ni.n(ni.i_2(presenter.stateSubject) { it.outOfStock }) { it.outOfStock != null }
      .C(di.b_2.a()).H(outOfStockObserver)
    viewDisposables.c(outOfStockObserver)

    // When the state reports closed, the presenter key is passed to openPage and the controller's
    // l is called.
    val closedObserver = ti.c_2(hi.e<EditScriptFragmentViewModel> {
      openPage("EditScriptFragmentPresenter")
      navController.l()
    })
    ni.m0_2(ni.n(presenter.stateSubject) { it.closed })
      .C(di.b_2.a()).H(closedObserver)
    viewDisposables.c(closedObserver)

    // Any exit event passes this screen's presenter key to openPage.
    val exitObserver = ti.c_2(hi.e<Any?> {
      openPage("EditScriptFragmentPresenter")
    })
    exitEvents().H(exitObserver)
    viewDisposables.c(exitObserver)
  }

  override fun L() {
    super.L()
    // Detaching here pairs with the attach in K.
    presenter.detach()
  }

  /**
   * Builds EditScriptArgs from the argument Bundle plus the isEdit and isCreateRxFlow flags set in
   * A, injects the fragment's dependencies from the activity component, and gets the presenter
   * under the key "EditScriptFragmentPresenter".
   */
  override fun M(view: View, savedInstanceState: Bundle?) {
    super.M(view, savedInstanceState)
    val orderId = k_2?.getString(p(R.string.orderId))
    val petId = k_2?.getString(p(R.string.petId))
    val draftOrderLine = k_2?.getSerializable(p(R.string.draftOrderLine)) as DraftOrderLine?
    val variantSummary = k_2?.getSerializable(p(R.string.variantSummary)) as VariantSummary?
    val component = getActivityComponent(U())
    val args = EditScriptArgs(orderId, petId, draftOrderLine, variantSummary, isCreateRxFlow, this.isEdit)
    // Each component result is checked with requireNonNull, so a null dependency fails here with
    // the given message instead of later in use.
    sessionManager = Objects.requireNonNull(
      component.sessionManager(), "Cannot return null from a non-@Nullable component method"
    )
    orderFacade = Objects.requireNonNull(
      component.orderFacade(), "Cannot return null from a non-@Nullable component method"
    )
    accountRepository = Objects.requireNonNull(
      component.accountRepository(), "Cannot return null from a non-@Nullable component method"
    )
    practiceUseCase = Objects.requireNonNull(
      component.practiceUseCase(), "Cannot return null from a non-@Nullable component method"
    )
    preferenceSettings = Objects.requireNonNull(
      component.preferenceSettings(), "Cannot return null from a non-@Nullable component method"
    )
    eventDispatcher = Objects.requireNonNull(
      component.eventDispatcher(), "Cannot return null from a non-@Nullable component method"
    )
    val mainActivity = Objects.requireNonNull(
      component.mainActivity(), "Cannot return null from a non-@Nullable component method"
    )
    val presenterOrderFacade = Objects.requireNonNull(
      component.orderFacade(), "Cannot return null from a non-@Nullable component method"
    )
    val prescriptionRepository = Objects.requireNonNull(
      component.prescriptionRepository(), "Cannot return null from a non-@Nullable component method"
    )
    val presenterSessionManager = Objects.requireNonNull(
      component.sessionManager(), "Cannot return null from a non-@Nullable component method"
    )
    presenter = mainActivity.getOrCreatePresenter(
      "EditScriptFragmentPresenter",
      EditScriptViewModelProvider(args, presenterOrderFacade, prescriptionRepository, presenterSessionManager)
    ) as EditScriptFragmentPresenter
    // The viewed event is logged only on first creation in the create-Rx flow, not when state is
    // restored.
    if (savedInstanceState == null && isCreateRxFlow) {
      trackEvent("New Rx: Viewed Edit Prescription", analyticsManager)
    }
  }

  /**
   * Collects every source of user intent in a fixed order: dismissals, the two relay subjects,
   * both spinners, the date text, both text fields, the save button and removeClicks. It returns
   * ei.e.B over them and needs the binding, so it can only be called between A and C.
   */
  override fun observeState(): ei.e<UiEvent> {

    val events = mutableListOf<ek.a_2<out UiEvent>>()
    events.add(dismissEvents)
    events.add(prnChanges)
    events.add(refillsChanges)

    var binding = this.binding!!
    val quantitySpinner = binding.prescriptionEditDetails.quantitySpinner
    val quantitySpinnerItemClickEvent = gh.a_2(quantitySpinner).c()
    // Positions of -1, the spinner value for no selection, are filtered out; null passes this
    // check.
    val isFormValid = ni.n(quantitySpinnerItemClickEvent) { position -> position == null || position != -1 }
    val quantitySpinnerObs = ni.y_2(isFormValid) { itemSelectedId ->
      val binding3 = this@EditScriptFragment.binding!!
      // The value sent is the adapter item at that position as text; for example, position 4 sends
      // "5".
      val quantity = binding3.prescriptionEditDetails.quantitySpinner.adapter.getItem(itemSelectedId).toString()
      EditScriptEvent.QuantityChangedEvent(quantity)
    }
    events.add(quantitySpinnerObs)

    binding = this.binding!!
    val expirationDate = binding.prescriptionEditDetails.expirationDate
    val expirationDateTextChangeEvent =
      observeText(expirationDate, "binding.prescriptionEditDetails.expirationDate", expirationDate)
    events.add(ni.y_2(expirationDateTextChangeEvent) { EditScriptEvent.DateChangedEvent(it.toString()) })

    binding = this.binding!!
    val refillsSpinner = binding.prescriptionEditDetails.refillsSpinner
    val refillsSpinnerItemClickEvent = gh.a_2(refillsSpinner).c()
    val isRefillsValid = ni.n(refillsSpinnerItemClickEvent) { position -> position == null || position != -1 }
    val refillsSpinnerObs = ni.y_2(isRefillsValid) { itemSelectedId ->
      val binding3 = this@EditScriptFragment.binding!!
      val refills = binding3.prescriptionEditDetails.refillsSpinner.adapter.getItem(itemSelectedId).toString()
      EditScriptEvent.RefillsChangedEvent(refills)
    }
    events.add(refillsSpinnerObs)

    binding = this.binding!!
    val usageInstructions = binding.prescriptionEditDetails.usageInstructions
    var textChangeEvent = gh.e(usageInstructions).c()
    // Typed text in the usage and notes fields becomes change events carrying the full current
    // text.
    events.add(ni.y_2(ni.j0_2(textChangeEvent)) { EditScriptEvent.UsageInstructionsChangedEvent(it.toString()) })

    binding = this.binding!!
    val notesToPharmacist = binding.prescriptionEditDetails.notesToPharmacist
    textChangeEvent = gh.e(notesToPharmacist).c()
    events.add(ni.y_2(ni.j0_2(textChangeEvent)) { EditScriptEvent.NotesToPharmacistChangedEvent(it.toString()) })

    binding = this.binding!!
    val saveButton = binding.saveButton
    val clickEvent = p0_2.c(saveButton, "binding.saveButton", saveButton)
    events.add(ni.y_2(clickEvent) {
      // The save button sends SaveClickedEvent when editing and CancelClickedEvent otherwise.
      if (this@EditScriptFragment.isEdit) EditScriptEvent.SaveClickedEvent else EditScriptEvent.CancelClickedEvent
    })

    events.add(removeClicks)

    return ei.e.B(*events.toTypedArray())
  }

  companion object {

    /**
     * Zero passed as a drawable resource id leaves that side of the text view without a drawable.
     */
    const val NO_ARG_INDEX = 0

    @JvmStatic
    fun updatePrnState(fragment: EditScriptFragment, isChecked: Boolean) {
      val binding = fragment.binding!!
      val spinner = binding.prescriptionEditDetails.refillsSpinner

      if (!isChecked) {
        val refillsChangedEvent = EditScriptEvent.RefillsChangedEvent(
          (spinner.adapter.getItem(if (spinner.selectedItemPosition == -1) 0 else spinner.selectedItemPosition)).toString()
        )
        fragment.refillsChanges.c(refillsChangedEvent)
      }
      setVisibleOrGone(spinner, !isChecked, View.GONE)
      val binding2 = fragment.binding!!
      val prnText = binding2.prescriptionEditDetails.prnText
      prnText.setCompoundDrawablesWithIntrinsicBounds(
        NO_ARG_INDEX,
        NO_ARG_INDEX,
        if (isChecked) {
          NO_ARG_INDEX
        } else {
          R.drawable.ic_dropdown
        },
        NO_ARG_INDEX
      )
      val prnText2 = binding2.prescriptionEditDetails.prnText
      if (isChecked) {
        prnText2.text = fragment.p(R.string.prn_selected)
      } else {
        prnText2.text = " "
      }
    }
  }
}
