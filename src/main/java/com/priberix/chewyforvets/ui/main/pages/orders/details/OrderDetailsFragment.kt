/*
 * Displays one order's details. onCreateView looks up every view of the layout into a binding.
 * onViewCreated fills BaseFragment's service fields from the activity component and obtains an
 * OrderDetailsViewModel for the order's query. onStart attaches the fragment to that presenter and
 * connects observers to its stateSubject; each observer reads OrderDetailsState through one of the
 * small private filter and mapper objects at the end and writes to the binding: header, client,
 * pets, one prescription view per order line, mivelia text, payment card and totals. A swipe, or a
 * refresh flag found in the arguments or back-stack saved state, hands a RefreshAction to
 * refreshSubject, which observeState exposes together with dismissEvents.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.details

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.draftorder.approval.DraftOrderQueryMapper
import app.base.BaseFragment
import base.getActivityComponent
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.priberix.chewyforvets.ui.main.views.orders.OrderStatusView
import common.scrolledFromTop
import common.setShown
import common.setUpFor
import common.showElevation
import common.visibleOr
import databinding.OrderDetailsFragmentBinding
import app.di3.AppComponent
import helpers.cardIconRes
import helpers.cardTypeName
import helpers.findChildViewById
import data.order.LineDetails
import data.order.OrderDetails
import app.orders.details.OrderDetailsAction
import app.orders.details.OrderDetailsState
import app.orders.details.OrderDetailsViewModel
import app.orders.details.OrderDetailsViewModelInitializer
import orderdetails.PrescriptionClickListener
import prescriptions.ApprovalStatus
import app.draftorder.PrescriptionDetailsView
import prescriptionview.RxNumberClickListener
import app.draftorder.ViewMoreToggleListener
import presenter.PresenterView
import presenter.UiEvent
import util.formatDate
import util.formatSpannable
import util.isLargeScreen
import util.launchEmail
import util.styleRange
import java.util.Objects
import app.user.fullName
import com.jakewharton.rxbinding4.view.clicks
import extensions.lambdaSubscriber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import ei.*

/**
 * Shows the details of a single order.
 */
class OrderDetailsFragment : BaseFragment(), PresenterView<OrderDetailsState> {

    // Receives the RefreshAction values from the swipe listener and from onStart, and is the first
    // source passed in observeState.
    private val refreshSubject: xi.c_2<OrderDetailsAction.RefreshAction> = xi.c_2()
    // Non-null only from the end of a successful onCreateView until onDestroyView; every observer
    // dereferences it with !!, so each assumes the view still exists when it runs.
    private var binding: OrderDetailsFragmentBinding? = null
    // Assigned in onViewCreated, which Android runs before onStart, where attach first reads it.
    private lateinit var presenter: OrderDetailsViewModel
    // Read from the arguments under the R.string.orderId key in onViewCreated; null when the
    // argument is absent.
    private var orderId: String? = null

    // BaseFragment's fields by the names onViewCreated fills them in (orderManager, the one
    // filled under its own type's name, is assigned directly).
    private var preferences by this::preferencesManager
    // Like preferences above, this delegate and the next ones read and write the referenced
    // BaseFragment property directly, so the assignments in onViewCreated land in sessionManager,
    // userManager, practiceManager and analyticsManager.
    private var orderService by this::sessionManager
    private var accountService by this::userManager
    private var practiceService by this::practiceManager
    private var eventDispatcher by this::analyticsManager

    // Builds the binding by hand and either returns its root or throws; it never returns a partly
    // bound view.
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        val root = inflater.inflate(
            R.layout.order_details_fragment, container, false
        )

