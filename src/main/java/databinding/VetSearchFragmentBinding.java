/*
 * Binds the vet-search layout, whose root must be a LinearLayout. inflate builds the view tree and
 * calls bind. bind finds six children by id through nested checks that share one id variable. When
 * a view is missing, control falls to a single throw that names the id it stopped at. The root is
 * cast only after every child is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.vet_search_fragment, the vet search (TelvoVikFragment): the search field, the
 * progress bar, the error message with its retry button, and the list of vets.
 */
public final class VetSearchFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final EditText searchField;

    private VetSearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorContainer,
            @NonNull TextView errorMessage, @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
            @NonNull Button retryButton, @NonNull EditText searchField) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.errorMessage = errorMessage;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.retryButton = retryButton;
        this.searchField = searchField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VetSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root for bind, not the parent.
        View root = inflater.inflate(R.layout.vet_search_fragment, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it with no
        // null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VetSearchFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id last tried. When a lookup returns null, the nested ifs end and id
        // still names that view for the message below.
        int id = R.id.error_container;
        LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
        if (errorContainer != null) {
            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.recycler;
                    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                    if (recycler != null) {
                        id = R.id.retry_button;
                        Button retryButton = ViewBindings.findChildViewById(rootView, id);
                        if (retryButton != null) {
                            id = R.id.search_field;
                            EditText searchField = ViewBindings.findChildViewById(rootView, id);
                            if (searchField != null) {
                                // This is the only successful exit from bind. The LinearLayout
                                // cast runs here, after all six children are found.
                                return new VetSearchFragmentBinding((LinearLayout) rootView, errorContainer,
                                        errorMessage, progressBar, recycler, retryButton, searchField);
                            }
                        }
                    }
                }
            }
        }
        // Only a missing view reaches this line. If progress_bar is absent, id was last set to
        // R.id.progress_bar, so the message ends with ":id/progress_bar" and recycler,
        // retry_button and search_field are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
