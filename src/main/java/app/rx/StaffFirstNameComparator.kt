/*
 * Orders staff by first name, with null names first; non-StaffDetails elements throw
 * ClassCastException.
 */
package app.rx

import com.priberix.domain.user.dto.details.StaffDetails
import java.util.Comparator

class StaffFirstNameComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int =
        compareValues((lhs as StaffDetails).firstName, (rhs as StaffDetails).firstName)
}
