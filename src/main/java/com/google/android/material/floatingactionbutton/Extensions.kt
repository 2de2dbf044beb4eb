// R8 names of ExtendedFloatingActionButton's extend (e) and shrink (g), handing on to the public members.
package com.google.android.material.floatingactionbutton

/** extend */
fun ExtendedFloatingActionButton.e() = extend()

/** shrink */
fun ExtendedFloatingActionButton.g() = shrink()
