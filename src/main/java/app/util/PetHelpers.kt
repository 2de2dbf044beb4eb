/*
 * Pet helpers: a Luhn checksum test for digit strings and a lookup from an animal type name to its
 * icon drawable.
 */
package app.util

import com.priberix.chewyforvets.R

class PetHelpers {

    companion object PetHelper {

        fun isLuhnValid(number: String): Boolean {
            var total = 0
            // Starting at the last digit, every second digit is added unchanged.
            for (index in number.length - 1 downTo 0 step 2) {
                total += (number[index] - '0')
            }
            // The other digits are doubled, and 9 is taken off any result above 9; for "18", 8 + 2
            // = 10, so the check passes.
            for (index in number.length - 2 downTo 0 step 2) {
                total += ((number[index] - '0') * 2).let { value ->
                    if ( value > 9 ) { value - 9 } else value
                }
            }
            return total % 10 == 0
        }

        fun getAnimalIcon( type: String? ): Int =
            when{
                type.equals( "cat", true ) -> R.drawable.ic_cat
                type.equals( "dog", true ) -> R.drawable.ic_dog
                type.equals( "bird", true ) -> R.drawable.ic_bird
                type.equals( "fish", true ) -> R.drawable.ic_fish
                type.equals( "horse", true ) -> R.drawable.ic_horse
                type.equals( "reptile", true ) -> R.drawable.ic_reptile
                type.equals( "rodents", true ) -> R.drawable.ic_rodents
                else -> R.drawable.ic_unknown_animal
            }
    }
}
