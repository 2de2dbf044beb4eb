package base

import android.content.Context
import app.base.getActivityComponent
import app.di3.AppComponent

/** The activity's component, as the compounding reasons' screen and the e-mail search look it up. */
object ComponentLocator {
    fun get(context: Context): AppComponent = context.getActivityComponent()
}
