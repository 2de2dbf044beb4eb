package app.input

import app.adapter.i_2
import app.adapter.j_2

/**
 * All three filters are optional and nullable.
 */
data class UserFilterBy(
    val isActive: i_2<Boolean?> = i_2(null, false),
    val isVet: i_2<Boolean?> = i_2(null, false),
    val isVetVerified: i_2<Boolean?> = i_2(null, false),
) : j_2
