package base

import android.content.Context
import app.base.getActivityComponent
import app.di3.AppComponent

/**
 * The component screens inject themselves from (Injector.appComponent(context)): the activity's
 * component.
 */
object Injector {
    fun appComponent(context: Context): AppComponent = context.getActivityComponent()

    /** The same, as the new-prescription review asks for it. */
    fun get(context: Context): AppComponent = context.getActivityComponent()
}
