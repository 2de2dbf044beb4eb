package app.base

import android.annotation.SuppressLint
import android.content.Context
import app.di3.AppComponent
import app.di3.AppServiceComponent

/**
 * The !! throws if the context returns nothing for this service name.
 */
/** The same, with the context passed in, as the order flow's screens ask for it. */
@JvmName("activityComponentOf")
fun getActivityComponent(context: Context) = context.getActivityComponent()

@SuppressLint("WrongConstant")
fun Context.getActivityComponent() =
    getSystemService("SYSTEM_SERVICE_ACTIVITY_COMPONENT")!! as AppComponent

/**
 * Looked up through applicationContext so any context can reach the app-wide component.
 */
@SuppressLint("WrongConstant")
fun Context.getApplicationComponent() =
    applicationContext.getSystemService("SYSTEM_SERVICE_APPLICATION_COMPONENT")!! as AppServiceComponent

/** The activity component, as the order flow's e-mail step asks for it. */
object Components {
    fun appComponent(context: Context): AppComponent = context.getActivityComponent()
}
