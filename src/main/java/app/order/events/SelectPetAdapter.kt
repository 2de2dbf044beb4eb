/*
 * Drives a RecyclerView list for choosing a pet, where the flat items list holds row models of
 * several classes. getItemViewType maps each row class to an integer constant, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the row back to its class
 * and fills the views. Pet card taps and info taps go to the two PetCard listeners, the save row
 * calls saveButtonListener, and the add-pet row calls addPetListener. Account-card buttons push
 * Unit into the four EventProcessor fields for other code to observe. Several holders build their
 * binding by hand, looking up each child view and failing with the id of the first one missing.
 */
package app.order.events

import app.account.AccountStatus
import android.graphics.Paint
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ClientInfoBinding
import app.binding.ClientMatchRecoveryBinding
import app.binding.ItemCardBinding
import app.binding.PriceLabelBinding
import cards.SuccessCardBinding
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.priberix.chewyforvets.ui.view.BigButtonView
import events.EventProcessor
import java.util.Locale
import app.pet2.PetDetails
import app.pets.card.PetCardViewHolder
import pets.PetsViewItemBinder
import app.ui.widget.BigButtonViewHolder
import app.ui.widget.HolderClickListener
import app.zip.DateFormatter
import app.user.UserDetails
import app.user.fullName
import app.util2.ViewUtils

/**
 * The primary constructor takes the callbacks directly: petCardListener receives taps on a pet
 * card and petCardActionListener receives taps on its info control. Both are handed to each
 * PetCardViewHolder in onCreateViewHolder.
 */
