/*
 * Maps a sign-in flag to repository work. True returns the practice repository's refresh, and
 * false returns its clear, both reached through the PracticeUseCase field.
 */
package app.practice

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class SignedInMapper(private val practice: PracticeUseCase) : Function<Boolean, CompletableSource> {

    override fun apply(isSignedIn: Boolean): CompletableSource {
        return if (isSignedIn) {
            practice.practiceRepository.refresh()
        } else practice.practiceRepository.clear()
    }
}
