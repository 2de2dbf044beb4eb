package app.base

/**
 * Whether back (the toolbar's and the system's) is taken while this screen shows; it is
 * MainActivity's backEnabled flag, as isBackEnabled / setBackEnabled read and write it. A screen
 * turns it off while a request runs.
 */
var BaseFragment.gesturesEnabled: Boolean
    get() = isBackEnabled()
    set(enabled) = setBackEnabled(enabled)
