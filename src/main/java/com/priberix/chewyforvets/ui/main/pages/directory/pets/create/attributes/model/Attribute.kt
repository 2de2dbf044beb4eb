/*
 * Holds a named attribute option with an id and a checked flag, and writes it to and reads it back
 * from an Android Parcel.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Attribute(
    val name: String,
    val id: Int,
    val isChecked: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is string, int, int, with isChecked stored as 1 or 0, and createFromParcel must
     * read the fields back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    class AttributeCreator : Parcelable.Creator<Attribute> {
        /**
         * readString()!! throws if the name comes back null, and any nonzero third int reads as
         * checked.
         */
        override fun createFromParcel(source: Parcel) = Attribute(
            source.readString()!!,
            source.readInt(),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<Attribute?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attribute> = AttributeCreator()
    }
}
