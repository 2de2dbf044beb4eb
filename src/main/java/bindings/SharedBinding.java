package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding shared by layouts of the same shape: a root and three bound views, in the order
 * the layout's owner passes them. kind tells the layouts apart (4: the biometric sign-in sheet,
 * whose views are the split button, the subtitle and the title).
 */
public final class SharedBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    public final int kind;

    public SharedBinding(@NonNull View root, @NonNull View firstView, @NonNull View secondView,
            @NonNull View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The biometric sign-in sheet's (kind 4) split button: its first view.
     */
    @NonNull
    public View getSplitButton() {
        return firstView;
    }
}
