/*
 * Exposes UserDetails.map as a function from a response reader to UserDetails.
 */
package app.draftorder2

import app.order.UserDetails

val UserMapper2: (e1.l_2) -> UserDetails =
    { reader -> UserDetails.map(reader) }
