package base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.CancelFlowFragment
import app.base.getActivityComponent
import app.di3.AppComponent
import com.priberix.chewyforvets.ui.main.MainActivity
import events.EventProcessor
import io.reactivex.rxjava3.core.Flowable
import mvi.MviIntent

/**
 * The activity's component, as the new-prescription screens ask for it.
 */
fun appComponent(context: Context): AppComponent = context.getActivityComponent()

/**
 * A create-flow screen whose presenter reads the view's intents(): the subscriptions made while
 * the screen is started end when it stops; exitEvents() emits when the screen stops for good (it
 * is popped); the managers are set by the screen from the component.
 */
abstract class PresenterFragment : CancelFlowFragment() {
    lateinit var analytics: Any
    lateinit var repository: Any
    lateinit var dataStore: Any
    lateinit var orderProcessor: Any
    lateinit var preferencesProvider: Any
    private val exits = EventProcessor<Any>()

    /** Confirmed cancels of the create flow (the cancel dialog's yes). */
    val cancelConfirmedEvents get() = cancelEvents

    abstract fun intents(): Flowable<MviIntent>

    fun exitEvents(): ei.e<Any> = ei.e.adapt(exits)

    /** Forgets the presenter kept under the key, so the next visit starts afresh. */
    fun removePresenter(key: String) {
        val activity = requireActivity() as MainActivity
        activity.removePresenter(key)
        activity.mviPresenters().remove(key)
    }

    override fun onStop() {
        if (isRemoving) exits.emit(Unit)
        super.onStop()
        disposables.clear()
    }
}

/** Presenters that are not presenter.Presenter, kept for the activity like its presenter store. */
class MviPresenterStore : ViewModel() {
    val presenters = HashMap<String, Any>()
}

fun MainActivity.mviPresenters(): HashMap<String, Any> = ViewModelProvider(this).get(MviPresenterStore::class.java).presenters
