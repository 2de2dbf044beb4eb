package app.draftorder.mapping

import app.order.sync.OrderFacade
import auth4.SessionManager
import presenter.Presenter
import sigcode.SigCodeManager

/**
 * Builds the line editor's presenter for the editor's arguments: the session's preferences, the
 * sig codes the component keeps as the prescription repository, and the order facade.
 */
class EditScriptViewModelProvider(
    private val args: EditScriptArgs,
    private val orderFacade: OrderFacade,
    private val prescriptionRepository: SigCodeManager,
    private val sessionManager: SessionManager
) : () -> Presenter<*, *> {
    override fun invoke(): Presenter<*, *> = EditScriptViewModel(
        sessionManager.preferencesManager, prescriptionRepository, orderFacade, args.orderId, args.petId,
        args.draftOrderLine, args.variantSummary, args.isCreateRxFlow, false
    )
}
