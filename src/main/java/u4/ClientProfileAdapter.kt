/*
 * Shows a client profile as one RecyclerView list of mixed rows: a PIMS banner, PIMS errors,
 * client contact details, a pets header, pet cards, an add-pet button, an address and Mivelia
 * entries. The caller assigns items, a list of ClientProfileAdapterItem. getItemViewType maps each
 * item's subclass to an int constant, and onCreateViewHolder turns that constant into a layout and
 * holder class. onBindViewHolder then picks its branch by holder class and casts the item at the
 * same position back to the matching subclass. These three mappings must stay in step, or that
 * cast throws.
 */
package u4

import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.variant.ProductThumbnailView
import app.zip.DateFormatter
import extensions.setVisible as setVisibleOrGone
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.priberix.chewyforvets.ui.main.views.clients.PimsErrorsView
import viewholder.AddressViewHolder
import viewholder.MiveliaViewHolder
import viewholder.CancelClickListener
import viewholder.ClientInfoViewHolder
import viewholder.EmptyStateViewHolder
import viewholder.ErrorViewHolder
import viewholder.ItemViewHolder
import viewholder.LoadingViewHolder
import viewholder.PlaceholderViewHolder
import viewholder.PrimaryClickListener
import viewholder.QuaternaryClickListener
import viewholder.ReorderClickListener
import viewholder.SecondaryClickListener
import viewholder.TertiaryClickListener
import java.util.Locale

class ClientProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids, one per ClientProfileAdapterItem subclass; they are only compared for
     * equality, so any distinct values work, and they are the only thing that tells PimsBanner and
     * MiveliaHeader apart, since both use PlaceholderViewHolder.
     */
    private companion object {
        const val PimsBanner = 0
        const val PimsErrors = 1
        const val ClientInfo = 2
        const val PetsInfoHeader = 3
        const val PetInfo = 4
        const val AddPetButton = 5
        const val AddressInfo = 6
        const val MiveliaHeader = 7
        const val MiveliaInfo = 8

    }
    /**
     * Rows in display order. Assigning this does not notify the adapter, so the caller must call
     * notifyDataSetChanged or a finer notify method afterwards, or RecyclerView keeps working from
     * the old count and rows.
     */
    var items: List<ClientProfileAdapterItem> = emptyList()

    /**
     * The when is exhaustive over the sealed class, so a new subclass fails to compile here until
     * it gets a view type, which then also needs a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is ClientProfileAdapterItem.PimsBanner -> PimsBanner
            is ClientProfileAdapterItem.PimsErrors -> PimsErrors
            is ClientProfileAdapterItem.ClientInfo -> ClientInfo
            is ClientProfileAdapterItem.PetsInfoHeader -> PetsInfoHeader
            is ClientProfileAdapterItem.PetInfo -> PetInfo
            is ClientProfileAdapterItem.AddPetButton -> AddPetButton
            is ClientProfileAdapterItem.AddressInfo -> AddressInfo
            is ClientProfileAdapterItem.MiveliaHeader -> MiveliaHeader
            is ClientProfileAdapterItem.MiveliaInfo -> MiveliaInfo
        }
    }

    /**
     * Rows held by PlaceholderViewHolder or EmptyStateViewHolder (PimsBanner, MiveliaHeader,
     * PetsInfoHeader) match no branch and show their inflated layout as is. Branches whose output
     * depends on the data, like ClientInfo and MiveliaInfo, set both the present and absent cases
     * because holders are recycled between rows of the same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ErrorViewHolder -> {
                val item = items[position] as ClientProfileAdapterItem.PimsErrors
                // The root of pims_errors_view_item must be a PimsErrorsView for this cast to
                // succeed.
                PimsErrorsView.showErrors(holder.itemView as PimsErrorsView, item.userDetails)
            }

            is ClientInfoViewHolder -> {
                val item = items[position] as ClientProfileAdapterItem.ClientInfo
                with(holder.binding) {
                    discount.text = item.userDetails.fullName
                    label.setVisibleOrGone(item.userDetails.active, View.GONE)
                    note.text = item.userDetails.email
                    note.setOnClickListener(CancelClickListener(item))

                    // The phone comes from the default shipment address, so a client with no such
                    // address, or a null phone on it, gets the no-phone branch.
                    var phoneNum: String? = item.userDetails.defaultShipmentAddress?.phone
                    if (phoneNum != null) {
                        // Format the number
                        val formatterNum = PhoneNumberUtils.formatNumber(phoneNum, Locale.US.country)
                        footer.text = formatterNum
                        footer.setOnClickListener(ReorderClickListener(item))
                        separatorTwo.setVisibleOrGone(true, View.GONE)
                        divider.setVisibleOrGone(true, View.GONE)
                    } else {
                        // Cleared explicitly because a recycled holder may still carry the
                        // previous client's number and click listener.
                        footer.text = ""
                        footer.setOnClickListener(null)
                        separatorTwo.setVisibleOrGone(false, View.GONE)
                        divider.setVisibleOrGone(false, View.GONE)

                    }
                }
            }

            is LoadingViewHolder -> {
                // PetInfo rows get a LoadingViewHolder in onCreateViewHolder; the root of
                // pet_card_view_item must be a PetCard for this cast.
                val item = items[position] as ClientProfileAdapterItem.PetInfo
                val petCard = holder.itemView as PetCard
                petCard.bindPet(item.petDetails, item.onClickListener, position)
            }

            is ItemViewHolder -> {
                val item = items[position] as ClientProfileAdapterItem.AddPetButton
                holder.itemView.setOnClickListener(PrimaryClickListener(item))
            }

            is AddressViewHolder -> {
                val item = items[position] as ClientProfileAdapterItem.AddressInfo
                // A null formattedAddress leaves tax empty; the click target is divider, not the
                // whole row.
                holder.binding.tax.text = item.formattedAddress
                holder.binding.divider.setOnClickListener(
                    SecondaryClickListener(
                        item
                    )
                )
            }

            is MiveliaViewHolder -> {
                val item = items[position] as ClientProfileAdapterItem.MiveliaInfo
                val context = holder.itemView.context
                val miveliaType = item.miveliaType

                holder.binding.run {
                    value.text = context.getString(R.string.mivelia_number_suffix, miveliaType.displayId.toString())

                    label.setVisibleOrGone(miveliaType.active, View.GONE)

                    note.setVisibleOrGone(miveliaType.recurringDate != null, View.GONE)
                    // Text is set even when recurringDate is null, giving the format a null
                    // argument, but note is then GONE, so that text is not seen.
                    note.text = context.getString(R.string.mivelia_recurring_date_suffix, miveliaType.recurringDate?.let { DateFormatter.formatDate(it, 3) })

                    footer.setVisibleOrGone(miveliaType.frequency != null, View.GONE)
                    miveliaType.frequency?.let {
                        // frequency is turned into an int both to pick the plural form and to fill
                        // in the number, so a frequency of 2 selects the plural form for 2 and
                        // shows 2.
                        val formattedQuantity = context.resources.getQuantityString(R.plurals.every_number_of_weeks, it.toInt(), it.toInt())
                        footer.text = formattedQuantity
                    }

                    total.setOnClickListener(TertiaryClickListener(item))
                    tax.setOnClickListener(QuaternaryClickListener(item))

                    // Worked cases: five URLs give numImages 5 and hasMoreImages true; an empty
                    // but non-null list gives hasImages true with an empty container; null gives
                    // hasImages false and no thumbnails.
                    val productImageUrls = miveliaType.productImageUrls
                    val numImages = productImageUrls?.size ?: 0
                    val hasImages = productImageUrls != null
                    val hasMoreImages = numImages > 3
                    // Cleared first because a recycled holder may still hold thumbnails from an
                    // earlier row; without this they would pile up on every bind.
                    itemsContainer.removeAllViews()
                    itemsContainer.setVisibleOrGone(hasImages, View.GONE)

                    // Every URL gets a thumbnail, including those past the third; the extra count
                    // only appears in discount.
                    productImageUrls?.forEach { imageUrl ->
                        val productThumbnail = ProductThumbnailView(context)
                        productThumbnail.setProductUrl(imageUrl)
                        itemsContainer.addView(productThumbnail)
                    }

                    if (productImageUrls != null && hasMoreImages) {
                        // With five URLs this asks for the more_items plural with 5 - 3 = 2 as
                        // both the quantity and the shown value.
                        discount.text = context.resources.getQuantityString(R.plurals.more_items, productImageUrls.size - 3, productImageUrls.size - 3)
                    }
                    discount.setVisibleOrGone(hasMoreImages, View.GONE)

                    // Hide all but loading spinner when busy
                    val isBusy = item.inProgress
                    // This block runs last, so it overrides the visibility set above. INVISIBLE
                    // keeps each view's space, so the row keeps its size while busy.
                    // label, note, footer, itemsContainer and discount stay GONE when they have
                    // nothing to show.
                    divider.visibility = if (isBusy) View.INVISIBLE else View.VISIBLE
                    value.visibility = if (isBusy) View.INVISIBLE else View.VISIBLE
                    label.visibility = if (!miveliaType.active) View.GONE else if (isBusy) View.INVISIBLE else View.VISIBLE
                    note.visibility = if (miveliaType.recurringDate == null) View.GONE else if (isBusy) View.INVISIBLE else View.VISIBLE
                    footer.visibility = if (miveliaType.frequency == null) View.GONE else if (isBusy) View.INVISIBLE else View.VISIBLE
                    itemsContainer.visibility = if (!hasImages) View.GONE else if (isBusy) View.INVISIBLE else View.VISIBLE
                    discount.visibility = if (!hasMoreImages) View.GONE else if (isBusy) View.INVISIBLE else View.VISIBLE
                    separatorOne.visibility = if (isBusy) View.INVISIBLE else View.VISIBLE
                    separatorTwo.visibility = if (isBusy) View.INVISIBLE else View.VISIBLE
                    total.visibility = if (isBusy) View.INVISIBLE else View.VISIBLE
                    tax.visibility = if (isBusy) View.INVISIBLE else View.VISIBLE
                    // separatorThree works the other way round from the rest: shown only while
                    // busy and GONE otherwise.
                    separatorThree.setVisibleOrGone(isBusy, View.GONE)
                }
            }
        }
    }

    /**
     * Maps each view-type constant to its layout and holder class; each layout is inflated with
     * attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PimsBanner -> {
                val inflater = LayoutInflater.from(parent.context)
                // PimsBanner and MiveliaHeader both use PlaceholderViewHolder and differ only in
                // layout and in the second argument, 1 here and 0 for MiveliaHeader.
                PlaceholderViewHolder(
                    inflater.inflate(R.layout.pims_banner_view_item, parent, false),
                    1
                )
            }

            PimsErrors -> {
                val inflater = LayoutInflater.from(parent.context)
                ErrorViewHolder(
                    inflater.inflate(R.layout.pims_errors_view_item, parent, false)
                )
            }

            ClientInfo -> {
                val inflater = LayoutInflater.from(parent.context)
                ClientInfoViewHolder(
                    inflater.inflate(R.layout.client_info_view_item, parent, false)
                )
            }

            PetsInfoHeader -> {
                val inflater = LayoutInflater.from(parent.context)
                EmptyStateViewHolder(
                    inflater.inflate(R.layout.pets_info_header_view_item, parent, false)
                )
            }

            PetInfo -> {
                val inflater = LayoutInflater.from(parent.context)
                LoadingViewHolder(
                    inflater.inflate(R.layout.pet_card_view_item, parent, false)
                )
            }

            MiveliaHeader -> {
                val inflater = LayoutInflater.from(parent.context)
                PlaceholderViewHolder(
                    inflater.inflate(R.layout.mivelia_header_view_item, parent, false),
                    0
                )
            }

            MiveliaInfo -> {
                val inflater = LayoutInflater.from(parent.context)
                MiveliaViewHolder(
                    inflater.inflate(R.layout.mivelia_info_view_item, parent, false)
                )
            }

            AddPetButton -> {
                val inflater = LayoutInflater.from(parent.context)
                ItemViewHolder(
                    inflater.inflate(R.layout.add_pet_button_view_item, parent, false)
                )
            }

            AddressInfo -> {
                val inflater = LayoutInflater.from(parent.context)
                AddressViewHolder(
                    inflater.inflate(R.layout.address_info_view_item, parent, false)
                )
            }

            else -> {
                // Reached only if getItemViewType returns a constant with no branch above.
                throw IllegalStateException("Unknown view type: $viewType")
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
