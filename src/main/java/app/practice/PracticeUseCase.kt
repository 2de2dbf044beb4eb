package app.practice

import app.practice.model.Practice
import app.dradavo.PracticeDataSource
import auth4.SessionManager
import ei.e

class PracticeUseCase(
    val practiceRepository: PracticeDataSource,
    private val sessionManager: SessionManager
) {

    /**
     * Delegates straight to the repository stream with no caching here.
     */
    fun getPractice(): e<Practice> {
        return practiceRepository.observe()
    }
}
