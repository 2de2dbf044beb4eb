package app.practice

import hi.f_2

class SignedInMapper(private val practice: PracticeUseCase) : f_2<Boolean, Any> {

    /**
     * Signed in refreshes the practice data and signed out clears it. The result is whatever that
     * call returns.
     */
    override fun c(isSignedIn: Boolean): Any {
        return if (isSignedIn) {
            practice.practiceRepository.refresh()
        } else practice.practiceRepository.clear()
    }
}
