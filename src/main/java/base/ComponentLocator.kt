package base

import android.content.Context
import app.base.getActivityComponent
import app.di3.AppComponent

/** The activity's component, as the e-mail search looks it up (ComponentLocator.get(context)). */
object ComponentLocator {
    fun get(context: Context): AppComponent = context.getActivityComponent()
}
