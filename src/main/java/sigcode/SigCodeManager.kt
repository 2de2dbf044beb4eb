package sigcode

import io.reactivex.rxjava3.core.Flowable
import pet.source.PetDataSource

/**
 * The sig codes ("elta ra") offered while writing directions. repository.sync() loads them, and
 * observeEltaRa() follows the loaded list.
 */
class SigCodeManager(val repository: PetDataSource) {

    fun observeEltaRa(): Flowable<List<SigCode>> = repository.observeItems()

    /** observeEltaRa() under the name the line editor's presenter calls. */
    fun getEltaRa(): Flowable<List<SigCode>> = observeEltaRa()
}
