package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The main-thread scheduler the compound form observes its sig codes on. */
object UiSchedulers {
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
