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

import androidx.appcompat.widget.p0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import auth.SignInHandler;
import app.binding.OrderSummaryBinding;
import bitmap.BitmapResource;
import com.priberix.chewyforvets.R;
import app.bottomsheet.dialog.BottomSheetDialog;
import app.di.AppDependencies;
import drawable.AnimatedDrawable;
import relay.ValueRelay;
import factory.Factory;
import factory.Lazy;
import factory.Providers;
import app.ui.radio.ClearSelectionClickListener;
import app.ui.radio.DismissDialogClickListener;
import app.ui.radio.ToggleActiveOnlyClickListener;
import app.ui.radio.ToggleActiveRadioClickListener;
import app.ui.radio.ToggleInactiveOnlyClickListener;
import app.ui.radio.ToggleInactiveRadioClickListener;
import imaging.ImageSize;
import inject.Provider;
import lang.ParameterChecks;
import preconditions.ResultChecks;
import presenter.PendingPrescriptionsViewPresenter;
import refresh.TokenContinuation;
import rx.RxSharedPreferences;
import auth4.SessionManager;
import sheet.FilterBottomSheetDialog;
import signin.SignInInteractor;
import state.ClientsViewState;
import app.base.SharedPrefsStore;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.Tasks;
import token.TokenRefresher;
import app.tracking.EventDispatcher;
import transcode.ResourceTranscoder;
import user.UserInfo;
import androidx.viewbinding.ViewBindings;
import app.zip.BaseContext;
import zip.ZipContextChecker;
import zip.ZipResult;

import java.util.Objects;

/**
 * One class serves several unrelated roles chosen by kind; each method reads first, second and
 * third according to the role it serves, so the values stored must match the kind the caller
 * passes.
 */
