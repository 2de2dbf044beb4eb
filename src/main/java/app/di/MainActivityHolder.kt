/*
 * Wraps a MainActivity reference so it can be handed around as a single dependency.
 */
package app.di

import com.priberix.chewyforvets.ui.main.MainActivity

class MainActivityHolder (
    val mainActivity: MainActivity
)
