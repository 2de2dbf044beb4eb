/*
 * Runs the mivelia configuration screen. State starts as an empty
 * ConfigureMiveliaFragmentViewModel, and ViewModelReducer applies each incoming value to it.
 * Intents come from two fetchDraftOrders() calls, mapped to OrderIdChangedEvent and
 * DraftOrderChangedEvent. Save clicks combine with stateSubject through SaveRequestCombiner and
 * reach orderManager.scheduleStep, while back clicks use CancelCombiner and reach
 * orderManager.itemStep.
 */
package mivelia.viewmodel

import app.order.sync.OrderFacade
import mivelia.viewmodel.ConfigureMiveliaEvent.BackClickedEvent
import mivelia.viewmodel.ConfigureMiveliaEvent.SaveAndContinueClickedEvent
import ei.e
import ei.i_2
import ek.a_2
import hi.b_2
import hi.f_2
import ni.n
import ni.y_2
import presenter.Presenter

class ConfigureMiveliaViewModel(private val orderManager: OrderFacade) : Presenter<Any, ConfigureMiveliaFragmentViewModel>() {

	/**
	 * orderManager is a constructor property, so it is already assigned when bind() runs here.
	 */
	init {
		bind()
	}

	override fun intents(): e<Any> = e.y(
			orderManager.fetchDraftOrders().q(HasDraftOrderPredicate).x(OrderIdChangedMapper),
			orderManager.fetchDraftOrders().x(DraftOrderChangedMapper))

	override fun initialState(): ConfigureMiveliaFragmentViewModel = ConfigureMiveliaFragmentViewModel()
	override fun reducer(): b_2<ConfigureMiveliaFragmentViewModel, Any, ConfigureMiveliaFragmentViewModel> = ViewModelReducer

	override fun effectTransformer(): i_2<Any, Any> {
		return object : i_2<Any, Any> {
			override fun a(upstream: e<Any>): a_2<Any> {
				return upstream.E(object : f_2<e<Any>, a_2<Any>> {
					override fun c(t: e<Any>): a_2<Any> {
						// Each path pairs a predicate with a mapper that uses !! on the value that
						// predicate checks: NotBlankPredicate with SaveRequestMapper, and
						// OrderIdPresentPredicate with OrderIdRequestMapper.
						return e.B<Any>(
								t,
								y_2(
										n(t.D(SaveAndContinueClickedEvent::class.java).M(stateSubject, SaveRequestCombiner),
												NotBlankPredicate),
										SaveRequestMapper
								).f(orderManager.scheduleStep),
								y_2(
										n(t.D(BackClickedEvent::class.java).M<ConfigureMiveliaFragmentViewModel, ConfigureMiveliaFragmentViewModel>(stateSubject, CancelCombiner),
												OrderIdPresentPredicate),
										OrderIdRequestMapper
								).f(orderManager.itemStep)

						)
					}
				})
			}
		}
	}

}
