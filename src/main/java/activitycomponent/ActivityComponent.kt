/*
 * Satisfies AppComponent by delegation: each getter except getMainActivity returns whatever the
 * wrapped ApplicationComponent returns. getMainActivity instead reads the activity from the
 * MainActivityHolder. This class creates and stores nothing beyond its two constructor references.
 */
package activitycomponent

import app.di.MainActivityHolder
import app.di3.AppComponent
import app.di3.ApplicationComponent

/**
 * The activity's component: the application's objects plus the activity that MainActivityHolder
 * holds. MainActivity publishes it under "SYSTEM_SERVICE_ACTIVITY_COMPONENT".
 */
class ActivityComponent(
    private val mainModule: MainActivityHolder,
    private val applicationComponent: ApplicationComponent
) : AppComponent {
    /**
     * Each forwarding getter hands back the application component's result unchanged, so whether
     * an object is shared or new is decided there.
     */
    override fun getNetworkService() = applicationComponent.getNetworkService()
    override fun getLocalStorage() = applicationComponent.getLocalStorage()
    override fun getSessionRepository() = applicationComponent.getSessionRepository()
    override fun getPetRepository() = applicationComponent.getPetRepository()
    override fun getAppointmentRepository() = applicationComponent.getAppointmentRepository()
    override fun getOrderRepository() = applicationComponent.getOrderRepository()
    override fun getAnalytics() = applicationComponent.getAnalytics()
    override fun getCartRepository() = applicationComponent.getCartRepository()
    override fun getPreferences() = applicationComponent.getPreferences()
    override fun getDatabase() = applicationComponent.getDatabase()
    override fun getNotificationManager() = applicationComponent.getNotificationManager()
    override fun getPetManager() = applicationComponent.getPetManager()
    /**
     * The activity is read from the holder on every call; this component keeps no reference to the
     * activity itself.
     */
    override fun getMainActivity() = mainModule.mainActivity
}
