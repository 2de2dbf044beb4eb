package account

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class ReadyStateMapper(
    val source: AccountRepository
) : Function<Boolean, CompletableSource> {
    /**
     * The flag is ignored, so refreshAll runs for both true and false.
     */
    override fun apply(ready: Boolean): CompletableSource {
        return source.userRepository.refreshAll()
    }
}
