package base

import android.content.Context
import app.di3.AppComponent

/**
 * getActivityComponent as an extension of the context, for the screens importing
 * base.getActivityComponent that call context.getActivityComponent().
 */
fun Context.getActivityComponent(): AppComponent = getActivityComponent(this)
