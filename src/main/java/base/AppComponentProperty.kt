package base

import android.content.Context
import app.di3.AppComponent

/** The activity's component, as the order PIN screen reads it. */
val Context.appComponent: AppComponent get() = getActivityComponent(this)
