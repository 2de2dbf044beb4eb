/*
 * Drives one RecyclerView of mixed rows, told apart by the runtime type of each entry in items.
 * getItemViewType turns an entry into a view type, onCreateViewHolder inflates that type's layout,
 * and onBindViewHolder fills it in by checking the entry again. Pet rows and the add-pet row
 * report straight to the constructor's listeners. The account card's two buttons emit on one of
 * four processors, chosen by matchingAccount, and the processors surface as the public click
 * streams.
 */
package pets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountStatus
import app.pet2.PetSummary
import app.pets.card.PetCardViewHolder
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import events.EventProcessor

/**
 * The rows of a new prescription's pet selection: the client's shop-account card, then the pets
 * (a tap picks the pet, the information link opens its details) or the add-pet row. The account
 * card offers connect and change when a shop account has the client's e-mail, find and create
 * when none has.
 */
class PetsAdapter(
    private val petListener: PetCard.OnPetIdClickListener,
    private val infoListener: PetCard.OnPetIdClickListener,
    private val saveButtonListener: () -> Unit,
    private val addPetListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every count, type and bind call; setting it calls no notify method, so the list only
     * redraws if the caller notifies the adapter.
     */
    var items: List<Any> = emptyList()

    /**
     * Each processor backs one public click stream below; bindAccountCard picks which one a tapped
     * button emits to.
     */
    private val emailConnect = EventProcessor<Unit>()
    private val changeAccount = EventProcessor<Unit>()
    private val findAccount = EventProcessor<Unit>()
    private val createAccount = EventProcessor<Unit>()
    val emailConnectClicks: ei.e<Unit> = ei.e.adapt(emailConnect)
    val changeAccountClicks: ei.e<Unit> = ei.e.adapt(changeAccount)
    val findAccountClicks: ei.e<Unit> = ei.e.adapt(findAccount)
    val createAccountClicks: ei.e<Unit> = ei.e.adapt(createAccount)

    /** matchingAccount null: the client is linked (accountEmail) or was just connected (status). */
    data class AccountCard(val matchingAccount: Boolean?, val status: AccountStatus?, val accountEmail: String?)

    object AddPetItem

    /**
     * Any entry that is neither an AccountCard nor a PetSummary, AddPetItem included, gets type 2
     * and shows as the add-pet row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AccountCard -> 0
        is PetSummary -> 1
        else -> 2
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.rx_account_card_view_item, parent, false)) {}
            1 -> PetCardViewHolder(inflater.inflate(R.layout.pets_view_item, parent, false), petListener, infoListener)
            else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.add_pet_button_view_item, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry's type decides the bind, so the cast to PetCardViewHolder holds only while
        // type 1 stays tied to PetSummary; pet rows are always bound as neither selected nor
        // disabled.
        when (val item = items[position]) {
            is PetSummary -> (holder as PetCardViewHolder).bind(item, position, isSelected = false, isDisabled = false)
            is AccountCard -> bindAccountCard(holder.itemView, item)
            else -> holder.itemView.setOnClickListener { addPetListener() }
        }
    }

    /**
     * For example, with matchingAccount false the text is rx_account_no_match, both buttons show
     * find and create, and taps emit on findAccount and createAccount.
     */
    private fun bindAccountCard(view: View, card: AccountCard) {
        val text = view.findViewById<TextView>(R.id.account_text)
        val primary = view.findViewById<Button>(R.id.primary_button)
        val secondary = view.findViewById<Button>(R.id.secondary_button)
        val res = view.resources
        text.text = when (card.matchingAccount) {
            true -> res.getString(R.string.rx_account_match_found)
            false -> res.getString(R.string.rx_account_no_match)
            null -> res.getString(
                if (card.status == AccountStatus.ACCOUNT_CREATED) R.string.rx_account_created else R.string.rx_account_connected,
                card.accountEmail.orEmpty()
            )
        }
        // When matchingAccount is null both buttons are gone; the labels and listeners below still
        // take the non-true branch but cannot be tapped.
        primary.visibility = if (card.matchingAccount == null) View.GONE else View.VISIBLE
        secondary.visibility = primary.visibility
        primary.setText(if (card.matchingAccount == true) R.string.rx_account_connect else R.string.rx_account_find)
        secondary.setText(if (card.matchingAccount == true) R.string.rx_account_change else R.string.rx_account_create)
        // Each bind replaces the listener, and the target follows the card captured at that bind.
        primary.setOnClickListener { (if (card.matchingAccount == true) emailConnect else findAccount).emit(Unit) }
        secondary.setOnClickListener { (if (card.matchingAccount == true) changeAccount else createAccount).emit(Unit) }
    }
}
