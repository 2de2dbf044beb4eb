/*
 * Holds the views of the decline-reason list layout: its LinearLayout root and the reasons
 * RecyclerView. The inflate overloads create the layout and then call bind, which finds the list
 * by id and fails at once if it is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.decline_list, the decline-reason sheet: its root and the list of reasons.
 */
public final class DeclineListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** The root, under the name the sheet reads it by. */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView reasonList;

    private DeclineListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView reasonList) {
        this.rootView = rootView;
        // rootLayout and rootView point to the same LinearLayout.
        this.rootLayout = rootView;
        this.reasonList = reasonList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeclineListBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeclineListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done separately below.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.decline_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeclineListBinding bind(@NonNull View rootView) {
        RecyclerView reasonList = find(rootView, R.id.reason_list);
        // The root view has to be a LinearLayout, or this cast throws ClassCastException.
        return new DeclineListBinding((LinearLayout) rootView, reasonList);
    }

    private static <T extends View> T find(View rootView, int id) {
        // If the id is not found, this throws NullPointerException with the resource name in the
        // message, so a layout without reason_list fails as soon as bind runs.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
