/*
 * Exposes the activity's AppComponent under other member names. Each property calls its component
 * getter again on every read, and that getter, not the property's name, decides what comes back.
 */
package base

import android.content.Context
import app.base.getActivityComponent
import app.di3.AppComponent

/**
 * The activity's component under the member names the new-prescription overview reads.
 */
class RootComponent(private val component: AppComponent) {
    val orderFacade get() = component.getNotificationManager()
    val preferences get() = component.getAnalytics()
    val sessionManager get() = component.getAppointmentRepository()
    val accountRepository get() = component.getOrderRepository()
    val practiceUseCase get() = component.getCartRepository()
    val eventDispatcher get() = component.getPreferences()
    val mainActivity get() = component.getMainActivity()
}

/**
 * Builds a fresh wrapper on each access.
 */
val Context.rootComponent: RootComponent get() = RootComponent(getActivityComponent())
