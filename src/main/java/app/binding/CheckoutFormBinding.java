/*
 * Holds the views of one form layout in public final fields, for code that reads and fills them
 * directly. Two constructors cover two variants of the layout. Each receives every view already
 * resolved and stores it unchanged, with no lookup, validation or listener setup. Several fields
 * are declared with a general type (View, ViewGroup, TextView) so that both variants fit, and a
 * reader needs a cast to reach the specific widget.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CheckoutFormBinding {
    @NonNull
    public final LinearLayout frame;

    @NonNull
    public final View divider;

    @NonNull
    public final View container;

    @NonNull
    public final TextInputEditText catName;

    @NonNull
    public final TextInputLayout color;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout petName;

    @NonNull
    public final TextView clientName;

    /**
     * Declared as TextView so it can hold a MaterialCheckBox from the first constructor or an
     * AutoCompleteTextView from the second; both are TextView subclasses.
     */
    @NonNull
    public final TextView breed;

    @NonNull
    public final TextInputLayout weightLayout;

    @NonNull
    public final ImageView petIcon;

    @NonNull
    public final ConstraintLayout petGender;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final MaterialCheckBox breedingStatus;

    @NonNull
    public final TextInputEditText dateOfBirth;

    @NonNull
    public final TextInputLayout genderLayout;

    /**
     * A TextInputEditText in the first variant and a FrameLayout in the second, hence the plain
     * View type.
     */
    @NonNull
    public final View notes;

    @NonNull
    public final TextInputEditText vaccine;

    @NonNull
    public final TextInputLayout vaccineDate;

    /**
     * Holds a LinearLayout in the first variant and an AutoCompleteTextView in the second.
     */
    @NonNull
    public final View condition;

    /**
     * A ConstraintLayout in the first variant and a TextInputLayout in the second; both extend
     * ViewGroup.
     */
    @NonNull
    public final ViewGroup microchipLayout;

    /**
     * First variant. Parameter order differs from the field order and from the other constructor.
     * Four parameters are TextInputEditText and four are TextInputLayout, so swapped arguments of
     * the same type still compile and silently bind the wrong view. Callers must follow this exact
     * order.
     */
    public CheckoutFormBinding(@NonNull LinearLayout frame, @NonNull ImageView icon,
                               @NonNull ConstraintLayout petName,
                               @NonNull View divider,
                               @NonNull TextInputEditText catName,
                               @NonNull View container, @NonNull ConstraintLayout petGender,
                               @NonNull TextInputLayout color,
                               @NonNull TextInputEditText dateOfBirth,
                               @NonNull TextInputLayout weightLayout,
                               @NonNull MaterialCheckBox breedingStatus,
                               @NonNull TextView clientName,
                               @NonNull ImageView petIcon,
                               @NonNull ConstraintLayout microchipLayout,
                               @NonNull TextView orderNumber,
                               @NonNull TextInputEditText vaccine,
                               @NonNull TextInputLayout genderLayout,
                               @NonNull TextInputEditText notes,
                               @NonNull TextInputLayout vaccineDate,
                               @NonNull MaterialCheckBox breed,
                               @NonNull LinearLayout condition) {
        // @NonNull is an annotation for tools, not a runtime check. A null argument is stored as
        // is and only fails later, with a NullPointerException at the field's first use.
        this.frame = frame;
        this.icon = icon;
        this.petName = petName;
        this.divider = divider;
        this.catName = catName;
        this.container = container;
        this.petGender = petGender;
        this.color = color;
        this.dateOfBirth = dateOfBirth;
        this.weightLayout = weightLayout;
        this.breedingStatus = breedingStatus;
        this.clientName = clientName;
        this.petIcon = petIcon;
        this.microchipLayout = microchipLayout;
        this.orderNumber = orderNumber;
        this.vaccine = vaccine;
        this.genderLayout = genderLayout;
        this.notes = notes;
        this.vaccineDate = vaccineDate;
        this.breed = breed;
        this.condition = condition;
    }

    /**
     * Second variant, told apart from the first by parameter types, for example
     * AutoCompleteTextView for breed and FrameLayout for notes. Here three parameters are
     * TextInputEditText and five are TextInputLayout, so the same caution about argument order
     * applies.
     */
    public CheckoutFormBinding(@NonNull LinearLayout frame, @NonNull View divider,
                               @NonNull View container,
                               @NonNull TextInputEditText catName,
                               @NonNull TextInputLayout color,
                               @NonNull ImageView icon, @NonNull ConstraintLayout petName,
                               @NonNull TextView clientName,
                               @NonNull AutoCompleteTextView breed,
                               @NonNull TextInputLayout weightLayout,
                               @NonNull ImageView petIcon,
                               @NonNull ConstraintLayout petGender,
                               @NonNull TextView orderNumber,
                               @NonNull MaterialCheckBox breedingStatus,
                               @NonNull TextInputEditText dateOfBirth,
                               @NonNull TextInputLayout genderLayout,
                               @NonNull FrameLayout notes,
                               @NonNull TextInputEditText vaccine,
                               @NonNull TextInputLayout vaccineDate,
                               @NonNull AutoCompleteTextView condition,
                               @NonNull TextInputLayout microchipLayout) {
        this.frame = frame;
        this.divider = divider;
        this.container = container;
        this.catName = catName;
        this.color = color;
        this.icon = icon;
        this.petName = petName;
        this.clientName = clientName;
        this.breed = breed;
        this.weightLayout = weightLayout;
        this.petIcon = petIcon;
        this.petGender = petGender;
        this.orderNumber = orderNumber;
        this.breedingStatus = breedingStatus;
        this.dateOfBirth = dateOfBirth;
        this.genderLayout = genderLayout;
        this.notes = notes;
        this.vaccine = vaccine;
        this.vaccineDate = vaccineDate;
        this.condition = condition;
        this.microchipLayout = microchipLayout;
    }
}
