/*
 * Tells DiffUtil how rows of several lists relate, so one callback serves every list kind chosen
 * by the type number. Item identity uses plain equals for every type, with casts to
 * ClientProfileItem when type is 1. Content sameness compares one key per row class, such as an
 * id, a title or a formatted address. Mismatched row classes at the same positions count as
 * changed contents. Both list sizes come straight from the lists given at construction.
 */
package app.clients

import androidx.recyclerview.widget.DiffUtil
import u4.ClientProfileAdapterItem as ClientProfileItem
import app.filters.PetsFiltersAdapter
import app.pet2.PetSummary
import app.prescription.model.PrescriptionItem
import com.priberix.domain.order.dto.summary.VariantSummary
import com.priberix.domain.user.dto.details.StaffDetails
import app.staff.UserSummary
import data.catalog.ProductVariantSummary
import productsearch.ProductSearchAdapter

// `type` selects which kind of list is diffed; each value compares its own item types.
class ClientsDiffCallback(private val oldList: List<Any?>, private val newList: List<Any?>, private val type: Int) : DiffUtil.Callback() {
    /** Lists compared item by item with equals: the client search's rows, the vet sheet's. */
    constructor(oldList: List<Any?>, newList: List<Any?>) : this(oldList, newList, 0)

    /**
     * For type 1 both rows are cast first, so a row that is not a ClientProfileItem throws
     * ClassCastException; other types use equals, which treats two nulls as the same.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (type) {
        1 -> {
            val oldItem = oldList[oldItemPosition] as ClientProfileItem
            val newItem = newList[newItemPosition] as ClientProfileItem

            oldItem == newItem
        }

        else -> {
            oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Contents match only when both rows have the expected class and the compared key matches;
     * nulls and mixed classes yield false.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when (type) {
            // Same id means unchanged, so a new name or email under the same id is not redrawn.
            0 -> {
                oldItem is UserSummary && newItem is UserSummary && oldItem.id == newItem.id
            }
            1 -> {
                // PIMS error rows compare only the user id.
                if (oldItem is ClientProfileItem.PimsErrors && newItem is ClientProfileItem.PimsErrors) {
                    oldItem.userDetails.id == newItem.userDetails.id
                } else if (oldItem is ClientProfileItem.ClientInfo && newItem is ClientProfileItem.ClientInfo) {
                    // Client info is redrawn when the full name, the email or the default shipment
                    // address phone changes; a missing address gives a null phone on both sides,
                    // which counts as equal.
                    oldItem.userDetails.getFullName() == newItem.userDetails.getFullName() &&
                            oldItem.userDetails.email == newItem.userDetails.email &&
                            oldItem.userDetails.defaultShipmentAddress?.phone == newItem.userDetails.defaultShipmentAddress?.phone
                } else if (oldItem is ClientProfileItem.PetInfo && newItem is ClientProfileItem.PetInfo) {
                    oldItem.petDetails.petSummary.id == newItem.petDetails.petSummary.id
                } else if (oldItem is ClientProfileItem.AddressInfo && newItem is ClientProfileItem.AddressInfo) {
                    oldItem.formattedAddress == newItem.formattedAddress
                } else if (oldItem is ClientProfileItem.MiveliaInfo && newItem is ClientProfileItem.MiveliaInfo) {
                    oldItem.miveliaType.id == newItem.miveliaType.id
                } else if ((oldItem is ClientProfileItem.AddPetButton && newItem is ClientProfileItem.AddPetButton)
                        || (oldItem is ClientProfileItem.PetsInfoHeader && newItem is ClientProfileItem.PetsInfoHeader)
                        || (oldItem is ClientProfileItem.PimsBanner && newItem is ClientProfileItem.PimsBanner)
                        || (oldItem is ClientProfileItem.MiveliaHeader && newItem is ClientProfileItem.MiveliaHeader)
                ) {
                    // Header, banner and button rows have nothing compared here, so any two of the
                    // same class count as unchanged.
                    true
                } else {
                    // Rows of different ClientProfileItem classes, or of classes not listed above,
                    // are always changed.
                    false
                }
            }
            2 -> {
                oldItem is PetSummary && newItem is PetSummary && oldItem.id == newItem.id
            }
            // Titles compare by text and pet kinds by kind; any other pairing is changed.
            3 -> when {
                oldItem is PetsFiltersAdapter.Title && newItem is PetsFiltersAdapter.Title -> {
                    oldItem.title == newItem.title
                }
                oldItem is PetsFiltersAdapter.PetKind && newItem is PetsFiltersAdapter.PetKind -> {
                    oldItem.kind == newItem.kind
                }
                else -> {
                    false
                }
            }
            // Branches on the old row's class, so a VariantSummary replaced by a
            // ProductVariantSummary yields false.
            4 -> when (oldItem) {
                is VariantSummary -> {
                    newItem is VariantSummary && oldItem.variantId == newItem.variantId
                }
                is ProductVariantSummary -> {
                    newItem is ProductVariantSummary && oldItem.id == newItem.id
                }
                else -> {
                    // The all-products row has no key, so two of them are always unchanged.
                    oldItem is ProductSearchAdapter.AllProductsItem && newItem is ProductSearchAdapter.AllProductsItem
                }
            }
            // Type 5 compares prescriptions by id; any other number, including negative ones,
            // falls to staff details compared by id.
            5 -> oldItem is PrescriptionItem && newItem is PrescriptionItem && oldItem.id == newItem.id
            else -> oldItem is StaffDetails && newItem is StaffDetails && oldItem.id == newItem.id
        }
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
