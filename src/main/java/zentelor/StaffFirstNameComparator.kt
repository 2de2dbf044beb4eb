/*
 * Orders staff by first name, using the natural ordering of the field.
 */
package zentelor

import com.priberix.domain.user.dto.details.StaffDetails

internal object StaffFirstNameComparator : Comparator<StaffDetails> {
    override fun compare(o1: StaffDetails, o2: StaffDetails): Int =
        compareValues(o1.firstName, o2.firstName)
}
