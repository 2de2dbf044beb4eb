/*
 * Carries a user's full name and id between Android components as a Parcelable, with both strings
 * written and read in the same order.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class User(val fullName: String, val id: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Both reads assert non-null, so a parcel holding null strings throws here.
         */
        override fun createFromParcel(parcel: Parcel) = User(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
