package resetpassword

import io.reactivex.rxjava3.functions.BiFunction

// Keeps only the latest state; the init event just triggers the request
object InitCombiner : BiFunction<PasswordEvent.InitEvent, ResetPasswordFragmentViewModel, ResetPasswordFragmentViewModel> {
    /**
     * The event carries no data, so the result is whatever state withLatestFrom supplied.
     */
    override fun apply(
        initEvent: PasswordEvent.InitEvent,
        state: ResetPasswordFragmentViewModel
    ): ResetPasswordFragmentViewModel = state
}
