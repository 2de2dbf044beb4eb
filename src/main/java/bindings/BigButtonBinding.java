package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the big button's content (R.layout.big_button_content): the button row with its text,
 * icon and progress spinner. BigButtonView looks the views up itself and builds this.
 */
public final class BigButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar bigButtonProgressBar;

    @NonNull
    public final LinearLayout button;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final ImageView icon;

    public BigButtonBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar bigButtonProgressBar,
            @NonNull LinearLayout button, @NonNull TextView buttonText, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.bigButtonProgressBar = bigButtonProgressBar;
        this.button = button;
        this.buttonText = buttonText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
