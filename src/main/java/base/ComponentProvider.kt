package base

import android.content.Context
import app.di3.AppComponent

/** The activity's component, as the v2 line editor asks for it (ComponentLocator). */
typealias ComponentProvider = ComponentLocator

fun ComponentLocator.getComponent(context: Context): AppComponent = get(context)
