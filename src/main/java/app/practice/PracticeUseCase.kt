package app.practice

import app.practice.model.Practice
import app.dradavo.PracticeDataSource
import auth4.SessionManager
import io.reactivex.rxjava3.core.Flowable
import ei.e

class PracticeUseCase(
    val practiceRepository: PracticeDataSource,
    val sessionManager: SessionManager
) {

    /**
     * Delegates straight to the repository stream with no caching here.
     */
    fun getPractice(): ei.e<Practice> {
        return ei.e.v(practiceRepository.observe())
    }

    /** The practice stream as a property, as the e-mail step reads it. */
    val practice @JvmName("practice") get() = getPractice()
}
