package pet.source

import ei.a_2
import ei.e
import sigcode.SigCode

interface PetDataSource {

    /**
     * Values are typed as whole lists of SigCode.
     */
    fun observeItems(): e<List<SigCode>>

    fun getCompletion(): a_2
}