        // Every view of the layout is looked up; the first missing one is reported by its resource name
        var missingId = R.id.mivelia
        // Each return@run leaves the block at the first null lookup, with missingId still holding
        // the id that failed; the block is left normally only through the return at its end, once
        // all lookups have succeeded.
        run {
            val mivelia = findChildViewById(root, R.id.mivelia) as TextView? ?: return@run
            missingId = R.id.mivelia_container
            // Lookups whose result is not kept, like this one, only check that the view exists.
            findChildViewById(root, R.id.mivelia_container) as CardView? ?: return@run
            missingId = R.id.mivelia_header
            findChildViewById(root, R.id.mivelia_header) as TextView? ?: return@run
            missingId = R.id.mivelia_header_container
            findChildViewById(root, R.id.mivelia_header_container) as ConstraintLayout? ?: return@run
            missingId = R.id.mivelia_icon
            findChildViewById(root, R.id.mivelia_icon) as ImageView? ?: return@run
            missingId = R.id.billing_address
            val billingAddress = findChildViewById(root, R.id.billing_address) as TextView? ?: return@run
            missingId = R.id.billing_address_header
            val billingAddressHeader = findChildViewById(root, R.id.billing_address_header) as TextView? ?: return@run
            missingId = R.id.card_expiration
            val cardExpiration = findChildViewById(root, R.id.card_expiration) as TextView? ?: return@run
            missingId = R.id.card_info_container
            findChildViewById(root, R.id.card_info_container) as LinearLayout? ?: return@run
            missingId = R.id.card_name
            val cardName = findChildViewById(root, R.id.card_name) as TextView? ?: return@run
            missingId = R.id.card_number
            val cardNumber = findChildViewById(root, R.id.card_number) as TextView? ?: return@run
            missingId = R.id.chewy_id
            val chewyId = findChildViewById(root, R.id.chewy_id) as TextView? ?: return@run
            missingId = R.id.client_header
            findChildViewById(root, R.id.client_header) as TextView? ?: return@run
            missingId = R.id.client_info_card
            findChildViewById(root, R.id.client_info_card) as CardView? ?: return@run
            missingId = R.id.client_name
            val clientName = findChildViewById(root, R.id.client_name) as TextView? ?: return@run
            missingId = R.id.client_name_header
            val clientNameHeader = findChildViewById(root, R.id.client_name_header) as TextView? ?: return@run
            missingId = R.id.date_created
            val dateCreated = findChildViewById(root, R.id.date_created) as TextView? ?: return@run
            missingId = R.id.discount
            findChildViewById(root, R.id.discount) as TextView? ?: return@run
            missingId = R.id.discount_container
            val discountContainer = findChildViewById(root, R.id.discount_container) as LinearLayout? ?: return@run
            missingId = R.id.discount_text
            val discountText = findChildViewById(root, R.id.discount_text) as TextView? ?: return@run
            missingId = R.id.divider
            // The divider is looked up without a cast, so any View type passes.
            findChildViewById(root, R.id.divider) ?: return@run
            missingId = R.id.email
            val email = findChildViewById(root, R.id.email) as TextView? ?: return@run
            missingId = R.id.email_header
            val emailHeader = findChildViewById(root, R.id.email_header) as TextView? ?: return@run
            missingId = R.id.empty_state
            findChildViewById(root, R.id.empty_state) as ConstraintLayout? ?: return@run
            missingId = R.id.empty_state_icon
            findChildViewById(root, R.id.empty_state_icon) as ImageView? ?: return@run
            missingId = R.id.empty_state_text
            findChildViewById(root, R.id.empty_state_text) as TextView? ?: return@run
            missingId = R.id.order_header
            findChildViewById(root, R.id.order_header) as ConstraintLayout? ?: return@run
            missingId = R.id.order_status_view
            val orderStatusView = findChildViewById(root, R.id.order_status_view) as OrderStatusView? ?: return@run
            missingId = R.id.order_summary_card
            findChildViewById(root, R.id.order_summary_card) as CardView? ?: return@run
            missingId = R.id.order_summary_header
            findChildViewById(root, R.id.order_summary_header) as TextView? ?: return@run
            missingId = R.id.payment_card
            val paymentCard = findChildViewById(root, R.id.payment_card) as CardView? ?: return@run
            missingId = R.id.payment_card_icon
            val paymentCardIcon = findChildViewById(root, R.id.payment_card_icon) as ImageView? ?: return@run
            missingId = R.id.payment_information_header
            val paymentInformationHeader =
                findChildViewById(root, R.id.payment_information_header) as TextView? ?: return@run
            missingId = R.id.pets_container
            val petsContainer = findChildViewById(root, R.id.pets_container) as LinearLayout? ?: return@run
            missingId = R.id.pets_header
            val petsHeader = findChildViewById(root, R.id.pets_header) as TextView? ?: return@run
            missingId = R.id.prescription_header
            val prescriptionHeader = findChildViewById(root, R.id.prescription_header) as TextView? ?: return@run
            missingId = R.id.prescriptions_container
            val prescriptionsContainer =
                findChildViewById(root, R.id.prescriptions_container) as LinearLayout? ?: return@run
            missingId = R.id.progress_bar
            val progressBar = findChildViewById(root, R.id.progress_bar) as ProgressBar? ?: return@run
            missingId = R.id.scroll_view
            val scrollView = findChildViewById(root, R.id.scroll_view) as ScrollView? ?: return@run
            missingId = R.id.shipping
            findChildViewById(root, R.id.shipping) as TextView? ?: return@run
            missingId = R.id.shipping_address
            val shippingAddress = findChildViewById(root, R.id.shipping_address) as TextView? ?: return@run
            missingId = R.id.shipping_address_header
            val shippingAddressHeader =
                findChildViewById(root, R.id.shipping_address_header) as TextView? ?: return@run
            missingId = R.id.shipping_container
            val shippingContainer = findChildViewById(root, R.id.shipping_container) as LinearLayout? ?: return@run
            missingId = R.id.shipping_text
            val shippingText = findChildViewById(root, R.id.shipping_text) as TextView? ?: return@run
            missingId = R.id.subtotal
            findChildViewById(root, R.id.subtotal) as TextView? ?: return@run
            missingId = R.id.subtotal_container
            val subtotalContainer = findChildViewById(root, R.id.subtotal_container) as LinearLayout? ?: return@run
            missingId = R.id.subtotal_text
            val subtotalText = findChildViewById(root, R.id.subtotal_text) as TextView? ?: return@run
            missingId = R.id.swipe_refresh
            val swipeRefresh = findChildViewById(root, R.id.swipe_refresh) as SwipeRefreshLayout? ?: return@run
            missingId = R.id.taxes
            findChildViewById(root, R.id.taxes) as TextView? ?: return@run
            missingId = R.id.taxes_container
            val taxesContainer = findChildViewById(root, R.id.taxes_container) as LinearLayout? ?: return@run
            missingId = R.id.taxes_text
            val taxesText = findChildViewById(root, R.id.taxes_text) as TextView? ?: return@run
            missingId = R.id.toolbar
            val toolbar = findChildViewById(root, R.id.toolbar) as Toolbar? ?: return@run
            missingId = R.id.total
            findChildViewById(root, R.id.total) as TextView? ?: return@run
            missingId = R.id.total_container
            val totalContainer = findChildViewById(root, R.id.total_container) as LinearLayout? ?: return@run
            missingId = R.id.total_text
            val totalText = findChildViewById(root, R.id.total_text) as TextView? ?: return@run

            // The arguments must match the binding constructor's parameter order, and root is
            // cast, so a layout whose root is not a ConstraintLayout fails here with a
            // ClassCastException.
            binding = OrderDetailsFragmentBinding(
                root as ConstraintLayout,
                mivelia, billingAddress, billingAddressHeader, cardExpiration, cardName,
                cardNumber, chewyId, clientName, clientNameHeader, dateCreated,
                discountContainer, discountText, email, emailHeader, orderStatusView,
                paymentCard, paymentCardIcon, paymentInformationHeader, petsContainer, petsHeader,
                prescriptionHeader, prescriptionsContainer, progressBar, scrollView, shippingAddress,
                shippingAddressHeader, shippingContainer, shippingText, subtotalContainer,
                subtotalText, swipeRefresh, taxesContainer, taxesText,
                toolbar, totalContainer, totalText
            )

            // Large screens pass a different first argument to setUpFor; the back button returns
            // through navigateBack.
            toolbar.setUpFor(
                if (isLargeScreen(requireContext())) 3 else 2,
                backListener = { navigateBack() }
            )

            // A swipe asks for a refresh through the same subject that onStart uses for the
            // refresh flag.
            binding!!.swipeRefresh.setOnRefreshListener { refreshSubject.c(OrderDetailsAction.RefreshAction) }

            // Because run is inline, this return leaves onCreateView itself, so the throw below is
            // reached only after an early return@run.
            return binding!!.root
        }
        // getResourceName turns the failing id into its resource name, so the message names the
        // missing view.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    // Drops the binding after super so the view hierarchy is not kept past the fragment's view
    // lifecycle.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Initiates the flows from the presenter and registers the UI components to those flows.
     */
    override fun onStart() {
        super.onStart()
        // Attaching in onStart and detaching in onStop ties the presenter to the visible period of
        // the fragment.
        this.presenter.attach(this)

        // A refresh can be requested through the saved state of the current entry or through the arguments
        val refreshRequested = navController.currentBackStackEntry?.savedStateHandle
            ?.get<Boolean>(getString(R.string.refreshOrder)) ?: false
        // Bundle.getBoolean returns false when the key is absent, so a missing argument means no
        // refresh.
        val refreshArgument = requireArguments().getBoolean(getString(R.string.refreshOrder))
        // Either source triggers one refresh. For example, saved state true and argument false
        // still refreshes.
        if (refreshRequested || refreshArgument) {
            // Dump the refresh flag
            navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(getString(R.string.refreshOrder))
            // Both flags are cleared before refreshing so that a later onStart, such as after
            // returning from another screen, does not refresh again.
            requireArguments().remove(getString(R.string.refreshOrder))

            this.refreshSubject.c(OrderDetailsAction.RefreshAction)

            // Pops the back stack down to emptyStateFragment without removing it. This chain is
            // built only when a refresh was requested.
            val emptyStateObserver = ti.c_2(hi.e<Any?> {
                navController.popBackStack(R.id.emptyStateFragment, false)
            })
            // The predicate passes only states that have an order while on a large screen, and
            // OrderDataExtractor, which uses order!!, relies on that same order != null check.
            ni.m0_2(
                ni.y_2(
                    ni.n(
                        this.presenter.stateSubject,
                        hi.g_2<OrderDetailsState> { state -> state.order != null && isLargeScreen(requireContext()) }
                    ),
                    OrderDataExtractor
                )
            )
                .C(di.b_2.a())
                .H(emptyStateObserver)
            // Registered with viewDisposables like every other observer built in onStart.
            this.viewDisposables.c(emptyStateObserver)
        }

        // The toolbar follows the scroll position of the content
        val scrollObserver = ti.c_2(hi.e<Boolean> { scrolled ->
            binding!!.toolbar.showElevation(scrolled)
        })
        // The toolbar's elevation follows the Boolean from scrolledFromTop.
        binding!!.scrollView.scrolledFromTop().C(di.b_2.a()).H(scrollObserver)
        this.viewDisposables.c(scrollObserver)

        // Driven by whether the state has an order. When it does, swipeRefresh is hidden; in this
        // file only errorObserver sets it visible again.
        val visibilityObserver = ti.c_2(hi.e<Boolean> { visible ->
            if (visible) {
                binding!!.swipeRefresh.visibility = View.GONE
            }
            binding!!.toolbar.visibleOr(visible, View.GONE)
            binding!!.scrollView.visibleOr(visible, View.GONE)
        })
        // IsOrderPresentMapper turns each state into a Boolean that reports whether an order is
        // present.
        ni.y_2(this.presenter.stateSubject, IsOrderPresentMapper)
            .n()
            .C(di.b_2.a())
            .H(visibilityObserver)
        this.viewDisposables.c(visibilityObserver)

        // The spinner's state comes from IsLoadedFilter, so it spins only while refreshInProgress
        // is true and inProgress is false.
        val refreshingObserver = ti.c_2(hi.e<Boolean> { loaded -> binding!!.swipeRefresh.isRefreshing = loaded })
        ni.y_2(this.presenter.stateSubject, IsLoadedFilter)
            .n()
            .C(di.b_2.a())
            .H(refreshingObserver)
        this.viewDisposables.c(refreshingObserver)

        // Rebuilds every order section from one OrderDetails. Views that can hold several children
        // are cleared first, so repeated emissions do not duplicate cards.
        val orderObserver = ti.c_2(hi.e<OrderDetails> { orderDetails ->
            val created = orderDetails.created.formatDate(4)
            val dateCreated = binding!!.dateCreated
            val createdText = requireContext().formatSpannable(R.string.date_created, created)
            // Styles the label part of the text, assuming the value sits at the end. For example,
            // a 20-character text holding a 8-character date styles characters 0 to 12.
            createdText.styleRange(requireContext(), 0, createdText.length - created.length)
            dateCreated.text = createdText

            val chewyId = binding!!.chewyId
            // The id line is shown only when chewyOrderId is non-null, and its text is set only in
            // that case too.
            chewyId.setShown(orderDetails.chewyOrderId != null)
            orderDetails.chewyOrderId?.let {
                // The string template turns whatever type chewyOrderId has into its text form.
                val id = "$it"
                val idText = requireContext().formatSpannable(R.string.chewy_id, id)
                idText.styleRange(requireContext(), 0, idText.length - id.length)
                chewyId.text = idText
            }

            binding!!.orderStatusView.setOrderStatus(orderDetails)

            // The title is set to null when the order has no number.
            binding!!.toolbar.title = orderDetails.number?.let {
                getString(R.string.order_number_suffix, it)
            }

            // Show client details
            val vetDetails = orderDetails.user
            val clientDetails = orderDetails.billingAddress
            // The header is shown only when fullName is non-null, but the name line always gets
            // text: the full name, or R.string.none_selected when there is no user.
            binding!!.clientNameHeader.visibleOr(vetDetails?.fullName != null, View.GONE)
            binding!!.clientName.text =
                if (vetDetails != null) vetDetails.fullName else getString(R.string.none_selected)
            binding!!.emailHeader.visibleOr(vetDetails?.email != null, View.GONE)
            binding!!.email.visibleOr(vetDetails?.email != null, View.GONE)
            binding!!.email.text = vetDetails?.email
            val defaultShippingAddress = vetDetails?.defaultShipmentAddress
            binding!!.shippingAddressHeader.visibleOr(defaultShippingAddress != null, View.GONE)
            binding!!.shippingAddress.visibleOr(defaultShippingAddress != null, View.GONE)
            binding!!.shippingAddress.text = defaultShippingAddress?.formatAddress()
            binding!!.billingAddressHeader.visibleOr(clientDetails != null, View.GONE)
            binding!!.billingAddress.visibleOr(clientDetails != null, View.GONE)
            // The comparison uses equals. When both addresses are null it is true, so the text
            // becomes same_as_shipping, yet the view stays hidden because clientDetails is null.
            if (defaultShippingAddress == clientDetails) {
                binding!!.billingAddress.text = getString(R.string.same_as_shipping)
            } else {
                clientDetails?.let {
                    binding!!.billingAddress.text = it.formatAddress()
                }
            }

            // Lines without a pet are skipped, and distinctBy keeps the first line for each
            // petSummary.id. For example, pets with ids 1, 1 and 2 give two cards, with index 0
            // and 1.
            orderDetails.lines
                .mapNotNull { it.pet }
                .distinctBy {
                    it.petSummary.id
                }.apply {
                    // The pets section is only ever made visible here; an order with no pets
                    // leaves its visibility as it was.
                    if (this.isNotEmpty()) {
                        binding!!.petsHeader.visibility = View.VISIBLE
                        binding!!.petsContainer.visibility = View.VISIBLE
                    }
                    // The container is cleared before the cards are added, so a second emission
                    // replaces the cards rather than appending to them.
                    binding!!.petsContainer.removeAllViews()
                    this.forEachIndexed { index, petDetails ->
                        val petCard = PetCard(requireContext())
                        petCard.bind(data = petDetails, listItemCount = index)
                        binding!!.petsContainer.addView(petCard)
                    }
                }

            // Every line gets a prescription view, including lines without a pet; the section is
            // shown when there is at least one line.
            if (orderDetails.lines.isNotEmpty()) {
                binding!!.prescriptionHeader.visibility = View.VISIBLE
                binding!!.prescriptionsContainer.visibility = View.VISIBLE
            }
            binding!!.prescriptionsContainer.removeAllViews()
            for (line: LineDetails in orderDetails.lines) {
                val view = PrescriptionDetailsView(requireContext())
                // Each line gets its own PrescriptionClickListener bound to this fragment.
                val clickListener = PrescriptionClickListener(this)
                // The Rx number is shown and made clickable only when displayId is set; the click
                // carries prescriptionId, with orEmpty replacing a null id.
                line.displayId?.let { rxId ->
                    view.binding.rxNumber.visibility = View.VISIBLE
                    view.binding.rxNumber.setOnClickListener(RxNumberClickListener(line.prescriptionId.orEmpty(), clickListener))
                }
                view.binding.orderStatusView.let { orderStatusView ->
                    orderStatusView.setOrderLineStatus(line.status ?: ApprovalStatus.UNKNOWN)
                    orderStatusView.visibility = View.VISIBLE
                }
                // Glide ties the image load to the new view's context.
                Glide.with(view.context).load(line.thumbnailImageUrl).into(view.binding.image)
                view.binding.name.text = line.productName
                // Price is shown only for lines with a unitPrice, labelled and styled the same way
                // as the created date.
                line.unitPrice?.let {
                    val price = it.format()
                    val priceText = view.context.formatSpannable(R.string.price, price)
                    priceText.styleRange(view.context, 0, priceText.length - price.length)
                    view.binding.price.text = priceText
                    view.binding.price.visibility = View.VISIBLE
                }
                // Quantity is always shown, even for a denied line.
                val quantity = line.quantity.toString()
                val quantityText = view.context.formatSpannable(R.string.quantity, quantity)
                quantityText.styleRange(view.context, 0, quantityText.length - quantity.length)
                view.binding.quantity.text = quantityText
                // Set up prescription details (refills + expiration date + vet)
                // Hide refills for denied Rx
                view.binding.refills.visibleOr(line.status != ApprovalStatus.DENIED, View.GONE)

                // Refills text is null for DENIED lines, so the refills view keeps no new text and
                // is hidden by the line above.
                val refills = if (line.status != ApprovalStatus.DENIED) {
                    // Unlimited refills show the R.string.prn text instead of a count; otherwise
                    // the count appears as a number, for example 3 becomes "3".
                    if (line.rxInfo.unlimitedRefills)
                        view.context.getString(R.string.prn)
                    else
                        line.rxInfo.refills.toString()
                } else {
                    null
                }
                refills?.let {
                    val refillsText = view.context.formatSpannable(R.string.refills, it)
                    refillsText.styleRange(view.context, 0, refillsText.length - it.length)
                    view.binding.refills.text = refillsText
                }

                // A null expirationDate leaves the text null, yet the title and value below are
                // made visible regardless.
                val expirationDate = line.rxInfo.expirationDate?.formatDate(4)
                view.binding.expirationDate.text = expirationDate

                view.binding.expirationDateTitle.visibility = View.VISIBLE
                view.binding.expirationDate.visibility = View.VISIBLE
                // The veterinarian row appears only when the line has a vet with a non-null name.
                line.vet?.name?.let { vetName ->
                    view.binding.veterinarian.text = vetName
                    view.binding.veterinarianTitle.visibility = View.VISIBLE
                    view.binding.veterinarian.visibility = View.VISIBLE
                }
                view.binding.usageInstructions.text = line.rxInfo.instructions
                // The pharmacist-notes row appears only when notes are present, while usage
                // instructions are always set.
                line.rxInfo.notesToPharmacist?.let { notes ->
                    view.binding.notesToPharmacist.text = notes
                    view.binding.notesToPharmacistTitle.visibility = View.VISIBLE
                    view.binding.notesToPharmacist.visibility = View.VISIBLE
                }
                // The view-more toggle acts on its own view, so every line expands independently.
                view.binding.viewMore.setOnClickListener(ViewMoreToggleListener(view))
                binding!!.prescriptionsContainer.addView(view)
            }

            // Show mivelia details
            val isMivelia = orderDetails.isMivelia
            val orderFrequency = orderDetails.frequency
            val mivelia = binding!!.mivelia
            // There are three cases: a mivelia order with a frequency gets a bolded frequency
            // line, a mivelia order without one gets null, and any other order gets the "not on
            // mivelia" text with the word "not" in bold.
            val miveliaText: SpannableStringBuilder? = if (isMivelia) {
                if (orderFrequency != null) {
                    // A blank frequency counts as 0; a non-blank one must parse as an Int.
                    val frequencyInt = if (orderFrequency.isNotBlank()) orderFrequency.toInt() else 0
                    // frequencyInt is both the plural quantity and the format argument. For
                    // example, "2" gives getQuantityString(every_number_of_weeks, 2, 2).
                    val frequency = resources.getQuantityString(
                        R.plurals.every_number_of_weeks, frequencyInt, frequencyInt
                    )
                    val frequencyText = requireContext().formatSpannable(R.string.frequency, frequency)
                    SpannableStringBuilder(frequencyText).apply {
                        // Bold runs from where the frequency text starts to the end of the
                        // sentence.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            frequencyText.indexOf(frequency),
                            frequencyText.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                } else {
                    // An mivelia order without a frequency gets null, which clears the mivelia
                    // text.
                    null
                }
            } else {
                // indexOf finds the first occurrence of the "not" string, and that stretch of text
                // is the part made bold.
                val not = getString(R.string.not)
                val notOnMiveliaText =
                    requireContext().formatSpannable(R.string.this_order_is_not_on_mivelia, not)
                SpannableStringBuilder(notOnMiveliaText).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        notOnMiveliaText.indexOf(not),
                        notOnMiveliaText.indexOf(not) + not.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            // Setting null clears any earlier text when a mivelia order has no frequency.
            mivelia.text = miveliaText

            // Show payment info
            if (!orderDetails.paymentMethod?.lastFourDigits.isNullOrBlank()) {
                // The check above makes sure paymentMethod is non-null here, since a null method
                // gives a null lastFourDigits. With blank digits, the whole payment section keeps
                // its previous visibility.
                orderDetails.paymentMethod!!.let {

                    // Add card icon
                    val cardIcon = it.type?.let { cardType -> cardIconRes(cardType) }
                    // The icon is shown only when the card type maps to a drawable resource
                    // through cardIconRes.
                    if (cardIcon != null) {
                        binding!!.paymentCardIcon.visibleOr(true, View.GONE)
                        binding!!.paymentCardIcon.setImageResource(cardIcon)
                    } else {
                        binding!!.paymentCardIcon.visibleOr(false, View.GONE)
                    }

                    // Add card name
                    it.type?.let { cardType ->
                        val cardName = cardTypeName(cardType)
                        // The number reads as the card name, then " **** ", then the last four
                        // digits. Only the name is bold: for a four-character name, the span
                        // covers characters 0 to 4.
                        val number = StringBuilder(cardName)
                            .append(" **** ")
                            .append(it.lastFourDigits)
                        binding!!.cardNumber.text = SpannableStringBuilder(number).apply {
                            setSpan(StyleSpan(Typeface.BOLD), 0, cardName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    }

                    // Add card expiration
                    val expirationMonth = it.expirationMonth
                    // Expiration is shown only when both month and year are present, as the month,
                    // a slash and then the year, inside R.string.expires.
                    if (expirationMonth != null && it.expirationYear != null) {
                        val expirationDate = StringBuilder(expirationMonth)
                            .append("/")
                            .append(it.expirationYear!!)
                        binding!!.cardExpiration.text = getString(R.string.expires, expirationDate)
                        binding!!.cardExpiration.visibility = View.VISIBLE
                    }
                    // Add card holder's name
                    binding!!.cardName.text = it.cardHolderName
                    // The header and card are made visible only in this branch; nothing in this
                    // observer hides them again.
                    binding!!.paymentInformationHeader.visibility = View.VISIBLE
                    binding!!.paymentCard.visibility = View.VISIBLE
                }
            }

            // Each amount shows its container when present and hides it when null. The let block
            // ends in an assignment and so returns Unit, which means the run branch runs only for
            // a null amount.
            orderDetails.subtotal?.let {
                binding!!.subtotalContainer.visibleOr(true, View.GONE)
                binding!!.subtotalText.text = it.format()
            } ?: run { binding!!.subtotalContainer.visibleOr(false, View.GONE) }
            orderDetails.shippingPrice?.let {
                binding!!.shippingContainer.visibleOr(true, View.GONE)
                binding!!.shippingText.text = it.format()
            } ?: run { binding!!.shippingContainer.visibleOr(false, View.GONE) }
            orderDetails.salesTax?.let {
                binding!!.taxesContainer.visibleOr(true, View.GONE)
                binding!!.taxesText.text = it.format()
            } ?: run { binding!!.taxesContainer.visibleOr(false, View.GONE) }
            orderDetails.discountAmount?.let {
                binding!!.discountContainer.visibleOr(true, View.GONE)
                binding!!.discountText.text = it.format()
            } ?: run { binding!!.discountContainer.visibleOr(false, View.GONE) }
            orderDetails.total?.let {
                binding!!.totalContainer.visibleOr(true, View.GONE)
                binding!!.totalText.text = it.format()
            } ?: run { binding!!.totalContainer.visibleOr(false, View.GONE) }

            // Once an order has been bound, the spinner gives way to the content.
            binding!!.progressBar.visibility = View.GONE
            binding!!.scrollView.visibility = View.VISIBLE
        })
        // OrderExtractor uses order!!, so it relies on HasOrderFilter's order != null check being
        // applied to the same states.
        ni.y_2(ni.n(this.presenter.stateSubject, HasOrderFilter), OrderExtractor)
            .n()
            .C(di.b_2.a())
            .H(orderObserver)
        this.viewDisposables.c(orderObserver)

        // On an error the spinner is hidden, the swipe container is shown again so the user can
        // retry, and the message goes to showAlert.
        val errorObserver = ti.c_2(hi.e<String> { message ->
            this.binding!!.progressBar.visibility = View.GONE
            this.binding!!.swipeRefresh.visibility = View.VISIBLE
            this.showAlert(message)
        })
        // ErrorSelector, HasErrorFilter and ErrorMessageExtractor all read state.error; the
        // extractor's !! relies on HasErrorFilter's non-null check.
        ni.y_2(
            ni.n(ni.i_2(this.presenter.stateSubject, ErrorSelector), HasErrorFilter),
            ErrorMessageExtractor
        )
            .C(di.b_2.a())
            .H(errorObserver)
        this.viewDisposables.c(errorObserver)

        // Opens an email app for the user's address; the !! relies on HasEmailFilter having passed
        // only states with an email.
        val emailObserver = ti.c_2(hi.e<String?> { emailAddress ->
            requireContext().launchEmail(emailAddress!!)
        })
        // Clicks on the email view are paired with the presenter's state through EmailSelector,
        // which reads order!!.user!!.email and so also depends on HasEmailFilter.
        fh.a_2(binding!!.email)
            .c()
            .M(
                ni.n(this.presenter.stateSubject, HasEmailFilter),
                EmailSelector
            )
            .C(di.b_2.a())
            .H(emailObserver)
        this.viewDisposables.c(emailObserver)
    }

    // Ends the attachment made in onStart.
    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    /**
     * Injects the dependencies and obtains the presenter of this order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView and before onStart, so the presenter is ready when onStart
        // attaches to it.
        super.onViewCreated(view, savedInstanceState)

        // The order id feeds DraftOrderQueryMapper, whose query later forms part of the presenter
        // key.
        this.orderId = requireArguments().getString(getString(R.string.orderId))
        val component: AppComponent = requireContext().getActivityComponent()
        val orderQueryMapper: DraftOrderQueryMapper = DraftOrderQueryMapper(orderId)
        // Each requireNonNull throws NullPointerException with the given message if the component
        // returns null. The same getNotificationManager method also supplies notificationManager
        // below.
        orderManager = Objects.requireNonNull(
            component.getNotificationManager(), "Cannot return null from a non-@Nullable component method"
        )
        preferences = Objects.requireNonNull(
            component.getAnalytics(), "Cannot return null from a non-@Nullable component method"
        )
        orderService = Objects.requireNonNull(
            component.getAppointmentRepository(), "Cannot return null from a non-@Nullable component method"
        )
        accountService = Objects.requireNonNull(
            component.getOrderRepository(), "Cannot return null from a non-@Nullable component method"
        )
        practiceService = Objects.requireNonNull(
            component.getCartRepository(), "Cannot return null from a non-@Nullable component method"
        )
        eventDispatcher = Objects.requireNonNull(
            component.getPreferences(), "Cannot return null from a non-@Nullable component method"
        )
        // Only used here, as the holder that getOrCreatePresenter is called on.
        val mainActivity = Objects.requireNonNull(
            component.getMainActivity(), "Cannot return null from a non-@Nullable component method"
        )
        val notificationManager = Objects.requireNonNull(
            component.getNotificationManager(), "Cannot return null from a non-@Nullable component method"
        )
        // The key is the fixed prefix plus the query, so different queries get different keys; a
        // query "q1" gives "OrderDetailsFragmentPresenterq1". The cast throws ClassCastException
        // if the returned object is not an OrderDetailsViewModel.
        this.presenter = mainActivity.getOrCreatePresenter(
            StringBuilder("OrderDetailsFragmentPresenter")
                .append(orderQueryMapper.query)
                .toString(),
            OrderDetailsViewModelInitializer(
                orderQueryMapper,
                notificationManager
            )
        ) as OrderDetailsViewModel
    }

    // Gives the fragment's events as refreshSubject together with dismissEvents.
    override fun observeState(): ei.e<UiEvent> =
        ei.e.y(refreshSubject, dismissEvents)

    // Returns the order's status, dereferencing order with !!, so it only suits states that have
    // already passed an order != null check.
    private object OrderDataExtractor : Function<OrderDetailsState, Any?> {
        override fun apply(value: OrderDetailsState): Any? = value.order!!.status
    }

    // Non-null order access; paired with HasOrderFilter in onStart.
    private object OrderExtractor : hi.f_2<OrderDetailsState, OrderDetails> {
        override fun c(value: OrderDetailsState): OrderDetails = value.order!!
    }

    // Returns the error text, or null when the state has none.
    private object ErrorSelector : hi.f_2<OrderDetailsState, String?> {
        override fun c(value: OrderDetailsState): String? = value.error
    }

    // Passes only states that carry an error.
    private object HasErrorFilter : hi.g_2<OrderDetailsState> {
        override fun b(value: OrderDetailsState): Boolean = value.error != null
    }

    // Non-null error access; relies on HasErrorFilter.
    private object ErrorMessageExtractor : hi.f_2<OrderDetailsState, String> {
        override fun c(value: OrderDetailsState): String = value.error!!
    }

    // Passes only states that have an order.
    private object HasOrderFilter : hi.g_2<OrderDetailsState> {
        override fun b(value: OrderDetailsState): Boolean = value.order != null
    }

    // True only when the order, its user and the email are all non-null, which keeps
    // EmailSelector's !! calls from failing.
    private object HasEmailFilter : hi.g_2<OrderDetailsState> {
        override fun b(value: OrderDetailsState): Boolean = value.order?.user?.email != null
    }

    // Ignores the click value and reads the email from the state paired with it.
    private object EmailSelector : BiFunction<Unit, OrderDetailsState, String?> {
        override fun apply(click: Unit, state: OrderDetailsState): String? = state.order!!.user!!.email
    }

    // True only while refreshInProgress is set and inProgress is not. For example,
    // refreshInProgress true with inProgress true gives false.
    private object IsLoadedFilter : Function<OrderDetailsState, Boolean> {
        override fun apply(value: OrderDetailsState): Boolean = value.refreshInProgress && !value.inProgress
    }

    // Maps a state to whether it has an order; used for visibility, not as a filter.
    private object IsOrderPresentMapper : hi.f_2<OrderDetailsState, Boolean> {
        override fun c(value: OrderDetailsState): Boolean = value.order != null
    }
}
