/*
 * Binds one list row's text view. bind finds the child by id and pairs it with the row's root, and
 * throws at once when the layout lacks it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.simple_text_item_view, one row of a list sheet: a single text.
 */
public final class SimpleTextItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView text;

    /**
     * Private, so bind is the only way to build one and every instance holds a found text view.
     */
    private SimpleTextItemViewBinding(@NonNull View rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextItemViewBinding bind(@NonNull View rootView) {
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            // getResourceName gives the full package:type/entry name of the id, so the message
            // points at the exact view that was not found.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SimpleTextItemViewBinding(rootView, text);
    }
}
