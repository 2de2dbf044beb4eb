package activitycomponent

import app.di.MainActivityHolder
import app.di3.ApplicationComponent

/**
 * The activity's component: the application's objects plus the activity that MainActivityHolder
 * holds. MainActivity publishes it under "SYSTEM_SERVICE_ACTIVITY_COMPONENT".
 */
class ActivityComponent(
    private val mainModule: MainActivityHolder,
    private val applicationComponent: ApplicationComponent
) {
    fun getMainActivity() = mainModule.mainActivity
}