public final class j_2 implements ResourceTranscoder, Provider, Factory, TaskContinuation {
    // Selects which role this instance plays; first, second and third hold that role's values.
    public int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the filter sheet as kind 4: first holds a new ValueRelay, second the binding and
     * third the dialog.
     */
    public j_2(Context context) {
        kind = 4;
        ParameterChecks.checkNotNullParameter(context, "context");
        first = new ValueRelay<>();

        // Inflated with no parent and not attached, because the root is handed to the dialog as
        // its content view below.
        final View view =
                LayoutInflater.from(context).inflate(R.layout.clients_filter_bottom_sheet, null, false);
        int id;
        // Each lookup sets id before checking, so breaking out of this block leaves id naming the
        // first view that is missing; the success path returns before the throw below.
        missingId:
        {
            id = R.id.active;
            TextView active = (TextView) ViewBindings.findChildViewById(view, id);
            if (active == null) {
                break missingId;
            }

            id = R.id.active_radio_button;
            RadioButton activeRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (activeRadioButton == null) {
                break missingId;
            }

            id = R.id.active_radio_button_container;
            ConstraintLayout activeRadioButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (activeRadioButtonContainer == null) {
                break missingId;
            }

            id = R.id.active_radio_button_container_click;
            FrameLayout activeRadioButtonContainerClick = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (activeRadioButtonContainerClick == null) {
                break missingId;
            }

            id = R.id.clear_all;
            TextView clearAll = (TextView) ViewBindings.findChildViewById(view, id);


            if (clearAll == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.inactive;
            TextView inactive = (TextView) ViewBindings.findChildViewById(view, id);


            if (inactive == null) {
                break missingId;
            }

            id = R.id.inactive_radio_button;
            RadioButton inactiveRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (inactiveRadioButton == null) {
                break missingId;
            }

            id = R.id.inactive_radio_button_container;
            ConstraintLayout inactiveRadioButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (inactiveRadioButtonContainer == null) {
                break missingId;
            }

            id = R.id.inactive_radio_button_container_click;
            FrameLayout inactiveRadioButtonContainerClick = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (inactiveRadioButtonContainerClick == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = (TextView) ViewBindings.findChildViewById(view, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);


            if (toolbarContainer == null) {
                break missingId;
            }

            ConstraintLayout rootView = (ConstraintLayout) view;
            OrderSummaryBinding orderSummaryBinding = new OrderSummaryBinding(rootView, active,
                    activeRadioButton, activeRadioButtonContainer, activeRadioButtonContainerClick,
                    clearAll,
                    close, inactive, inactiveRadioButton, inactiveRadioButtonContainer,
                    inactiveRadioButtonContainerClick, status, toolbarContainer);
            // second and third are set only on the success path; the missing-view path throws, so
            // the final fields are never read unassigned.
            second = orderSummaryBinding;

            third = new FilterBottomSheetDialog(context);
            ((BottomSheetDialog) third).setContentView(rootView);

            // Listeners receive this instance so they can reach the dialog and the result holder
            // through its fields.
            close.setOnClickListener(new DismissDialogClickListener(this));
            clearAll.setOnClickListener(new ClearSelectionClickListener(orderSummaryBinding, this));
            active.setOnClickListener(new ToggleActiveRadioClickListener(orderSummaryBinding, this));
            inactive.setOnClickListener(new ToggleInactiveRadioClickListener(orderSummaryBinding, this));
            activeRadioButtonContainerClick.setOnClickListener(new ToggleActiveOnlyClickListener(orderSummaryBinding, this));
            inactiveRadioButtonContainerClick.setOnClickListener(new ToggleInactiveOnlyClickListener(orderSummaryBinding, this));
            return;
        }
        // Reports the resource name of the id tried last, which is the missing one.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * A BitmapDrawable is wrapped at the size held in first and passed to second; an
     * AnimatedDrawable is passed unchanged to third. Any other drawable yields null.
     */
    @Override
    public final ClientsViewState transcode(ClientsViewState resource, PendingPrescriptionsViewPresenter options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) second).transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (ImageSize) first), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            return ((ResourceTranscoder) third).transcode(resource, options);
        }
        return null;
    }

    @Override
    public final Object get() {
        // Only kind 3 builds a SharedPrefsStore; every other kind reaches the default branch.
        switch (kind) {
            case 3:
                {
                    AppDependencies dependencies = (AppDependencies) first;
                    // Both providers are resolved before any null check, so a null from either is
                    // reported only after both get() calls have run.
                    SharedPreferences preferences = (SharedPreferences) ((Provider) second).get();
                    RxSharedPreferences rxPreferences = (RxSharedPreferences) ((Provider) third).get();
                    // Throws NullPointerException when first is null, although only the two
                    // preference values go into the store.
                    Objects.requireNonNull(dependencies);
                    ParameterChecks.checkNotNullParameter(preferences, "sharedPreferences");
                    ParameterChecks.checkNotNullParameter(rxPreferences, "rxSharedPreferences");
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

    /**
     * Returns a task holding FALSE when the first user task failed or has no user, or when both
     * tasks name the same uid. If the second task failed or has no user, a token is still fetched
     * for the first user.
     */
    @Override
    public final Object then(Task task) {
        TokenRefresher refresher = (TokenRefresher) first;
        Task userTask = (Task) second;
        Task otherUserTask = (Task) third;
        Task result;
        if (userTask.isSuccessful() && userTask.getResult() != null) {
            UserInfo user = (UserInfo) userTask.getResult();
            if (otherUserTask.isSuccessful()) {
                UserInfo otherUser = (UserInfo) otherUserTask.getResult();
                // Same user in both tasks: nothing to refresh.
                if (otherUser != null && user.uid.equals(otherUser.uid)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // The continuation runs on the refresher's executor, not on the thread that completed
            // the fetch.
            result = refresher.tokenSource.fetchToken(user)
                    .continueWithTask(refresher.executor, new TokenContinuation(refresher));
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 prints only the fields that are non-null, each with its own label.
                    StringBuilder sb = p0_2.h("NavDeepLinkRequest", "{");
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
     * The caller chooses kind, which decides how the three values are read later.
     */
    public j_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets kind 0 with the intent's data URI, action and MIME type, any of which may be null.
     */
    public j_2(Intent intent) {
        this(intent.getData(), intent.getAction(), intent.getType(), 0);
    }

    @Override
    public final Object provide() {
        Context context = ((BaseContext) first).provide();
        // Both lazies are created, but only the one chosen by ZipContextChecker.find calls its
        // factory.
        Lazy lazy = Providers.lazy((Factory) second);
        Lazy otherLazy = Providers.lazy((Factory) third);
        ZipResult result = (ZipResult) (ZipContextChecker.find(context) == null ? lazy.get() : otherLazy.get());
        // A null result from either factory fails this check and is never returned.
        ResultChecks.checkNotNull(result);
        return result;
    }
}
