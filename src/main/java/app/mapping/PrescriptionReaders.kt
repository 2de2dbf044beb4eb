package app.mapping

import allergy2.AllergyData
import app.condition.PreExistingConditionData
import app.data.PrescriptionSummaryData
import app.draft.ops.ProductReplacementReason
import app.input.ApprovalRequestStatus
import app.input.CompoundingReason
import app.medication2.CurrentMedicationData
import app.order.PrescriptionDetails
import app.order.PrescriptionSummary
import app.pet.kind.PetKind
import app.pet.model.PetDetailsData
import app.pet.model.PetSummaryData
import app.support.AppHelpers
import breed2.BreedData
import data.prescription.ApprovalStatus
import util.ViewUtils

// Readers for the prescription fragments, shared by the prescription response mappers.

/**
 * AppHelpers.parseProtocolIndependentUrl under the name the readers call: a protocol-relative
 * address ("//host/path") is given the https scheme; a missing address stays missing.
 */
fun toResourceUrl(url: String?): String? = url?.let { AppHelpers.parseProtocolIndependentUrl(it) }

/** AppHelpers.toRxApprovalStatusData under the name the readers call. */
fun toApprovalStatus(status: ApprovalRequestStatus): ApprovalStatus = AppHelpers.toRxApprovalStatusData(status)

/**
 * The pet's summary, when the prescription's pet carries its summary fragment.
 */
fun toPetSummaryData(pet: PrescriptionDetails.Pet): PetSummaryData? =
    pet.fragments.prescriptionPetDetails.fragments?.prescriptionPetSummary?.let { summary ->
        PetSummaryData(
            id = summary.id,
            active = null,
            name = summary.name,
            kind = PetKind(summary.kind.id, summary.kind.name, null),
            breed = BreedData(summary.breed.id, summary.breed.name),
            weight = summary.weight,
            telroTia = null,
            telroTiaId = null
        )
    }

fun toPetDetailsData(pet: PrescriptionDetails.Pet): PetDetailsData {
    val details = pet.fragments.prescriptionPetDetails
    val summary = toPetSummaryData(pet)
    return PetDetailsData(
        petSummaryData = summary,
        rxSummaryData = null,
        birthday = details.birthday,
        gender = details.gender?.let { ViewUtils.toGender(it) },
        altered = details.altered,
        weight = summary?.weight,
        breed = summary?.breed,
        preExistingConditions = details.preexistingConditions?.map { PreExistingConditionData(it.name ?: "", it.id) },
        allergies = details.allergies?.map { AllergyData(it.name ?: "", it.id) },
        currentMedications = details.currentMedications?.map { CurrentMedicationData(it.name ?: "", it.id) }
    )
}

/**
 * The list row of a prescription: the client's full name, the pet's name and kind, the vet's name
 * and the item's thumbnail. PrescriptionSummaryData holds the kind in compoundState and the vet's
 * name in status.
 */
fun PrescriptionSummary.toPrescriptionSummaryData(): PrescriptionSummaryData? = submitted?.let { submittedAt ->
    PrescriptionSummaryData(
        id = id,
        number = number,
        clientName = "${client.firstName} ${client.lastName}",
        petName = pet.fragments.prescriptionPetSummary.name,
        compoundState = pet.fragments.prescriptionPetSummary.kind.name,
        status = vetDisplayName,
        approvalStatus = toApprovalStatus(status),
        submitted = submittedAt,
        imageUrl = toResourceUrl(item.thumbnailImageUrl)
    )
}

fun CompoundingReason.toCompoundingReason(): ProductReplacementReason = when (this) {
    CompoundingReason.ALLERGY_OR_INTOLERANCE_SUSPECTED -> ProductReplacementReason.ALLERGY_OR_INTOLERANCE_SUSPECTED
    CompoundingReason.APPROVED_PRODUCT_SHORTAGE -> ProductReplacementReason.APPROVED_PRODUCT_SHORTAGE
    CompoundingReason.DOSAGE_FORM -> ProductReplacementReason.DOSAGE_FORM
    CompoundingReason.FLAVOR -> ProductReplacementReason.FLAVOR
    CompoundingReason.NO_APPROVED_PRODUCT -> ProductReplacementReason.NO_APPROVED_PRODUCT
    CompoundingReason.STRENGTH -> ProductReplacementReason.STRENGTH
    else -> ProductReplacementReason.UNKNOWN
}

/**
 * A list row under the names the prescription list mapper uses.
 */
fun PrescriptionSummaryData(
    id: String,
    orderNum: String?,
    clientName: String,
    patientName: String,
    species: String?,
    vetName: String?,
    status: ApprovalStatus?,
    submitted: java.util.Date,
    imageUrl: String?
) = PrescriptionSummaryData(id, orderNum, clientName, patientName, species, vetName, status, submitted, imageUrl)

/**
 * One page of prescription rows and the cursor after it.
 */
fun PrescriptionsCountableData(edges: List<PrescriptionSummaryData>, endCursor: String?, hasNextPage: Boolean) =
    app.data.PrescriptionsCountableData(prescriptions = edges, cursor = endCursor, hasNextPage = hasNextPage)

/**
 * A created prescription under the names the prescription create mappers use: qty is the
 * quantity, sig the usage instructions, instructions the notes to the pharmacist and expiration
 * the expiration date.
 */
fun PrescriptionData(
    id: String,
    qty: Int,
    refills: Int,
    unlimitedRefills: Boolean,
    sig: String,
    instructions: String?,
    expiration: java.util.Date?,
    variantSummaryData: app.data.VariantSummaryData?
) = data.prescription.PrescriptionData(
    id = id,
    quantity = qty,
    refills = refills,
    unlimitedRefills = unlimitedRefills,
    usageInstructions = sig,
    notesToPharmacist = instructions,
    expirationDate = expiration,
    variantSummaryData = variantSummaryData
)

/**
 * A product variant under the names the product search mapper uses: price is the clinic price,
 * thumbnail the image and labelActive whether the product is published.
 */
fun VariantSummaryData(
    id: String,
    sku: String,
    name: String,
    price: money.MoneyData?,
    thumbnail: String?,
    labelActive: Boolean
) = app.data.VariantSummaryData(id, sku, name, price, thumbnail, labelActive)
