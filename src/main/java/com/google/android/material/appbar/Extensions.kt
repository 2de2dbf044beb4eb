// R8 name of AppBarLayout's setExpanded (c), handing on to the public member.
package com.google.android.material.appbar

/** setExpanded */
fun AppBarLayout.c(expanded: Boolean) = setExpanded(expanded)
