/*
 * Declares a source that exposes a stream of SigCode lists and a Completable sync.
 */
package pet.source

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import ei.a_2
import ei.e
import sigcode.SigCode

interface PetDataSource {

    fun observeItems(): Flowable<List<SigCode>>

    fun sync(): Completable
}
