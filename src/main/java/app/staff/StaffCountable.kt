package app.staff

import com.priberix.domain.user.dto.details.StaffDetails

class StaffCountable(
    val cursor: String?,
    val hasNextPage: Boolean,
    staff: List<StaffDetails>?
){
    /** A page without staff holds an empty list, as the approval choice's presenter reads it. */
    val staff: List<StaffDetails> = staff.orEmpty()

    /** The staff, as the review lists them. */
    val items get() = staff.orEmpty()

    override fun toString(): String {
        return "StaffCountable(cursor=$cursor, hasNextPage=$hasNextPage, staff=$staff)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Staff lists compare element by element, so order matters.
        return other is StaffCountable
                && cursor == other.cursor
                && hasNextPage == other.hasNextPage
                && staff == other.staff
    }

    override fun hashCode(): Int {
        // A null cursor or staff hashes to 0, consistent with equals treating two nulls as equal.
        var result = cursor.hashCode()
        result = 31 * result + (if (hasNextPage) 1 else 0)
        result = 31 * result + staff.hashCode()
        return result
    }
}