class SelectPetAdapter(
    val petCardListener: PetCard.PetCardListener,
    val petCardActionListener: PetCard.PetCardListener,
    val saveButtonListener: () -> Unit,
    val addPetListener: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter as the pet step's screen builds it: a pet tapped (clickItem) or its information
     * (editPet), the save row (addPet: set the chosen pet on the order) and the add-pet row.
     */
    constructor(clickItem: (String) -> Unit, editPet: (String) -> Unit, addPet: () -> Unit, onRefresh: () -> Unit) : this(
        object : PetCard.OnPetIdClickListener { override fun onSelected(petId: String) = clickItem(petId) },
        object : PetCard.OnPetIdClickListener { override fun onSelected(petId: String) = editPet(petId) },
        addPet,
        onRefresh,
    )

    /**
     * Emits Unit when the change-account button on the client recovery card is tapped. Its
     * listener is set again each time that card binds, and each tap sends one event.
     */
    val changeAccountClicks = EventProcessor<Unit>()
    /**
     * Emits Unit when the create-account button on the client recovery card is tapped.
     */
    val createAccountClicks = EventProcessor<Unit>()
    /**
     * Emits Unit when the find-account button on the client recovery card is tapped.
     */
    val findAccountClicks = EventProcessor<Unit>()
    /**
     * Emits Unit when the underlined badge text on the connect-account card is tapped.
     */
    val connectAccountClicks = EventProcessor<Unit>()

    /**
     * Picks the row's view type from the runtime class of items[position], testing the cases in
     * order. An item of any class not listed, for example a plain String, throws
     * IllegalStateException, so items must hold only these classes.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is SuccessConnectAccountCard -> SUCCESS_ACCOUNT_VIEW_TYPE
        is ConnectAccountCard -> CONNECT_ACCOUNT_VIEW_TYPE
        is ClientMatchRecoveryCard -> CLIENT_MATCH_RECOVERY_VIEW_TYPE
        is PetInfoCardData -> PET_INFO_CARD_VIEW_TYPE
        is SaveButton -> SAVE_VIEW_TYPE
        is PetsInfoHeader -> PETS_VIEW_HEADER_TYPE
        is CustomerPetInfoHeader -> CUSTOMER_PET_HEADER_TYPE
        is UserDetails -> CLIENT_INFO_VIEW_TYPE
        is AddPetItem -> ADD_PET_VIEW_TYPE
        is NoPets -> NO_PETS_VIEW_TYPE

        else -> throw IllegalStateException("Unknown item type: $item")
    }


    /**
     * Fills a new or recycled holder from items[position]. The holder class was chosen through
     * getItemViewType, so the item at that position must be of the paired class or the cast throws
     * ClassCastException. Because holders are reused, any view a branch leaves unset keeps what an
     * earlier bind wrote.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is PetCardViewHolder -> {
                val petCard = items[position] as PetInfoCardData
                // The selection flag is read from the pet summary, while inProgress comes from the
                // wrapper row rather than the pet data.
                val petDetails = petCard.petDetails.petSummary
                val isInProgress = (items[position] as PetInfoCardData).inProgress
                holder.bind(
                    petDetails,
                    position,
                    petDetails.isSelected,
                    isInProgress
                )
            }

            is BigButtonViewHolder -> {
                val saveButton = items[position] as SaveButton
                // The layout's button view is cast to BigButtonView to reach its progress and
                // enabled state. The cast throws if save_button_view_item holds another view
                // there.
                val button = holder.binding.button as BigButtonView
                button.isInProgress = saveButton.inProgress
                button.isButtonEnabled = saveButton.enable
                // A new HolderClickListener wrapping this holder is attached on every bind and
                // replaces the previous listener on the same button.
                button.setOnClickListener(HolderClickListener(holder))
            }

            is ClientInfoViewHolder -> {
                // The client row model is the UserDetails type itself, not a wrapper.
                val clientInfo = items[position] as UserDetails
                with(holder.binding) {
                    name.text = clientInfo.fullName
                    // One flag drives four views. With no default shipment address, the phone and
                    // address rows and their headers are all hidden, so a client with only an
                    // email shows just the name and email.
                    val hasAddress = clientInfo.defaultShipmentAddress != null
                    with(phoneHeader) { ViewUtils.setVisibleOrGone(this@with, hasAddress) }
                    with(phone) { ViewUtils.setVisibleOrGone(this@with, hasAddress) }
                    with(addressHeader) { ViewUtils.setVisibleOrGone(this@with, hasAddress) }
                    with(address) { ViewUtils.setVisibleOrGone(this@with, hasAddress) }

                    with(email) {
                        // OR-ing the flag adds underlining and keeps any other paint flags already
                        // set on the view. Repeating it on rebind has no further effect.
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        text = clientInfo.email
                    }

                    // Phone text is cleared, then set only when the address has a phone.
                    phone.text = null
                    // Clearing first matters because the holder may have shown another client;
                    // without it, a client with no phone would keep the previous client's number.
                    // The number is formatted with the US country code as the default region.
                    clientInfo.defaultShipmentAddress?.phone?.run {
                        with(phone) {
                            text = PhoneNumberUtils.formatNumber(
                                this@run,
                                Locale.US.country
                            )
                        }
                    }

                    // Address text is cleared, then set only when formatAddress returns a value.
                    address.text = null
                    // This follows the same reset-then-set pattern as the phone: if formatAddress
                    // returns null, the field stays empty instead of showing an earlier client's
                    // address.
                    clientInfo.defaultShipmentAddress?.formatAddress()?.run {
                        with(address) { text = this@run }
                    }
                }
            }

            is SuccessConnectAccountCardViewHolder -> {
                val successCard = items[position] as SuccessConnectAccountCard

                holder.apply {
                    // The context comes from the item view, so string and drawable lookups use
                    // that view's resources.
                    val context = itemView.context
                    // The email is wrapped in a SpannableString so that DateFormatter.applySpan
                    // can attach spans to it before it is inserted into the sentence.
                    val spannable = SpannableString(successCard.email)
                    DateFormatter.applySpan(spannable, context)

                    // Only CONNECTED and CREATED set the icon, title and body. Any other status
                    // leaves those views as the layout or a previous bind left them.
                    when (successCard.type) {
                        AccountStatus.CONNECTED -> {
                            with(binding) {
                                cardIcon.setImageResource(R.drawable.ic_info_outline)
                                cardTitle.text = context.getString(R.string.success_chewy_account_connected)
                                // TextUtils.expandTemplate replaces the ^1 placeholder in the
                                // string resource with the spannable and keeps its spans, so the
                                // styled email sits inside the sentence.
                                cardBody.text = TextUtils.expandTemplate(
                                    context.getString(R.string.email_success_card_connect_template),
                                    spannable
                                )
                            }
                        }

                        AccountStatus.CREATED -> {
                            with(binding) {
                                cardIcon.setImageResource(R.drawable.ic_info_outline)
                                cardTitle.text = context.getString(R.string.success_chewy_account_created)
                                cardBody.text = TextUtils.expandTemplate(
                                    context.getString(R.string.email_success_card_created_template),
                                    spannable
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }

            is ConnectAccountCardViewHolder -> {
                val connectCard = items[position] as ConnectAccountCard

                holder.apply {
                    val context = itemView.context
                    with(binding) {
                        // The found flag picks both the icon and the subtitle: found = true gives
                        // the info icon with the connect prompt, and found = false gives the
                        // warning icon with the not-found message.
                        image.setImageResource(
                            if (!connectCard.found) {
                                R.drawable.ic_warning_outlined
                            } else {
                                R.drawable.ic_info_outline
                            }
                        )

                        val subTitleTextResId =
                            if (connectCard.found)
                                R.string.connect_to_chewy_account
                            else
                                R.string.chewy_account_not_found
                        subtitle.text = context.getString(subTitleTextResId)

                        with(badge) {
                            // The whole label, from 0 to its length, gets an UnderlineSpan.
                            // SPAN_EXCLUSIVE_EXCLUSIVE means text added at either end would not be
                            // underlined.
                            text = SpannableString(context.getString(R.string.connect_chewy_account)).apply {
                                setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }

                            // Taps go out as Unit on connectAccountClicks rather than through a
                            // constructor callback.
                            setOnClickListener { connectAccountClicks.onNext(Unit) }
                        }
                    }
                }
            }

            is ClientMatchRecoveryViewHolder -> {
                val clientRecoveryCard = items[position] as ClientMatchRecoveryCard
                holder.apply {
                    with(binding) {
                        // Every bind shows the no-match layout, hides the match layout and clears
                        // matchEmail.
                        with(matchContainer) { ViewUtils.setVisibleOrGone(this, false) }
                        with(noMatchContainer) { ViewUtils.setVisibleOrGone(this, true) }
                        matchEmail.text = null
                        // Each of the three buttons pushes Unit into its own EventProcessor, and
                        // the listeners are set again on each bind.
                        changeAccountButton.setOnClickListener { changeAccountClicks.onNext(Unit) }
                        createAccountButton.setOnClickListener { createAccountClicks.onNext(Unit) }
                        findAccountButton.setOnClickListener { findAccountClicks.onNext(Unit) }
                    }
                }
            }

            is GenericHeaderViewHolder -> {
                with(holder.binding) {
                    // The generic header's single TextView is reached as price and always shows
                    // the account label.
                    price.text = holder.itemView.context.getString(R.string.chewy_account)
                }
            }

            else -> {}
        }
    }

    /**
     * Inflates the layout for viewType with attachToRoot false, because RecyclerView adds the item
     * view itself. The view is wrapped in the holder class that onBindViewHolder later switches
     * on, and an unknown viewType throws IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        // The success and connect layouts are looked up through the same child ids (card_body,
        // card_container, card_icon, card_title), so each holder's lookup chain must match its own
        // layout.
        SUCCESS_ACCOUNT_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.email_success_connect_account_card,
                    parent,
                    false
                )
            SuccessConnectAccountCardViewHolder(view)
        }

        CONNECT_ACCOUNT_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.email_connect_account_card,
                    parent,
                    false
                )
            ConnectAccountCardViewHolder(view)
        }

        CLIENT_MATCH_RECOVERY_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.client_recovery_match_card, parent, false)
            ClientMatchRecoveryViewHolder(view)
        }

        PET_INFO_CARD_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pets_view_item, parent, false)
            // The pet card layout is shared, and on this screen its chevron is hidden once at
            // creation. Binding never touches the chevron again, so it stays hidden across
            // rebinds.
            PetsViewItemBinder.bind(view)
                .card
                .binding
                .chevron
                .visibility = View.GONE
            PetCardViewHolder(
                view = view,
                petClickListener = petCardListener,
                infoClickListener = petCardActionListener,
            )
        }

        // The save row's holder receives saveButtonListener directly, unlike the account cards,
        // which report through the EventProcessor fields.
        SAVE_VIEW_TYPE -> BigButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.save_button_view_item, parent, false),
            saveButtonListener
        )

        PETS_VIEW_HEADER_TYPE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pets_info_header_view_item, parent, false)
            PetsInfoHeaderViewHolder(view)
        }

        CUSTOMER_PET_HEADER_TYPE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.customer_pet_info_header, parent, false)
            CustomerPetInfoHeaderViewHolder(view)
        }

        GENERIC_HEADER_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.generic_header_item, parent, false)
            GenericHeaderViewHolder(view)
        }

        CLIENT_INFO_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.client_info_card, parent, false)
            ClientInfoViewHolder(view)
        }

        ADD_PET_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.add_pet_item, parent, false)
            AddPetViewHolder(view)
        }

        NO_PETS_VIEW_TYPE -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.client_no_pets_view_item, parent, false)
            NoPetsViewHolder(view)
        }

        else -> throw IllegalStateException("Unknown view type: $viewType")
    }

    override fun getItemCount(): Int = items.size

    /**
     * Holds mixed row models. Every element must be one of the classes matched in getItemViewType,
     * and a pet row is a PetInfoCardData wrapping the pet, not the pet itself.
     */
    var items: List<Any> = emptyList()

    /**
     * Wraps a pet's details with a per-row progress flag. The selection flag is read from
     * petDetails.petSummary and is not stored here.
     */
    data class PetInfoCardData(
        val petDetails: PetDetails,
        val inProgress: Boolean
    )

    /**
     * Holds the state for the save row: enable becomes isButtonEnabled and inProgress becomes
     * isInProgress on the BigButtonView.
     */
    data class SaveButton(
        val enable: Boolean,
        val inProgress: Boolean
    )

    /**
     * Both fields have defaults, so ClientMatchRecoveryCard() alone is a valid row with match
     * false and no email.
     */
    data class ClientMatchRecoveryCard(
        val match: Boolean = false,
        val email: String? = null
    )

    /**
     * found = false switches the card to its warning icon and not-found subtitle.
     */
    data class ConnectAccountCard(
        val found: Boolean
    )

    /**
     * The email is shown inside the success sentence, and type selects which sentence; only
     * CONNECTED and CREATED produce text.
     */
    data class SuccessConnectAccountCard(
        val email: String,
        val type: AccountStatus
    )

    /**
     * Stateless rows are objects, so every occurrence in items is the same instance and equals any
     * other.
     */
    object PetsInfoHeader

    object CustomerPetInfoHeader

    object NoPets

    object AddPetItem

    /**
     * The header and empty-state holders bind nothing, so onBindViewHolder falls to its empty else
     * branch for them.
     */
    inner class PetsInfoHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class CustomerPetInfoHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class NoPetsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The add-pet holder wires its click once at creation because the row carries no data. It is
     * inner so that the lambda can reach the adapter's addPetListener.
     */
    inner class AddPetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // A missing add_pet child makes holder creation fail with that id's resource name, the
            // same message format the other holders use.
            val addPet = ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_pet)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.add_pet)
                )
            // The cast throws ClassCastException at creation if the inflated root is not a
            // CardView.
            view as CardView
            addPet.setOnClickListener { addPetListener() }
        }
    }

    /**
     * The binding is built once when the holder is created, so every rebind reuses the same view
     * references. The chain reaches SuccessCardBinding only when all four children exist and the
     * root is a CardView.
     */
    inner class SuccessConnectAccountCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: SuccessCardBinding = run {
            // Tracks the view id being looked up so a missing view can be reported
            var id = R.id.card_body
            val cardBody = ViewBindings.findChildViewById<TextView>(view, R.id.card_body)
            if (cardBody != null) {
                id = R.id.card_container
                val cardContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.card_container)
                if (cardContainer != null) {
                    id = R.id.card_icon
                    val cardIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.card_icon)
                    if (cardIcon != null) {
                        id = R.id.card_title
                        val cardTitle = ViewBindings.findChildViewById<TextView>(view, R.id.card_title)
                        if (cardTitle != null) {
                            // The root CardView is passed twice and fills two binding slots with
                            // the same view.
                            val root = view as CardView
                            return@run SuccessCardBinding(root, cardBody, cardContainer, cardIcon, cardTitle, root)
                        }
                    }
                }
            }
            // This is reached only when a lookup returned null. For example, with card_body and
            // card_container found but card_icon missing, id is card_icon and the message gives
            // its resource name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    /**
     * Uses the same chained lookup as the success card plus connect_button, so all five children
     * must exist.
     */
    inner class ConnectAccountCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemCardBinding = run {
            var id = R.id.card_body
            val cardBody = ViewBindings.findChildViewById<TextView>(view, R.id.card_body)
            if (cardBody != null) {
                id = R.id.card_container
                val cardContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.card_container)
                if (cardContainer != null) {
                    id = R.id.card_icon
                    val cardIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.card_icon)
                    if (cardIcon != null) {
                        id = R.id.card_title
                        val cardTitle = ViewBindings.findChildViewById<TextView>(view, R.id.card_title)
                        if (cardTitle != null) {
                            // The root is cast before connect_button is looked up, so a root that
                            // is not a CardView throws ClassCastException rather than the
                            // missing-view error.
                            val root = view as CardView
                            id = R.id.connect_button
                            val connectButton = ViewBindings.findChildViewById<TextView>(view, R.id.connect_button)
                            if (connectButton != null) {
                                return@run ItemCardBinding(
                                    root, cardBody, cardContainer, cardIcon, cardTitle, root, connectButton
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    inner class ClientMatchRecoveryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Runs ten lookups in a fixed order. badge_container and no_match_title are checked only
         * for presence and are not passed to the binding.
         */
        val binding: ClientMatchRecoveryBinding = run {
            var id = R.id.badge_container
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.badge_container) != null) {
                val root = view as CardView
                id = R.id.change_chewy_account_button
                val changeButton = ViewBindings.findChildViewById<BigButtonView>(view, R.id.change_chewy_account_button)
                if (changeButton != null) {
                    id = R.id.create_chewy_account_button
                    val createButton =
                        ViewBindings.findChildViewById<BigButtonView>(view, R.id.create_chewy_account_button)
                    if (createButton != null) {
                        id = R.id.find_chewy_account_button
                        val findButton =
                            ViewBindings.findChildViewById<BigButtonView>(view, R.id.find_chewy_account_button)
                        if (findButton != null) {
                            id = R.id.match_container
                            val matchContainer =
                                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.match_container)
                            if (matchContainer != null) {
                                id = R.id.match_email
                                val matchEmail = ViewBindings.findChildViewById<TextView>(view, R.id.match_email)
                                if (matchEmail != null) {
                                    id = R.id.match_sub_message
                                    val matchSubMessage =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.match_sub_message)
                                    if (matchSubMessage != null) {
                                        id = R.id.no_match_container
                                        val noMatchContainer =
                                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.no_match_container)
                                        if (noMatchContainer != null) {
                                            id = R.id.no_match_sub_title
                                            val noMatchSubTitle =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.no_match_sub_title)
                                            if (noMatchSubTitle != null) {
                                                id = R.id.no_match_title
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.no_match_title) != null) {
                                                    id = R.id.rx_badge
                                                    val rxBadge =
                                                        ViewBindings.findChildViewById<ImageView>(view, R.id.rx_badge)
                                                    if (rxBadge != null) {
                                                        return@run ClientMatchRecoveryBinding(
                                                            root, changeButton, createButton, findButton,
                                                            matchContainer, matchEmail, matchSubMessage,
                                                            noMatchContainer, noMatchSubTitle, rxBadge
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The message names whichever id was current when a lookup failed, for example
            // rx_badge if every other child exists.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    inner class ClientInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looks up eight children in this order, seven TextViews and one Guideline. The root must
         * be a ConstraintLayout, and it is cast only after all of them are found.
         */
        val binding: ClientInfoBinding = run {
            var id = R.id.address
            val address = ViewBindings.findChildViewById<TextView>(view, R.id.address)
            if (address != null) {
                id = R.id.address_header
                val addressHeader = ViewBindings.findChildViewById<TextView>(view, R.id.address_header)
                if (addressHeader != null) {
                    id = R.id.email
                    val email = ViewBindings.findChildViewById<TextView>(view, R.id.email)
                    if (email != null) {
                        id = R.id.email_header
                        val emailHeader = ViewBindings.findChildViewById<TextView>(view, R.id.email_header)
                        if (emailHeader != null) {
                            id = R.id.guideline
                            val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                            if (guideline != null) {
                                id = R.id.name
                                val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                                if (name != null) {
                                    id = R.id.phone
                                    val phone = ViewBindings.findChildViewById<TextView>(view, R.id.phone)
                                    if (phone != null) {
                                        id = R.id.phone_header
                                        val phoneHeader = ViewBindings.findChildViewById<TextView>(view, R.id.phone_header)
                                        if (phoneHeader != null) {
                                            return@run ClientInfoBinding(
                                                view as ConstraintLayout, address, addressHeader, email,
                                                emailHeader, guideline, name, phone, phoneHeader
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // As with the other holders, the message carries the resource name of the id that was
            // being looked up when the chain stopped.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    inner class GenericHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout root itself is the label, so it is cast to TextView. Any other root type
         * throws ClassCastException when the holder is created.
         */
        val binding = PriceLabelBinding(view as TextView)
    }

    /**
     * Holds the view type constants. Each value must be distinct, because getItemViewType and
     * onCreateViewHolder must agree on them and RecyclerView keeps a separate pool of recycled
     * holders for each value.
     */
    private companion object {

        private const val CONNECT_ACCOUNT_VIEW_TYPE = 1
        private const val SUCCESS_ACCOUNT_VIEW_TYPE = 0

        private const val CLIENT_MATCH_RECOVERY_VIEW_TYPE = 3
        private const val PET_INFO_CARD_VIEW_TYPE = 4
        private const val SAVE_VIEW_TYPE = 5
        private const val PETS_VIEW_HEADER_TYPE = 6
        private const val CUSTOMER_PET_HEADER_TYPE = 7
        private const val CLIENT_INFO_VIEW_TYPE = 8

        private const val ADD_PET_VIEW_TYPE = 9

        private const val NO_PETS_VIEW_TYPE = 10

        /**
         * GENERIC_HEADER_VIEW_TYPE uses 2, which fills the gap so the eleven constants take the
         * values 0 through 10 without collisions.
         */
        private const val GENERIC_HEADER_VIEW_TYPE = 2
    }
}
