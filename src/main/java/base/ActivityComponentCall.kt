package base

import android.content.Context
import app.di3.AppComponent

/** The activity's component, in the call form the order review uses. */
fun Context.activityComponent(): AppComponent = getActivityComponent(this)

/** The same, read as a property. */
val Context.activityComponent: AppComponent @JvmName("activityComponentProperty") get() = getActivityComponent(this)
