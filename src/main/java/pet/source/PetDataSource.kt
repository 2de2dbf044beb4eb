package pet.source

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import sigcode.SigCode

interface PetDataSource {

    /**
     * Values are typed as whole lists of SigCode.
     */
    fun observeItems(): Flowable<List<SigCode>>

    fun sync(): Completable
}
