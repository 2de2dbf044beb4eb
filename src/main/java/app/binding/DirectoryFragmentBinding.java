/*
 * Holds the directory screen's root and its five child views: the clients and pets list views, the
 * create-client button, the home icon and the tab strip. Each is passed in already found to the
 * public constructor and kept in a final field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView;
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetsView;

import android.widget.ImageView;

/**
 * Binding of directory_fragment; DirectoryFragment looks the views up and keeps these.
 */
public final class DirectoryFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClientsView clientsView;

    @NonNull
    public final ExtendedFloatingActionButton createClientFab;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final PetsView petsView;

    @NonNull
    public final TabLayout tabLayout;

    public DirectoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ClientsView clientsView,
                                    @NonNull ExtendedFloatingActionButton createClientFab,
                                    @NonNull ImageView homeIcon, @NonNull PetsView petsView,
                                    @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.clientsView = clientsView;
        this.createClientFab = createClientFab;
        this.homeIcon = homeIcon;
        this.petsView = petsView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the interface's View return type to ConstraintLayout, so callers get the layout
        // type without a cast.
        return rootView;
    }
}
