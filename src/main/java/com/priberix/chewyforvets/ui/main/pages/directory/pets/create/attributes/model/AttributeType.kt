/*
 * Models attribute kinds as an open parcelable base with singleton subtypes for conditions,
 * medications and allergies. Every level writes one int marker of 1, and its creator returns an
 * instance when the marker is nonzero and null when it is 0, so no per-instance data crosses the
 * parcel. Subtype creators return the existing object, which keeps identity comparisons working
 * after unparceling. Which type comes back depends on which CREATOR reads the marker.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class AttributeType : Parcelable {

    /**
     * 0 means the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a presence marker is written, and AttributeTypeCreator treats 0 as an absent value.
        dest.writeInt(1)
    }

    class AttributeTypeCreator : Parcelable.Creator<AttributeType> {
        override fun createFromParcel(source: Parcel): AttributeType? {
            // A nonzero marker builds a new plain AttributeType, never a subtype.
            return if (source.readInt() != 0)
                AttributeType()
            else
                null
        }

        override fun newArray(size: Int): Array<AttributeType?> = arrayOfNulls(size)
    }

    @Keep
    object PreExistingConditions : AttributeType() {
        /**
         * A fixed label replaces the default output of class name plus hash.
         */
        override fun toString(): String {
            return "PreExistingConditions"
        }

        /**
         * This is the same single marker the base writes, so the base and all subtypes share one
         * parcel format.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class PreExistingConditionsCreator : Parcelable.Creator<PreExistingConditions> {
            /**
             * This returns the singleton itself rather than building a new instance.
             */
            override fun createFromParcel(source: Parcel): PreExistingConditions? {
                return if (source.readInt() != 0)
                    PreExistingConditions
                else
                    null
            }

            override fun newArray(size: Int): Array<PreExistingConditions?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PreExistingConditions> = PreExistingConditionsCreator()
    }

    /**
     * This follows the same marker scheme as PreExistingConditions, and its creator hands back
     * this object.
     */
    @Keep
    object CurrentMedications : AttributeType() {
        override fun toString(): String {
            return "CurrentMedications"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class CurrentMedicationsCreator : Parcelable.Creator<CurrentMedications> {
            override fun createFromParcel(source: Parcel): CurrentMedications? {
                return if (source.readInt() != 0)
                    CurrentMedications
                else
                    null
            }

            override fun newArray(size: Int): Array<CurrentMedications?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CurrentMedications> = CurrentMedicationsCreator()
    }

    /**
     * This follows the same marker scheme again, and its creator returns this same Allergies
     * object.
     */
    @Keep
    object Allergies : AttributeType() {
        override fun toString(): String {
            return "Allergies"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class AllergiesCreator : Parcelable.Creator<Allergies> {
            override fun createFromParcel(source: Parcel): Allergies? {
                return if (source.readInt() != 0)
                    Allergies
                else
                    null
            }

            override fun newArray(size: Int): Array<Allergies?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Allergies> = AllergiesCreator()
    }

    /**
     * This CREATOR is for values read as the base type, and it always yields a plain AttributeType
     * or null.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributeType> = AttributeTypeCreator()
    }
}
