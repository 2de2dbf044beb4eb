/*
 * Holds the reset-password screen's root and its four child views in final fields, set once by the
 * public constructor from views the caller has already found. There is no inflate or bind here, so
 * this class looks nothing up and checks for no missing view. getRoot returns the stored root to
 * meet the ViewBinding contract.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of R.layout.reset_password_fragment, the screen a password-reset link opens: the new
 * password, its confirmation and the submit button. ResetPasswordFragment looks the views up.
 */
public final class ResetPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextInputEditText confirmPassword;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final Toolbar toolbar;

    public ResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull TextInputEditText confirmPassword, @NonNull TextInputEditText password,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.confirmPassword = confirmPassword;
        this.password = password;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
