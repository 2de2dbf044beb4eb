package base

import android.content.Context
import app.base.getActivityComponent
import app.di3.AppComponent

/**
 * The component screens inject themselves from (AppInjector.component(context)): the activity's
 * component.
 */
object AppInjector {
    fun component(context: Context): AppComponent = context.getActivityComponent()
}
