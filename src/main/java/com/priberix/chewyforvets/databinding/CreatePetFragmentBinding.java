/*
 * Gives the pet form screen typed references to its root ConstraintLayout and its 35 child views,
 * all of them required. Both inflate overloads create the layout and end in bind, and bind can
 * also take a root inflated elsewhere. bind looks up each child through find, which throws on the
 * first id that is not present. Only when all lookups succeed does bind cast the root and build
 * the binding. The fields are final, so a binding keeps pointing at the same view objects for its
 * whole life.
 */
package com.priberix.chewyforvets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.create_pet_fragment, the add / edit pet form: each field's input and its
 * container (the picker fields also their click container), the save button, and the progress and
 * empty state shown while an edited pet loads.
 */
public final class CreatePetFragmentBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout; getRoot returns it, and the cast in bind decides this
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView emptyState;

    /**
     * fetchPetContainer is a FrameLayout and fetchPetProgress a ProgressBar, looked up separately
     * even if one sits inside the other in the layout.
     */
    @NonNull
    public final FrameLayout fetchPetContainer;

    @NonNull
    public final ProgressBar fetchPetProgress;

    /**
     * Eight form fields come as a triple: a FrameLayout click container, the TextInputEditText
     * holding the value, and its TextInputLayout. These are allergies, altered, birthday, breed,
     * conditions, gender, medications and type. Fields are listed in alphabetical name order.
     */
    @NonNull
    public final FrameLayout petAllergiesClickContainer;

    @NonNull
    public final TextInputEditText petAllergiesInput;

    @NonNull
    public final TextInputLayout petAllergiesInputContainer;

    @NonNull
    public final FrameLayout petAlteredClickContainer;

    @NonNull
    public final TextInputEditText petAlteredInput;

    @NonNull
    public final TextInputLayout petAlteredInputContainer;

    @NonNull
    public final FrameLayout petBirthdayClickContainer;

    @NonNull
    public final TextInputEditText petBirthdayInput;

    @NonNull
    public final TextInputLayout petBirthdayInputContainer;

    @NonNull
    public final FrameLayout petBreedClickContainer;

    @NonNull
    public final TextInputEditText petBreedInput;

    @NonNull
    public final TextInputLayout petBreedInputContainer;

    @NonNull
    public final FrameLayout petConditionsClickContainer;

    @NonNull
    public final TextInputEditText petConditionsInput;

    @NonNull
    public final TextInputLayout petConditionsInputContainer;

    @NonNull
    public final FrameLayout petGenderClickContainer;

    @NonNull
    public final TextInputEditText petGenderInput;

    @NonNull
    public final TextInputLayout petGenderInputContainer;

    @NonNull
    public final FrameLayout petMedicationsClickContainer;

    @NonNull
    public final TextInputEditText petMedicationsInput;

    @NonNull
    public final TextInputLayout petMedicationsInputContainer;

    /**
     * Name and weight come only as input and layout pairs, with no click container field.
     */
    @NonNull
    public final TextInputEditText petNameInput;

    @NonNull
    public final TextInputLayout petNameInputContainer;

    @NonNull
    public final FrameLayout petTypeClickContainer;

    @NonNull
    public final TextInputEditText petTypeInput;

    @NonNull
    public final TextInputLayout petTypeInputContainer;

    @NonNull
    public final TextInputEditText petWeightInput;

    @NonNull
    public final TextInputLayout petWeightInputContainer;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed Toolbar, and found under the id toolbar_container.
     */
    @NonNull
    public final Toolbar toolbarContainer;

    /**
     * Parameters follow the field order exactly. Many share a type: nine FrameLayouts, ten
     * TextInputEditTexts and ten TextInputLayouts. Swapping two of these in the call from bind
     * would still compile, but would bind a field to the wrong view.
     */
    private CreatePetFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView emptyState, @NonNull FrameLayout fetchPetContainer, @NonNull ProgressBar fetchPetProgress, @NonNull FrameLayout petAllergiesClickContainer, @NonNull TextInputEditText petAllergiesInput, @NonNull TextInputLayout petAllergiesInputContainer, @NonNull FrameLayout petAlteredClickContainer, @NonNull TextInputEditText petAlteredInput, @NonNull TextInputLayout petAlteredInputContainer, @NonNull FrameLayout petBirthdayClickContainer, @NonNull TextInputEditText petBirthdayInput, @NonNull TextInputLayout petBirthdayInputContainer, @NonNull FrameLayout petBreedClickContainer, @NonNull TextInputEditText petBreedInput, @NonNull TextInputLayout petBreedInputContainer, @NonNull FrameLayout petConditionsClickContainer, @NonNull TextInputEditText petConditionsInput, @NonNull TextInputLayout petConditionsInputContainer, @NonNull FrameLayout petGenderClickContainer, @NonNull TextInputEditText petGenderInput, @NonNull TextInputLayout petGenderInputContainer, @NonNull FrameLayout petMedicationsClickContainer, @NonNull TextInputEditText petMedicationsInput, @NonNull TextInputLayout petMedicationsInputContainer, @NonNull TextInputEditText petNameInput, @NonNull TextInputLayout petNameInputContainer, @NonNull FrameLayout petTypeClickContainer, @NonNull TextInputEditText petTypeInput, @NonNull TextInputLayout petTypeInputContainer, @NonNull TextInputEditText petWeightInput, @NonNull TextInputLayout petWeightInputContainer, @NonNull MaterialButton saveButton, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbarContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.fetchPetContainer = fetchPetContainer;
        this.fetchPetProgress = fetchPetProgress;
        this.petAllergiesClickContainer = petAllergiesClickContainer;
        this.petAllergiesInput = petAllergiesInput;
        this.petAllergiesInputContainer = petAllergiesInputContainer;
        this.petAlteredClickContainer = petAlteredClickContainer;
        this.petAlteredInput = petAlteredInput;
        this.petAlteredInputContainer = petAlteredInputContainer;
        this.petBirthdayClickContainer = petBirthdayClickContainer;
        this.petBirthdayInput = petBirthdayInput;
        this.petBirthdayInputContainer = petBirthdayInputContainer;
        this.petBreedClickContainer = petBreedClickContainer;
        this.petBreedInput = petBreedInput;
        this.petBreedInputContainer = petBreedInputContainer;
        this.petConditionsClickContainer = petConditionsClickContainer;
        this.petConditionsInput = petConditionsInput;
        this.petConditionsInputContainer = petConditionsInputContainer;
        this.petGenderClickContainer = petGenderClickContainer;
        this.petGenderInput = petGenderInput;
        this.petGenderInputContainer = petGenderInputContainer;
        this.petMedicationsClickContainer = petMedicationsClickContainer;
        this.petMedicationsInput = petMedicationsInput;
        this.petMedicationsInputContainer = petMedicationsInputContainer;
        this.petNameInput = petNameInput;
        this.petNameInputContainer = petNameInputContainer;
        this.petTypeClickContainer = petTypeClickContainer;
        this.petTypeInput = petTypeInput;
        this.petTypeInputContainer = petTypeInputContainer;
        this.petWeightInput = petWeightInput;
        this.petWeightInputContainer = petWeightInputContainer;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so
     * constraint-specific calls need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static CreatePetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatePetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false in every case, so root is always the form's own root
        // view, while a non-null parent still supplies layout params. Adding to the parent happens
        // by hand afterwards, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.create_pet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatePetFragmentBinding bind(@NonNull View rootView) {
        // Lookups run in this listed order, and find throws on the first miss. For example, with
        // content_layout present but empty_state absent, the exception names empty_state and
        // nothing after it is searched. Reordering these lines changes which id a broken layout
        // reports first, but not whether bind succeeds.
        LinearLayout contentLayout = find(rootView, R.id.content_layout);
        TextView emptyState = find(rootView, R.id.empty_state);
        FrameLayout fetchPetContainer = find(rootView, R.id.fetch_pet_container);
        ProgressBar fetchPetProgress = find(rootView, R.id.fetch_pet_progress);
        FrameLayout petAllergiesClickContainer = find(rootView, R.id.pet_allergies_click_container);
        TextInputEditText petAllergiesInput = find(rootView, R.id.pet_allergies_input);
        TextInputLayout petAllergiesInputContainer = find(rootView, R.id.pet_allergies_input_container);
        FrameLayout petAlteredClickContainer = find(rootView, R.id.pet_altered_click_container);
        TextInputEditText petAlteredInput = find(rootView, R.id.pet_altered_input);
        TextInputLayout petAlteredInputContainer = find(rootView, R.id.pet_altered_input_container);
        FrameLayout petBirthdayClickContainer = find(rootView, R.id.pet_birthday_click_container);
        TextInputEditText petBirthdayInput = find(rootView, R.id.pet_birthday_input);
        TextInputLayout petBirthdayInputContainer = find(rootView, R.id.pet_birthday_input_container);
        FrameLayout petBreedClickContainer = find(rootView, R.id.pet_breed_click_container);
        TextInputEditText petBreedInput = find(rootView, R.id.pet_breed_input);
        TextInputLayout petBreedInputContainer = find(rootView, R.id.pet_breed_input_container);
        FrameLayout petConditionsClickContainer = find(rootView, R.id.pet_conditions_click_container);
        TextInputEditText petConditionsInput = find(rootView, R.id.pet_conditions_input);
        TextInputLayout petConditionsInputContainer = find(rootView, R.id.pet_conditions_input_container);
        FrameLayout petGenderClickContainer = find(rootView, R.id.pet_gender_click_container);
        TextInputEditText petGenderInput = find(rootView, R.id.pet_gender_input);
        TextInputLayout petGenderInputContainer = find(rootView, R.id.pet_gender_input_container);
        FrameLayout petMedicationsClickContainer = find(rootView, R.id.pet_medications_click_container);
        TextInputEditText petMedicationsInput = find(rootView, R.id.pet_medications_input);
        TextInputLayout petMedicationsInputContainer = find(rootView, R.id.pet_medications_input_container);
        TextInputEditText petNameInput = find(rootView, R.id.pet_name_input);
        TextInputLayout petNameInputContainer = find(rootView, R.id.pet_name_input_container);
        FrameLayout petTypeClickContainer = find(rootView, R.id.pet_type_click_container);
        TextInputEditText petTypeInput = find(rootView, R.id.pet_type_input);
        TextInputLayout petTypeInputContainer = find(rootView, R.id.pet_type_input_container);
        TextInputEditText petWeightInput = find(rootView, R.id.pet_weight_input);
        TextInputLayout petWeightInputContainer = find(rootView, R.id.pet_weight_input_container);
        // save_button must be a MaterialButton in the layout; a plain Button under that id fails
        // the implicit cast at this assignment.
        MaterialButton saveButton = find(rootView, R.id.save_button);
        NestedScrollView scrollView = find(rootView, R.id.scroll_view);
        Toolbar toolbarContainer = find(rootView, R.id.toolbar_container);
        // The ConstraintLayout cast runs only after every child lookup, so a root of another
        // ViewGroup type with all 35 children still throws ClassCastException here. A root that is
        // not a ViewGroup yields no children, so find fails first.
        return new CreatePetFragmentBinding((ConstraintLayout) rootView, contentLayout, emptyState, fetchPetContainer, fetchPetProgress, petAllergiesClickContainer, petAllergiesInput, petAllergiesInputContainer, petAlteredClickContainer, petAlteredInput, petAlteredInputContainer, petBirthdayClickContainer, petBirthdayInput, petBirthdayInputContainer, petBreedClickContainer, petBreedInput, petBreedInputContainer, petConditionsClickContainer, petConditionsInput, petConditionsInputContainer, petGenderClickContainer, petGenderInput, petGenderInputContainer, petMedicationsClickContainer, petMedicationsInput, petMedicationsInputContainer, petNameInput, petNameInputContainer, petTypeClickContainer, petTypeInput, petTypeInputContainer, petWeightInput, petWeightInputContainer, saveButton, scrollView, toolbarContainer);
    }

    /**
     * T is inferred from the variable the result is assigned to in bind. Under erasure the cast to
     * that type happens at the call site, so a view of another class under the id throws
     * ClassCastException in bind, not inside find.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // A null result means no view with this id was found under rootView. getResourceName turns
        // the int into its package:id/entry name for the message, and the thrown
        // NullPointerException ends bind before any binding is built.
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
