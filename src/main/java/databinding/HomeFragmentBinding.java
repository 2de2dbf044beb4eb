/*
 * Provides the home screen's views as typed final fields, so the screen code avoids repeated id
 * searches. inflate builds the tree from R.layout.home_fragment, adds it to a parent when asked,
 * and hands the root to bind. bind checks each required id in turn, breaks out at the first absent
 * one and throws naming it; otherwise it constructs the holder with the root cast to
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberix.chewyforvets.R;

/**
 * Views of R.layout.home_fragment, the home tab: toolbar, greeting, the shortcuts to the other tabs and the support contacts.
 */
public final class HomeFragmentBinding implements ViewBinding {
    /**
     * The field's type is ConstraintLayout, so the layout's top element must be one; bind casts to
     * it only after all lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout approveContainer;

    @NonNull
    public final TextView approvePendingRequestsLabel;

    @NonNull
    public final TextView callSupport;

    /**
     * createNewRx and searchByClient are bound as MaterialButton, while callSupport and sendEmail
     * are plain TextView; if the layout changes the class of any of these, the type here must
     * change too, or the lookup throws ClassCastException.
     */
    @NonNull
    public final MaterialButton createNewRx;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton searchByClient;

    @NonNull
    public final TextView sendEmail;

    /**
     * Bound as a ConstraintLayout rather than a Toolbar widget, so toolbar methods such as
     * setTitle are not available on it.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView welcome;

    @NonNull
    public final TextView welcomeToPracticeHub;

    /**
     * Private; only bind creates instances, after each view is confirmed non-null.
     */
    private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout approveContainer,
            @NonNull TextView approvePendingRequestsLabel,
            @NonNull TextView callSupport,
            @NonNull MaterialButton createNewRx,
            @NonNull ScrollView scrollView,
            @NonNull MaterialButton searchByClient,
            @NonNull TextView sendEmail,
            @NonNull ConstraintLayout toolbar,
            @NonNull TextView welcome,
            @NonNull TextView welcomeToPracticeHub) {
        this.rootView = rootView;
        this.approveContainer = approveContainer;
        this.approvePendingRequestsLabel = approvePendingRequestsLabel;
        this.callSupport = callSupport;
        this.createNewRx = createNewRx;
        this.scrollView = scrollView;
        this.searchByClient = searchByClient;
        this.sendEmail = sendEmail;
        this.toolbar = toolbar;
        this.welcome = welcome;
        this.welcomeToPracticeHub = welcomeToPracticeHub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own top view; attaching, when
        // asked, is done by addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // The body runs once; a missing view breaks out with its id.
        int id;
        // The label missingId and the String missingId below live in separate Java namespaces, so
        // the shared name compiles and they do not interfere.
        missingId: {
            // Assigning id before each lookup keeps the failing id available after a break; for
            // example, with send_email absent, id holds R.id.send_email, and the toolbar and
            // welcome lookups never run.
            id = R.id.approve_container;
            LinearLayout approveContainer = ViewBindings.findChildViewById(rootView, id);
            if (approveContainer == null) {
                break missingId;
            }

            id = R.id.approve_pending_requests_label;
            TextView approvePendingRequestsLabel = ViewBindings.findChildViewById(rootView, id);
            if (approvePendingRequestsLabel == null) {
                break missingId;
            }

            id = R.id.call_support;
            TextView callSupport = ViewBindings.findChildViewById(rootView, id);
            if (callSupport == null) {
                break missingId;
            }

            id = R.id.create_new_rx;
            MaterialButton createNewRx = ViewBindings.findChildViewById(rootView, id);
            if (createNewRx == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.search_by_client;
            MaterialButton searchByClient = ViewBindings.findChildViewById(rootView, id);
            if (searchByClient == null) {
                break missingId;
            }

            id = R.id.send_email;
            TextView sendEmail = ViewBindings.findChildViewById(rootView, id);
            if (sendEmail == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.welcome;
            TextView welcome = ViewBindings.findChildViewById(rootView, id);
            if (welcome == null) {
                break missingId;
            }

            id = R.id.welcome_to_practice_hub;
            TextView welcomeToPracticeHub = ViewBindings.findChildViewById(rootView, id);
            if (welcomeToPracticeHub == null) {
                break missingId;
            }

            // Runs only when all ten lookups returned views; the cast is the last step that can
            // fail.
            return new HomeFragmentBinding((ConstraintLayout) rootView, approveContainer, approvePendingRequestsLabel, callSupport, createNewRx, scrollView, searchByClient, sendEmail, toolbar, welcome, welcomeToPracticeHub);
        }
        // getResourceName yields the package:type/entry name, so the message shows which layout id
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
