package app.prescription.filter

import com.priberix.domain.order.dto.summary.VariantSummary

/** The search screen's state and its error under the names the store and screen use. */
typealias SearchVariantsState = SearchVariantsFragmentViewModel
typealias SearchVariantsFragmentPresenter = PrescriptionOrderStore
typealias SearchError = SearchVariantsError
typealias ShippingOptionError = SearchVariantsError

/** A variant's published flag, read as a call. */
@JvmName("isPublishedVariant")
fun VariantSummary.isPublished(): Boolean = isPublished

/** The draft pet's kind under the name the store reads it by. */
val SearchVariantsEvent.DraftPetKindNameChangedEvent.petKindName get() = kindName
