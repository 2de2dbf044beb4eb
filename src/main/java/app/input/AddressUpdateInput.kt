package app.input

import app.adapter.i_2
import app.adapter.j_2

/**
 * Every field defaults to i_2(null, false) except country, which defaults to i_2("US", true).
 */
data class AddressUpdateInput(
    val firstName: i_2<String> = i_2(null, false),
    val lastName: i_2<String> = i_2(null, false),
    val companyName: i_2<String> = i_2(null, false),
    val streetAddress1: i_2<String> = i_2(null, false),
    val streetAddress2: i_2<String> = i_2(null, false),
    val city: i_2<String> = i_2(null, false),
    val cityArea: i_2<String> = i_2(null, false),
    val postalCode: i_2<String> = i_2(null, false),
    val country: i_2<String?> = i_2("US", true),
    val countryArea: i_2<String?> = i_2(null, false),
    val phone: i_2<String?> = i_2(null, false),
    val pimId: i_2<String?> = i_2(null, false),
    val chewyId: i_2<String?> = i_2(null, false),
    val setAsDefaultShipping: i_2<Boolean?> = i_2(null, false),
) : j_2
