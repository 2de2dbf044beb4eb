package databinding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.set_pin_fragment, the set or change PIN screen: toolbar, title, the password
 * and the two PIN fields, the submit button and the progress shown until the user is loaded.
 * SetPinFragment looks the views up itself and builds this from them.
 */
public final class SetPinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText password;

    @NonNull
    public final EditText pin1;

    @NonNull
    public final EditText pin2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    public SetPinBinding(@NonNull ConstraintLayout rootView, @NonNull EditText password,
            @NonNull EditText pin1, @NonNull EditText pin2, @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollView, @NonNull MaterialButton submitButton,
            @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.password = password;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
