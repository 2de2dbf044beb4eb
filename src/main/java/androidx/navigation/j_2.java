/*
 * A single class plays several unrelated roles, chosen by the kind value set at construction, and
 * keeps that role's values in the three untyped slots first, second and third. With kind 4 it
 * inflates a client filter bottom sheet, binds its views, puts them in a dialog and wires their
 * click listeners. As a Glide transcoder it sends bitmap drawables to one transcoder and GIF
 * drawables to another. As a Provider it builds either a shared-preferences store (kind 3) or a
 * sign-in interactor (any other kind) from the providers in its slots. With kind 0 it describes a
 * deep-link request made from an Intent's data, action and type.
 */
package androidx.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import views.ViewFinder;

import auth.SignInHandler;
import app.binding.OrderSummaryBinding;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.priberix.chewyforvets.R;
import app.di.AppDependencies;
import app.ui.radio.ClearSelectionClickListener;
import app.ui.radio.DismissDialogClickListener;
import app.ui.radio.ToggleActiveOnlyClickListener;
import app.ui.radio.ToggleActiveRadioClickListener;
import app.ui.radio.ToggleInactiveOnlyClickListener;
import app.ui.radio.ToggleInactiveRadioClickListener;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import relay.ValueRelay;
import auth4.SessionManager;
import signin.SignInInteractor;
import app.base.SharedPrefsStore;
import app.tracking.EventDispatcher;

import java.util.Objects;

