/*
 * Adapts PetSummaryFragment.mapper into a function from an l_2 reader to the fragment.
 */
package app.order

import e1.l_2

object CategoryMapper2 : (l_2) -> PetSummaryFragment {
    override fun invoke(responseReader: l_2): PetSummaryFragment {
        return PetSummaryFragment.mapper.read(responseReader)
    }
}
