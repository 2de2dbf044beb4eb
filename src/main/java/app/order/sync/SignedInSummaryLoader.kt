/*
 * Gates a category fetch on a Boolean. When t is true, orderRepository.fetchCategories is read
 * through the owner facade and mapped by CategoriesStateMapper, and CompoundReasonsState.Idle is
 * passed to the chain's last call.
 */
package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.state.CompoundReasonsState
import mapping.CategoriesStateMapper
import ei.*

class SignedInSummaryLoader<T, R>(
    val owner: OrderFacade
) : hi.f_2<Boolean, ei.e<out CompoundReasonsState>> {
    override fun c(t: Boolean): ei.e<out CompoundReasonsState> {
        return if (t) ni.y_2(owner.orderRepository.fetchCategories().h(), CategoriesStateMapper)
            .F(CompoundReasonsState.Idle) else ni.z_2.h as ei.e<CompoundReasonsState>
    }
}