public final class j_2 implements ResourceTranscoder, Provider {
    // Selects which role this instance plays; first, second and third hold that role's values.
    public int kind;
    /**
     * The meaning depends on the role: the Uri for kind 0, the relay for kind 4, the bitmap pool
     * for transcode, and a dependency container (kind 3) or provider (other kinds) for get().
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the filter sheet as kind 4: first holds a new ValueRelay, second the binding and
     * third the dialog.
     */
    public j_2(Context context) {
        kind = 4;
        // Rejects a null context with an exception before any view work starts.
        Intrinsics.checkNotNullParameter(context, "context");
        first = new ValueRelay<>();

        // Inflating with no parent and attachToRoot false leaves the view detached until the
        // dialog takes it as content.
        final View view =
                LayoutInflater.from(context).inflate(R.layout.clients_filter_bottom_sheet, null, false);
        // Each lookup writes its ID here first, so after a break it still holds the ID of the view
        // that was missing.
        int id;
        // Every lookup that returns null breaks out of this labelled block. Control then skips the
        // return and reaches the exception at the end of the constructor.
        missingId:
        {
            id = R.id.active;
            TextView active = (TextView) ViewFinder.findChildViewById(view, id);
            if (active == null) {
                break missingId;
            }

            id = R.id.active_radio_button;
            RadioButton activeRadioButton = (RadioButton) ViewFinder.findChildViewById(view, id);
            if (activeRadioButton == null) {
                break missingId;
            }

            id = R.id.active_radio_button_container;
            ConstraintLayout activeRadioButtonContainer = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (activeRadioButtonContainer == null) {
                break missingId;
            }

            id = R.id.active_radio_button_container_click;
            FrameLayout activeRadioButtonContainerClick = (FrameLayout) ViewFinder.findChildViewById(view, id);
            if (activeRadioButtonContainerClick == null) {
                break missingId;
            }

            id = R.id.clear_all;
            TextView clearAll = (TextView) ViewFinder.findChildViewById(view, id);


            if (clearAll == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewFinder.findChildViewById(view, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.inactive;
            TextView inactive = (TextView) ViewFinder.findChildViewById(view, id);


            if (inactive == null) {
                break missingId;
            }

            id = R.id.inactive_radio_button;
            RadioButton inactiveRadioButton = (RadioButton) ViewFinder.findChildViewById(view, id);
            if (inactiveRadioButton == null) {
                break missingId;
            }

            id = R.id.inactive_radio_button_container;
            ConstraintLayout inactiveRadioButtonContainer = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (inactiveRadioButtonContainer == null) {
                break missingId;
            }

            id = R.id.inactive_radio_button_container_click;
            FrameLayout inactiveRadioButtonContainerClick = (FrameLayout) ViewFinder.findChildViewById(view, id);
            if (inactiveRadioButtonContainerClick == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = (TextView) ViewFinder.findChildViewById(view, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbarContainer = (FrameLayout) ViewFinder.findChildViewById(view, id);


            if (toolbarContainer == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            ConstraintLayout rootView = (ConstraintLayout) view;
            // Receives the root and all twelve child views in the order they were looked up.
            OrderSummaryBinding orderSummaryBinding = new OrderSummaryBinding(rootView, active,
                    activeRadioButton, activeRadioButtonContainer, activeRadioButtonContainerClick,
                    clearAll,
                    close, inactive, inactiveRadioButton, inactiveRadioButtonContainer,
                    inactiveRadioButtonContainerClick, status, toolbarContainer);
            second = orderSummaryBinding;

            // The dialog is created only after every view was found, so a missing view leaves no
            // dialog behind.
            third = new BottomSheetDialog(context);
            ((BottomSheetDialog) third).setContentView(rootView);

            // Each listener is handed this instance, whose first and third slots hold the relay
            // and the dialog, and most of them also get the binding.
            close.setOnClickListener(new DismissDialogClickListener(this));
            clearAll.setOnClickListener(new ClearSelectionClickListener(orderSummaryBinding, this));
            active.setOnClickListener(new ToggleActiveRadioClickListener(orderSummaryBinding, this));
            inactive.setOnClickListener(new ToggleInactiveRadioClickListener(orderSummaryBinding, this));
            activeRadioButtonContainerClick.setOnClickListener(new ToggleActiveOnlyClickListener(orderSummaryBinding, this));
            inactiveRadioButtonContainerClick.setOnClickListener(new ToggleInactiveOnlyClickListener(orderSummaryBinding, this));
            // Returning here is the only way past the throw below.
            return;
        }
        // For example, if the close view is absent, id still equals R.id.close, and the message
        // ends with that resource's full name.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * A BitmapDrawable is wrapped with the bitmap pool held in first and passed to second; a
     * GifDrawable is passed unchanged to third. Any other drawable yields null.
     */
    @Override
    public final Resource transcode(Resource resource, Options options) {
        // A resource holding anything but a Drawable fails here with ClassCastException.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is taken out of the drawable and wrapped as a pooled BitmapResource, so
            // the second transcoder works on a bitmap resource, not a drawable.
            return ((ResourceTranscoder) second).transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) first), options);
        }
        if (drawable instanceof GifDrawable) {
            // The original resource is passed on as it is, with no unwrapping.
            return ((ResourceTranscoder) third).transcode(resource, options);
        }
        return null;
    }

    @Override
    public final Object get() {
        // Only kind 3 builds the preferences store. Every other kind, including 0 and 4, falls to
        // the sign-in branch and casts its slots to providers.
        switch (kind) {
            case 3:
                {
                    AppDependencies dependencies = (AppDependencies) first;
                    // Each call to get() asks the slot providers again and returns a new object.
                    SharedPreferences preferences = (SharedPreferences) ((Provider) second).get();
                    RxSharedPreferences rxPreferences = (RxSharedPreferences) ((Provider) third).get();
                    // The dependency container is only checked for null. Its value is not used to
                    // build the store.
                    Objects.requireNonNull(dependencies);
                    Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                    Intrinsics.checkNotNullParameter(rxPreferences, "rxSharedPreferences");
                    return new SharedPrefsStore(preferences, rxPreferences);
                }
            default:
                {
                    SignInHandler signInHandler = (SignInHandler) ((Provider) first).get();
                    SessionManager sessionManager = (SessionManager) ((Provider) second).get();
                    EventDispatcher eventDispatcher = (EventDispatcher) ((Provider) third).get();
                    return new SignInInteractor(signInHandler, sessionManager, eventDispatcher);
                }
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 has its own text. Every other kind uses Object's default.
        switch (kind) {
            case 0:
                {
                    // Each part appears only when its slot is non-null. For example, with only
                    // action "VIEW" set, the result is "NavDeepLinkRequest{ action=VIEW }".
                    StringBuilder sb = new StringBuilder("NavDeepLinkRequest").append("{");
                    if ((Uri) first != null) {
                        sb.append(" uri=").append(((Uri) first).toString());
                    }
                    if ((String) second != null) {
                        sb.append(" action=").append((String) second);
                    }
                    if ((String) third != null) {
                        sb.append(" mimetype=").append((String) third);
                    }
                    return sb.append(" }").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * The caller must pair kind with slots of matching types. Nothing is checked here, so a
     * mismatch shows up only as a ClassCastException in the method that later casts the slot.
     */
    public j_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The Intent's data, action and MIME type become the uri, action and mimetype slots of a kind
     * 0 instance, and a null Intent throws at once.
     */
    public j_2(Intent intent) {
        this(intent.getData(), intent.getAction(), intent.getType(), 0);
    }
}
