package base

import android.content.Context
import app.base.getActivityComponent
import app.di3.AppComponent

/**
 * The activity's component as the screens importing base.getActivityComponent ask for it, with
 * the context passed in; it is context.getActivityComponent().
 */
fun getActivityComponent(context: Context): AppComponent = context.getActivityComponent()
