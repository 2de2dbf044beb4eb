// R8 name of Snackbar's show (k), handing on to the public member.
package com.google.android.material.snackbar

/** show */
fun Snackbar.k() = show()
