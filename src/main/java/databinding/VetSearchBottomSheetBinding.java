package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priberix.chewyforvets.ui.view.BigButtonView;

/**
 * Views of R.layout.vet_search_bottom_sheet, the vet sheet of the prescription details screen;
 * TelvoVikBottomSheet looks them up and hands them to the constructor. The sheet reads the root as
 * card and the refresh button as priceLabel.
 */
public final class VetSearchBottomSheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout card;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final BigButtonView priceLabel;

    public VetSearchBottomSheetBinding(@NonNull CoordinatorLayout card, @NonNull LinearLayout errorContainer,
            @NonNull TextView errorMessage, @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
            @NonNull BigButtonView priceLabel) {
        this.card = card;
        this.errorContainer = errorContainer;
        this.errorMessage = errorMessage;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.priceLabel = priceLabel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return card;
    }
}
