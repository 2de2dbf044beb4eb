/*
 * Holds the three views of the main screen and hands them out through getters named for their
 * roles. The constructor stores them unchanged, and nothing else is done with them.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainLayoutBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BottomNavigationView toolbar;

    @NonNull
    public final FragmentContainerView container1;

    /**
     * Argument order is root, bottom navigation, fragment container. The three types differ, so a
     * swapped call does not compile.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout container,
                             @NonNull BottomNavigationView toolbar,
                             @NonNull FragmentContainerView container1) {
        this.container = container;
        this.toolbar = toolbar;
        this.container1 = container1;
    }

    /**
     * The main screen's names for the three views: its root, its bottom navigation and the
     * container of its tabs' NavHostFragments.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return container;
    }

    @NonNull
    public BottomNavigationView getBottomNavigation() {
        return toolbar;
    }

    @NonNull
    public FragmentContainerView getMainNavHostFragment() {
        return container1;
    }
}
