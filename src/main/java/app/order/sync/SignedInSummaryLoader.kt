package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.state.CompoundReasonsState
import mapping.CategoriesStateMapper
import ei.*

class SignedInSummaryLoader<T, R>(
    val owner: OrderFacade
) : Function<Boolean, Flowable<out CompoundReasonsState>> {
    /**
     * The categories request is made only when t is true. Otherwise ni.z_2.h is returned.
     */
    override fun apply(t: Boolean): Flowable<out CompoundReasonsState> {
        return if (t) owner.orderRepository.fetchCategories().toFlowable().map(CategoriesStateMapper)
            .startWithItem(CompoundReasonsState.Idle) else Flowable.never()
    }
}
