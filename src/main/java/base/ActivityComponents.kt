package base

import android.content.Context
import app.base.getActivityComponent
import app.di3.AppComponent

/**
 * The activity's component as the screens importing base.getActivityComponent ask for it, with
 * the context passed in; it is context.getActivityComponent().
 */
fun getActivityComponent(context: Context): AppComponent = context.getActivityComponent()

/**
 * The same component in the extension form other screens importing base.getActivityComponent
 * call (requireContext().getActivityComponent()).
 */
@JvmName("activityComponentOf")
fun Context.getActivityComponent(): AppComponent = getActivityComponent(this)
