package account

import hi.f_2

class ReadyStateMapper(
    val source: AccountRepository
) : f_2<Boolean, ei.e<*>> {
    /**
     * The flag is ignored, so load runs for both true and false.
     */
    override fun c(ready: Boolean): ei.e<*> {
        return source.userRepository.load()
    }
}
