/*
 * Holds the pet profile screen's views in public final fields, which the constructor fills once
 * from views the caller has already found. The class has no inflate or bind method. Whoever builds
 * it therefore owns the lookup and any missing-view handling, and must pass each view in parameter
 * order. getRoot returns the root typed as a ConstraintLayout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.priberix.chewyforvets.ui.main.pages.orders.PimsBannerView;

/**
 * Views of pet_details_fragment that PetProfileFragment binds after looking each one up; root is
 * the screen's ConstraintLayout.
 */
public final class PetProfileBinding implements ViewBinding {
    /**
     * Private and read only through getRoot, unlike the child views, which are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView allergiesList;

    @NonNull
    public final TextView allergiesTitle;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView client;

    @NonNull
    public final TextView clientTitle;

    @NonNull
    public final TextView currentMedications;

    @NonNull
    public final TextView currentMedicationsTitle;

    @NonNull
    public final TextView petAltered;

    @NonNull
    public final TextView petAlteredTitle;

    @NonNull
    public final TextView petBirthday;

    @NonNull
    public final TextView petBreed;

    @NonNull
    public final TextView petBreedTitle;

    @NonNull
    public final TextView petGender;

    @NonNull
    public final ImageView petIcon;

    @NonNull
    public final TextView petName;

    @NonNull
    public final TextView petType;

    @NonNull
    public final TextView petTypeTitle;

    @NonNull
    public final TextView petWeight;

    /**
     * The only field of an app-defined view type; every other view here is a platform or AndroidX
     * widget.
     */
    @NonNull
    public final PimsBannerView pimBanner;

    @NonNull
    public final TextView preExistingConditions;

    @NonNull
    public final TextView preExistingConditionsTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    public PetProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView allergiesList,
            @NonNull TextView allergiesTitle,
            @NonNull CardView cardView,
            @NonNull TextView client,
            @NonNull TextView clientTitle,
            @NonNull TextView currentMedications,
            @NonNull TextView currentMedicationsTitle,
            @NonNull TextView petAltered,
            @NonNull TextView petAlteredTitle,
            @NonNull TextView petBirthday,
            @NonNull TextView petBreed,
            @NonNull TextView petBreedTitle,
            @NonNull TextView petGender,
            @NonNull ImageView petIcon,
            @NonNull TextView petName,
            @NonNull TextView petType,
            @NonNull TextView petTypeTitle,
            @NonNull TextView petWeight,
            @NonNull PimsBannerView pimBanner,
            @NonNull TextView preExistingConditions,
            @NonNull TextView preExistingConditionsTitle,
            @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ScrollView scrollView,
            @NonNull Toolbar toolbar) {
        // Each parameter goes into the field of the same name; because every field is final, a
        // field added without its assignment here fails to compile.
        this.rootView = rootView;
        this.allergiesList = allergiesList;
        this.allergiesTitle = allergiesTitle;
        this.cardView = cardView;
        this.client = client;
        this.clientTitle = clientTitle;
        this.currentMedications = currentMedications;
        this.currentMedicationsTitle = currentMedicationsTitle;
        this.petAltered = petAltered;
        this.petAlteredTitle = petAlteredTitle;
        this.petBirthday = petBirthday;
        this.petBreed = petBreed;
        this.petBreedTitle = petBreedTitle;
        this.petGender = petGender;
        this.petIcon = petIcon;
        this.petName = petName;
        this.petType = petType;
        this.petTypeTitle = petTypeTitle;
        this.petWeight = petWeight;
        this.pimBanner = pimBanner;
        this.preExistingConditions = preExistingConditions;
        this.preExistingConditionsTitle = preExistingConditionsTitle;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
