/*
 * Keeps references to the views of one screen layout in public final fields for that screen's code
 * to read. The constructor only stores the views it receives.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priberix.chewyforvets.ui.view.BigButtonView;

public final class OrderDetailBinding {
    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as BigButtonView, so that view's own methods are reachable without a cast.
     */
    @NonNull
    public final BigButtonView button;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EditText input;

    /**
     * Four consecutive ImageView parameters share a type, so their position alone tells imageOne
     * through imageFour apart. A swap still compiles.
     */
    public OrderDetailBinding(@NonNull ConstraintLayout container, @NonNull BigButtonView button,
                              @NonNull ImageView imageOne,
                              @NonNull ImageView imageTwo,
                              @NonNull ImageView imageThree,
                              @NonNull ImageView imageFour,
                              @NonNull FrameLayout frame, @NonNull EditText input,
                              @NonNull Toolbar toolbar) {
        this.container = container;
        this.button = button;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.frame = frame;
        this.input = input;
    }
}
