package rxreview

import account.AccountRepository
import app.order.sync.OrderFacade
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import com.priberix.domain.user.dto.details.StaffDetails

/**
 * The review's presenter (app.rx.PrescriptionViewModel) and state under the names the screen
 * uses.
 */
typealias ReviewState = app.rx.RxReviewViewModel
typealias RxReviewFragmentPresenter = app.rx.PrescriptionViewModel

/** The lines the new-prescription list sent to the review. */
class RxReviewModule(val newPrescriptions: ArrayList<Pair<DraftOrderLine, VariantSummary>>?)

/** Builds the review's presenter. */
class RxReviewPresenterProvider(
    private val module: RxReviewModule,
    private val vetRepository: AccountRepository,
    private val prescriptionRepository: OrderFacade
) : () -> RxReviewFragmentPresenter {
    override fun invoke() = RxReviewFragmentPresenter(module.newPrescriptions, vetRepository, prescriptionRepository)
}

/** Vets by name. */
class VetComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = name(a).compareTo(name(b), ignoreCase = true)

    private fun name(vet: Any) = (vet as? StaffDetails)?.fullName.orEmpty()
}
