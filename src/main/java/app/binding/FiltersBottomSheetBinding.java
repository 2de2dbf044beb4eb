/*
 * Serves two roles through one set of five Object fields. As a view binding, bind wraps an email
 * layout rooted at a ScrollView, and inflate builds a binding from the filters bottom sheet
 * layout. As a dependency source, get and create turn five stored providers or factories into a
 * ViewModelFactory or an OrderContext. What each field holds depends on which constructor ran, as
 * traced below. Lookups run in a fixed order and stop at the first id whose view is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.priberix.chewyforvets.R;
import com.priberix.chewyforvets.ui.view.BigButtonView;
import com.google.android.material.card.MaterialCardView;

import inject.Provider;
import di.Factory;
import di.Providers;
import app.mapper3.ModelMappers;
import app.zip.DeliveryInfo;
import order.OrderContext;
import app.zip.OrderState;
import order.Session;
import viewmodel.ViewModelFactory;
import clock.Clock;
import data.AccountRepository;
import data.SyncService;
import config.RequestConfig;

public final class FiltersBottomSheetBinding implements Provider, Factory {
    public final Object continueButton;

    public final Object email;

    public final Object emailInput;

    public final Object recycler;

    public final Object root;

    /**
     * Stores the arguments unchanged. get and create cast every field to Provider or Factory, so
     * they need this form with arguments of those kinds.
     */
    public FiltersBottomSheetBinding(
            Object root,
            Object email,
            Object emailInput,
            Object recycler,
            Object continueButton
    ) {
        this.root = root;
        this.email = email;
        this.emailInput = emailInput;
        this.recycler = recycler;
        this.continueButton = continueButton;
    }

    // The email layout binding reuses the shared fields in a different order.
    public FiltersBottomSheetBinding(
            ScrollView root,
            BigButtonView continueButton,
            MaterialCardView email,
            EditText emailInput,
            ScrollView scrollView
    ) {
        // Fields are set crosswise here: emailInput holds the continue button, recycler the email
        // card, continueButton the EditText, and email the ScrollView, which bind also passes as
        // root.
        this.root = root;
        this.emailInput = continueButton;
        this.recycler = email;
        this.continueButton = emailInput;
        this.email = scrollView;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so the fields are asked in the order root,
        // email, emailInput, recycler, continueButton. Each call builds a new ViewModelFactory.
        return new ViewModelFactory((RequestConfig) ((Provider) root).get(), (RequestConfig) ((Provider) email).get(), (Clock) ((Provider) emailInput).get(), (SyncService) ((Provider) recycler).get(), (AccountRepository) ((Provider) continueButton).get());
    }

    @Override
    public Object create() {
        // Session, OrderState and DeliveryInfo are created here from root, emailInput and
        // continueButton. email and recycler are handed to Providers.lazyOf without calling
        // create.
        return new OrderContext((Session) ((Factory) root).create(), Providers.lazyOf((Factory) email), (OrderState) ((Factory) emailInput).create(), Providers.lazyOf((Factory) recycler), (DeliveryInfo) ((Factory) continueButton).create());
    }

    public static FiltersBottomSheetBinding bind(View rootView) {
        // id always holds the id just looked up, so the exception below names the first view not
        // found; for example, a missing email card reports R.id.email.
        int id = R.id.continue_button;
        BigButtonView continueButton = ModelMappers.findDescendantView(rootView, id);
        if (continueButton != null) {
            id = R.id.email;
            MaterialCardView email = ModelMappers.findDescendantView(rootView, id);
            if (email != null) {
                id = R.id.email_input;
                EditText emailInput = ModelMappers.findDescendantView(rootView, id);
                if (emailInput != null) {
                    // The root is passed twice, filling both the root and email fields. A root
                    // view that is not a ScrollView throws ClassCastException at this cast.
                    ScrollView root = (ScrollView) rootView;
                    return new FiltersBottomSheetBinding(root, continueButton, email, emailInput, root);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FiltersBottomSheetBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.filters_bottom_sheet, null, false);
        int id = R.id.clear_all;
        TextView clearAll = ModelMappers.findDescendantView(rootView, id);
        if (clearAll != null) {
            id = R.id.close;
            ImageView close = ModelMappers.findDescendantView(rootView, id);
            if (close != null) {
                id = R.id.recycler;
                RecyclerView recycler = ModelMappers.findDescendantView(rootView, id);
                if (recycler != null) {
                    id = R.id.toolbar;
                    FrameLayout toolbar = ModelMappers.findDescendantView(rootView, id);
                    if (toolbar != null) {
                        // This call matches the Object constructor, so root keeps the layout,
                        // email the clear-all text, emailInput the close icon, recycler the list
                        // and continueButton the toolbar.
                        return new FiltersBottomSheetBinding((ConstraintLayout) rootView, clearAll, close, recycler, toolbar);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
