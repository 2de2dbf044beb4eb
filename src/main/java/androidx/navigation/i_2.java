/*
 * Serves several unrelated jobs from one class. It can be an order-status filter bottom sheet
 * whose six radio rows act as a single-choice toggle that publishes filter events on a bus, or a
 * list bottom sheet backed by a RecyclerView adapter. It can also be a provider that assembles a
 * PetRepository from three other providers, or an AES block cipher that builds its lookup tables
 * and round keys when constructed. For the filter sheet, the Context constructor with mode 2
 * inflates and wires the views, j() shows the dialog, and the static toggles and i() keep at most
 * one status checked. For the cipher, the long[] constructor leaves the tables in j and both key
 * schedules in k, and h() reads them back to encrypt one block.
 */
package androidx.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priberix.chewyforvets.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.checkbox.MaterialCheckBox;

import accountapi.ContactsSyncApi;
import app.binding.OrderFilterBinding;
import events.EventProcessor;
import events.EventBus;
import javax.inject.Provider;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import ui.filter.FacetSelectHandler;
import ui.filter.SimpleTextAdapter;
import app.inventory.InventoryService;
import app.inventory.LocalStore;
import orderfilter.BackClickListener;
import orderfilter.CancelClickListener;
import orderfilter.CloseClickListener;
import orderfilter.ContactClickListener;
import orderfilter.DismissDialogClickListener;
import orderfilter.HelpClickListener;
import orderfilter.NavigateUpClickListener;
import orderfilter.NextClickListener;
import orderfilter.OpenDetailClickListener;
import orderfilter.OpenListClickListener;
import orderfilter.RadioResetClickListener;
import orderfilter.RetryClickListener;
import orderfilter.ReviewClickListener;
import orderfilter.SubmitClickListener;
import app.mapper2.ModelMappers;
import orders.OrdersUiEvent;
import app.pet.repo.PetRepository;
import prescriptions.OrderStatus;
import androidx.viewbinding.ViewBindings;
import databinding.BigButtonBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Date;

/**
 * Holds one of several unrelated roles, chosen by the constructor: an order-status filter sheet, a
 * list sheet, an AES cipher or a provider. What h, i, j, k and g
 * hold depends on which constructor ran, so each method works only on an instance built for it.
 */
public final class i_2 implements Provider {
    /**
     * Mode flag. It is 0 for the four-view holder and the passed mode for the general and Context
     * constructors. For the cipher it is the key-schedule length in words: 44, 52 or 60 for 4-, 6-
     * or 8-word keys.
     */
    public int g;
    /**
     * Filter sheet: the event bus the toggles publish on. List sheet: the binding. Provider: the
     * ModelMappers instance. Cipher: the five encryption tables, four round tables followed by the
     * S-box at index 4.
     */
    public final Object h;
    /**
     * Filter sheet: the OrderFilterBinding every toggle reads. List sheet: the dialog. Provider:
     * the InventoryService provider. Cipher: the five decryption tables, with the inverse S-box at
     * index 4.
     */
    public final Object i;
    /**
     * Filter sheet: the dialog. List sheet: the event processor. Provider: the LocalStore
     * provider. Cipher: the pair {encryption tables, decryption tables}, rebuilt once the tables
     * are filled.
     */
    public Object j;
    /**
     * Filter sheet: the context. List sheet: the adapter. Provider: the ContactsSyncApi provider.
     * Cipher: {encryption schedule, decryption schedule}, both of length g.
     */
    public Object k;

    /**
     * Stores the four objects in field order along with the mode. get() relies on this form
     * holding a ModelMappers first and three Providers after it.
     */
    public i_2(Object first, Object second, Object third, Object fourth, int mode) {
        this.g = mode;
        this.h = first;
        this.i = second;
        this.j = third;
        this.k = fourth;
    }

    /**
     * Holds one row of four views: the outer layout in h, the inner layout in i, the label in j
     * and the check box in k. The mode is fixed at 0.
     */
    public i_2(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, MaterialCheckBox materialCheckBox) {
        this.g = 0;
        this.h = constraintLayout;
        this.j = textView;
        this.i = constraintLayout2;
        this.k = materialCheckBox;
    }

    /**
     * Mode 2 builds the filter sheet and every other mode builds the list sheet. The mode is
     * stored first because j() later uses it to find the dialog's field.
     */
    public i_2(final Context context, final int mode) {
        this.g = mode;
        switch (mode) {
            case 2: {
                // The context goes into k before inflation because the inflater and the dialog
                // below both read it back from k.
                this.k = context;
                // The toggle methods publish their FilterChangedEvent objects on this bus.
                this.h = new EventBus<>();
                // Inflated with no parent and attachToRoot false, because the root later becomes
                // the dialog's content view instead.
                final View inflate = LayoutInflater.from((Context) this.k).inflate(R.layout.order_filters_bottom_sheet, null, false);
                // Id of the first required view that is missing from the layout
                int missingId = R.id.canceled_radio_button;
                // Each lookup first sets missingId to the view it is about to check. If a lookup
                // returns null, the nesting falls straight through to the error below with that
                // view's id, so the first missing view is the one reported.
                final RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.canceled_radio_button);
                if (radioButton != null) {
                    missingId = R.id.canceled_radio_button_click;
                    final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.canceled_radio_button_click);
                    if (frameLayout != null) {
                        missingId = R.id.canceled_radio_button_container;
                        // Containers are only checked for presence and are not passed to the
                        // binding; the status header and toolbar further down are treated the same
                        // way.
                        if (ViewBindings.findChildViewById(inflate, R.id.canceled_radio_button_container) != null) {
                            missingId = R.id.canceled_status;
                            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.canceled_status);
                            if (textView != null) {
                                missingId = R.id.clear_all;
                                final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.clear_all);
                                if (textView2 != null) {
                                    missingId = R.id.close;
                                    final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close);
                                    if (imageView != null) {
                                        missingId = R.id.order_placed_radio_button;
                                        final RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.order_placed_radio_button);
                                        if (radioButton2 != null) {
                                            missingId = R.id.order_placed_radio_button_click;
                                            final FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.order_placed_radio_button_click);
                                            if (frameLayout2 != null) {
                                                missingId = R.id.order_placed_radio_button_container;
                                                if (ViewBindings.findChildViewById(inflate, R.id.order_placed_radio_button_container) != null) {
                                                    missingId = R.id.order_placed_status;
                                                    final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_placed_status);
                                                    if (textView3 != null) {
                                                        missingId = R.id.payment_declined_radio_button;
                                                        final RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.payment_declined_radio_button);
                                                        if (radioButton3 != null) {
                                                            missingId = R.id.payment_declined_radio_button_click;
                                                            final FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.payment_declined_radio_button_click);
                                                            if (frameLayout3 != null) {
                                                                missingId = R.id.payment_declined_radio_button_container;
                                                                if (ViewBindings.findChildViewById(inflate, R.id.payment_declined_radio_button_container) != null) {
                                                                    missingId = R.id.payment_declined_status;
                                                                    final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.payment_declined_status);
                                                                    if (textView4 != null) {
                                                                        missingId = R.id.pending_payment_radio_button;
                                                                        final RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.pending_payment_radio_button);
                                                                        if (radioButton4 != null) {
                                                                            missingId = R.id.pending_payment_radio_button_click;
                                                                            final FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.pending_payment_radio_button_click);
                                                                            if (frameLayout4 != null) {
                                                                                missingId = R.id.pending_payment_radio_button_container;
                                                                                if (ViewBindings.findChildViewById(inflate, R.id.pending_payment_radio_button_container) != null) {
                                                                                    missingId = R.id.pending_payment_status;
                                                                                    final TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pending_payment_status);
                                                                                    if (textView5 != null) {
                                                                                        missingId = R.id.pending_request_radio_button;
                                                                                        final RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.pending_request_radio_button);
                                                                                        if (radioButton5 != null) {
                                                                                            missingId = R.id.pending_request_radio_button_click;
                                                                                            final FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.pending_request_radio_button_click);
                                                                                            if (frameLayout5 != null) {
                                                                                                missingId = R.id.pending_request_radio_button_container;
                                                                                                if (ViewBindings.findChildViewById(inflate, R.id.pending_request_radio_button_container) != null) {
                                                                                                    missingId = R.id.pending_request_status;
                                                                                                    final TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pending_request_status);
                                                                                                    if (textView6 != null) {
                                                                                                        missingId = R.id.shipped_radio_button;
                                                                                                        final RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.shipped_radio_button);
                                                                                                        if (radioButton6 != null) {
                                                                                                            missingId = R.id.shipped_radio_button_click;
                                                                                                            final FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.shipped_radio_button_click);
                                                                                                            if (frameLayout6 != null) {
                                                                                                                missingId = R.id.shipped_radio_button_container;
                                                                                                                if (ViewBindings.findChildViewById(inflate, R.id.shipped_radio_button_container) != null) {
                                                                                                                    missingId = R.id.shipped_status;
                                                                                                                    final TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.shipped_status);
                                                                                                                    if (textView7 != null) {
                                                                                                                        missingId = R.id.status;
                                                                                                                        if (ViewBindings.findChildViewById(inflate, R.id.status) != null) {
                                                                                                                            missingId = R.id.toolbar;
                                                                                                                            if (ViewBindings.findChildViewById(inflate, R.id.toolbar) != null) {
                                                                                                                                // Reached only when every required view was found.
                                                                                                                                // The inflated root is cast so it can serve both as
                                                                                                                                // the binding root and as the dialog content.
                                                                                                                                final ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                                // The binding keeps the six radio buttons, their six
                                                                                                                                // click frames and status labels, the clear-all
                                                                                                                                // label and the close icon. It is stored in i, where
                                                                                                                                // every toggle method and i() read it.
                                                                                                                                final OrderFilterBinding binding = new OrderFilterBinding(root, radioButton, frameLayout, textView, textView2, imageView, radioButton2, frameLayout2, textView3, radioButton3, frameLayout3, textView4, radioButton4, frameLayout4, textView5, radioButton5, frameLayout5, textView6, radioButton6, frameLayout6, textView7);
                                                                                                                                this.i = binding;
                                                                                                                                // The dialog is built from the context kept in k and
                                                                                                                                // stored in j, which is where j() looks in mode 2.
                                                                                                                                final BottomSheetDialog dialog = new BottomSheetDialog((Context) this.k);
                                                                                                                                this.j = dialog;
                                                                                                                                dialog.setContentView(root);
                                                                                                                                // The close icon's listener and the row listeners
                                                                                                                                // are given this sheet rather than single views, so
                                                                                                                                // they reach the binding, bus and dialog through its
                                                                                                                                // fields.
                                                                                                                                imageView.setOnClickListener(new DismissDialogClickListener(this));
                                                                                                                                // Clear-all is the only listener that is also handed
                                                                                                                                // the binding directly.
                                                                                                                                textView2.setOnClickListener(new RadioResetClickListener(binding, this));
                                                                                                                                // Each status row wires its click frame and its
                                                                                                                                // status label to two separate listener objects.
                                                                                                                                // Which toggle each one runs is decided inside those
                                                                                                                                // listener classes.
                                                                                                                                frameLayout.setOnClickListener(new NextClickListener(this));
                                                                                                                                textView.setOnClickListener(new SubmitClickListener(this));
                                                                                                                                frameLayout6.setOnClickListener(new HelpClickListener(this));
                                                                                                                                textView7.setOnClickListener(new ContactClickListener(this));
                                                                                                                                frameLayout2.setOnClickListener(new OpenDetailClickListener(this));
                                                                                                                                textView3.setOnClickListener(new OpenListClickListener(this));
                                                                                                                                frameLayout4.setOnClickListener(new RetryClickListener(this));
                                                                                                                                textView5.setOnClickListener(new NavigateUpClickListener(this));
                                                                                                                                frameLayout3.setOnClickListener(new BackClickListener(this));
                                                                                                                                textView4.setOnClickListener(new CloseClickListener(this));
                                                                                                                                frameLayout5.setOnClickListener(new ReviewClickListener(this));
                                                                                                                                textView6.setOnClickListener(new CancelClickListener(this));
                                                                                                                                // Returning here skips the missing-view error below,
                                                                                                                                // so a fully wired sheet never reaches it.
                                                                                                                                return;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns the failing
                // id into its resource name for the message, e.g. a layout without the close icon
                // reports the close view's name.
                final String resourceName = inflate.getResources().getResourceName(missingId);
                final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
                sb.append(resourceName);
                // Thrown as a NullPointerException, so construction fails rather than returning a
                // sheet with unwired rows.
                throw new NullPointerException(sb.toString());
            }
            // Any mode other than 2 lands here: binding in h, dialog in i, event processor in j
            // and adapter in k.
            default: {
                final BigButtonBinding binding = BigButtonBinding.inflate(LayoutInflater.from(context));
                this.h = binding;
                final BottomSheetDialog dialog = new BottomSheetDialog(context);
                this.i = dialog;
                this.j = new EventProcessor<>();
                // The whole binding root becomes the dialog content, cast to ConstraintLayout as
                // the list sheet's root.
                dialog.setContentView((ConstraintLayout) binding.getRoot());
                final SimpleTextAdapter adapter = new SimpleTextAdapter();
                // The item click handler receives this sheet, so a tapped entry can reach the
                // sheet's fields. The adapter is stored in k right after and the list reads it
                // back from there.
                adapter.setOnItemClick(new FacetSelectHandler(this));
                this.k = adapter;
                final RecyclerView list = (RecyclerView) binding.recyclerView;
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal
                // top-to-bottom order.
                list.setLayoutManager(new LinearLayoutManager(context, 1, false));
                list.setAdapter((SimpleTextAdapter) this.k);
            }
        }
    }

    /**
     * Toggles the canceled row, clears the other five, then publishes CANCELED if the row ended up
     * checked or a null filter if it was just unchecked. For example, tapping an already checked
     * canceled row leaves no row checked and publishes null.
     */
    public static final void a(final i_2 orderFilterSheet) {
        final OrderFilterBinding orderFilterBinding = (OrderFilterBinding) orderFilterSheet.i;
        final CompoundButton canceledRadioButton = orderFilterBinding.canceledRadioButton;
        ModelMappers.requireNotNullMessage(canceledRadioButton, "canceledRadioButton");
        final CompoundButton canceledRadioButton2 = orderFilterBinding.canceledRadioButton;
        ModelMappers.requireNotNullMessage(canceledRadioButton2, "canceledRadioButton");
        // The argument reads isChecked before setChecked writes, so this flips the current state
        // rather than forcing it on.
        canceledRadioButton.setChecked(canceledRadioButton2.isChecked() ^ true);
        final CompoundButton shippedRadioButton = orderFilterBinding.shippedRadioButton;
        ModelMappers.requireNotNullMessage(shippedRadioButton, "shippedRadioButton");
        // The other rows are cleared unconditionally, which keeps at most one status checked
        // across the sheet.
        shippedRadioButton.setChecked(false);
        final CompoundButton orderPlacedRadioButton = orderFilterBinding.orderPlacedRadioButton;
        ModelMappers.requireNotNullMessage(orderPlacedRadioButton, "orderPlacedRadioButton");
        orderPlacedRadioButton.setChecked(false);
        final CompoundButton pendingPaymentRadioButton = orderFilterBinding.pendingPaymentRadioButton;
        ModelMappers.requireNotNullMessage(pendingPaymentRadioButton, "pendingPaymentRadioButton");
        pendingPaymentRadioButton.setChecked(false);
        final CompoundButton paymentDeclinedRadioButton = orderFilterBinding.paymentDeclinedRadioButton;
        ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton, "paymentDeclinedRadioButton");
        paymentDeclinedRadioButton.setChecked(false);
        final CompoundButton pendingRequestRadioButton = orderFilterBinding.pendingRequestRadioButton;
        ModelMappers.requireNotNullMessage(pendingRequestRadioButton, "pendingRequestRadioButton");
        pendingRequestRadioButton.setChecked(false);
        final CompoundButton canceledRadioButton3 = orderFilterBinding.canceledRadioButton;
        ModelMappers.requireNotNullMessage(canceledRadioButton3, "canceledRadioButton");
        // The state is read again after the updates, so the published filter matches what the
        // sheet now shows.
        if (canceledRadioButton3.isChecked()) {
            ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(OrderStatus.CANCELED));
            return;
        }
        ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(null));
    }

    /**
     * Same toggle pattern for the order-placed row: flip it, clear the remaining five, and publish
     * ORDER_PLACED when it ends checked or null otherwise.
     */
    public static final void c(final i_2 orderFilterSheet) {
        final OrderFilterBinding orderFilterBinding = (OrderFilterBinding) orderFilterSheet.i;
        final CompoundButton orderPlacedRadioButton = orderFilterBinding.orderPlacedRadioButton;
        ModelMappers.requireNotNullMessage(orderPlacedRadioButton, "orderPlacedRadioButton");
        final CompoundButton orderPlacedRadioButton2 = orderFilterBinding.orderPlacedRadioButton;
        ModelMappers.requireNotNullMessage(orderPlacedRadioButton2, "orderPlacedRadioButton");
        // Flips the current value; tapping twice returns the row to its starting state and the
        // second tap publishes null.
        orderPlacedRadioButton.setChecked(orderPlacedRadioButton2.isChecked() ^ true);
        final CompoundButton canceledRadioButton = orderFilterBinding.canceledRadioButton;
        ModelMappers.requireNotNullMessage(canceledRadioButton, "canceledRadioButton");
        canceledRadioButton.setChecked(false);
        final CompoundButton shippedRadioButton = orderFilterBinding.shippedRadioButton;
        ModelMappers.requireNotNullMessage(shippedRadioButton, "shippedRadioButton");
        shippedRadioButton.setChecked(false);
        final CompoundButton pendingPaymentRadioButton = orderFilterBinding.pendingPaymentRadioButton;
        ModelMappers.requireNotNullMessage(pendingPaymentRadioButton, "pendingPaymentRadioButton");
        pendingPaymentRadioButton.setChecked(false);
        final CompoundButton paymentDeclinedRadioButton = orderFilterBinding.paymentDeclinedRadioButton;
        ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton, "paymentDeclinedRadioButton");
        paymentDeclinedRadioButton.setChecked(false);
        final CompoundButton pendingRequestRadioButton = orderFilterBinding.pendingRequestRadioButton;
        ModelMappers.requireNotNullMessage(pendingRequestRadioButton, "pendingRequestRadioButton");
        pendingRequestRadioButton.setChecked(false);
        final CompoundButton orderPlacedRadioButton3 = orderFilterBinding.orderPlacedRadioButton;
        ModelMappers.requireNotNullMessage(orderPlacedRadioButton3, "orderPlacedRadioButton");
        // A null status in the event means no status filter is applied.
        if (orderPlacedRadioButton3.isChecked()) {
            ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(OrderStatus.ORDER_PLACED));
            return;
        }
        ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(null));
    }

    /**
     * Toggle for the payment-declined row. It publishes PAYMENT_DECLINED when the row ends checked
     * and null when it ends unchecked.
     */
    public static final void d(final i_2 orderFilterSheet) {
        final OrderFilterBinding orderFilterBinding = (OrderFilterBinding) orderFilterSheet.i;
        final CompoundButton paymentDeclinedRadioButton = orderFilterBinding.paymentDeclinedRadioButton;
        ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton, "paymentDeclinedRadioButton");
        final CompoundButton paymentDeclinedRadioButton2 = orderFilterBinding.paymentDeclinedRadioButton;
        ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton2, "paymentDeclinedRadioButton");
        // Only this row can end up checked after the call; the five writes below always clear the
        // rest.
        paymentDeclinedRadioButton.setChecked(paymentDeclinedRadioButton2.isChecked() ^ true);
        final CompoundButton canceledRadioButton = orderFilterBinding.canceledRadioButton;
        ModelMappers.requireNotNullMessage(canceledRadioButton, "canceledRadioButton");
        canceledRadioButton.setChecked(false);
        final CompoundButton shippedRadioButton = orderFilterBinding.shippedRadioButton;
        ModelMappers.requireNotNullMessage(shippedRadioButton, "shippedRadioButton");
        shippedRadioButton.setChecked(false);
        final CompoundButton orderPlacedRadioButton = orderFilterBinding.orderPlacedRadioButton;
        ModelMappers.requireNotNullMessage(orderPlacedRadioButton, "orderPlacedRadioButton");
        orderPlacedRadioButton.setChecked(false);
        final CompoundButton pendingPaymentRadioButton = orderFilterBinding.pendingPaymentRadioButton;
        ModelMappers.requireNotNullMessage(pendingPaymentRadioButton, "pendingPaymentRadioButton");
        pendingPaymentRadioButton.setChecked(false);
        final CompoundButton pendingRequestRadioButton = orderFilterBinding.pendingRequestRadioButton;
        ModelMappers.requireNotNullMessage(pendingRequestRadioButton, "pendingRequestRadioButton");
        pendingRequestRadioButton.setChecked(false);
        final CompoundButton paymentDeclinedRadioButton3 = orderFilterBinding.paymentDeclinedRadioButton;
        ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton3, "paymentDeclinedRadioButton");
        // Checked after clearing the others, so the outcome depends only on the flip above.
        if (paymentDeclinedRadioButton3.isChecked()) {
            ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(OrderStatus.PAYMENT_DECLINED));
            return;
        }
        ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(null));
    }

    /**
     * Toggle for the pending-payment row. It publishes PENDING_PAYMENT when the row ends checked
     * and null when it ends unchecked.
     */
    public static final void e(final i_2 orderFilterSheet) {
        final OrderFilterBinding orderFilterBinding = (OrderFilterBinding) orderFilterSheet.i;
        final CompoundButton pendingPaymentRadioButton = orderFilterBinding.pendingPaymentRadioButton;
        ModelMappers.requireNotNullMessage(pendingPaymentRadioButton, "pendingPaymentRadioButton");
        final CompoundButton pendingPaymentRadioButton2 = orderFilterBinding.pendingPaymentRadioButton;
        ModelMappers.requireNotNullMessage(pendingPaymentRadioButton2, "pendingPaymentRadioButton");
        // A row that was unchecked becomes checked and one that was checked becomes unchecked.
        pendingPaymentRadioButton.setChecked(pendingPaymentRadioButton2.isChecked() ^ true);
        final CompoundButton canceledRadioButton = orderFilterBinding.canceledRadioButton;
        ModelMappers.requireNotNullMessage(canceledRadioButton, "canceledRadioButton");
        canceledRadioButton.setChecked(false);
        final CompoundButton shippedRadioButton = orderFilterBinding.shippedRadioButton;
        ModelMappers.requireNotNullMessage(shippedRadioButton, "shippedRadioButton");
        shippedRadioButton.setChecked(false);
        final CompoundButton orderPlacedRadioButton = orderFilterBinding.orderPlacedRadioButton;
        ModelMappers.requireNotNullMessage(orderPlacedRadioButton, "orderPlacedRadioButton");
        orderPlacedRadioButton.setChecked(false);
        final CompoundButton paymentDeclinedRadioButton = orderFilterBinding.paymentDeclinedRadioButton;
        ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton, "paymentDeclinedRadioButton");
        paymentDeclinedRadioButton.setChecked(false);
        final CompoundButton pendingRequestRadioButton = orderFilterBinding.pendingRequestRadioButton;
        ModelMappers.requireNotNullMessage(pendingRequestRadioButton, "pendingRequestRadioButton");
        pendingRequestRadioButton.setChecked(false);
        final CompoundButton pendingPaymentRadioButton3 = orderFilterBinding.pendingPaymentRadioButton;
        ModelMappers.requireNotNullMessage(pendingPaymentRadioButton3, "pendingPaymentRadioButton");
        // The event carries a single status, matching the single row that can remain checked.
        if (pendingPaymentRadioButton3.isChecked()) {
            ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(OrderStatus.PENDING_PAYMENT));
            return;
        }
        ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(null));
    }

    /**
     * Toggle for the pending-request row. It publishes PENDING_REQUESTS when the row ends checked
     * and null when it ends unchecked.
     */
    public static final void f(final i_2 orderFilterSheet) {
        final OrderFilterBinding orderFilterBinding = (OrderFilterBinding) orderFilterSheet.i;
        final CompoundButton pendingRequestRadioButton = orderFilterBinding.pendingRequestRadioButton;
        ModelMappers.requireNotNullMessage(pendingRequestRadioButton, "pendingRequestRadioButton");
        final CompoundButton pendingRequestRadioButton2 = orderFilterBinding.pendingRequestRadioButton;
        ModelMappers.requireNotNullMessage(pendingRequestRadioButton2, "pendingRequestRadioButton");
        // As in the other toggles, the new state is the negation of the state read just before.
        pendingRequestRadioButton.setChecked(pendingRequestRadioButton2.isChecked() ^ true);
        final CompoundButton canceledRadioButton = orderFilterBinding.canceledRadioButton;
        ModelMappers.requireNotNullMessage(canceledRadioButton, "canceledRadioButton");
        canceledRadioButton.setChecked(false);
        final CompoundButton shippedRadioButton = orderFilterBinding.shippedRadioButton;
        ModelMappers.requireNotNullMessage(shippedRadioButton, "shippedRadioButton");
        shippedRadioButton.setChecked(false);
        final CompoundButton orderPlacedRadioButton = orderFilterBinding.orderPlacedRadioButton;
        ModelMappers.requireNotNullMessage(orderPlacedRadioButton, "orderPlacedRadioButton");
        orderPlacedRadioButton.setChecked(false);
        final CompoundButton pendingPaymentRadioButton = orderFilterBinding.pendingPaymentRadioButton;
        ModelMappers.requireNotNullMessage(pendingPaymentRadioButton, "pendingPaymentRadioButton");
        pendingPaymentRadioButton.setChecked(false);
        final CompoundButton paymentDeclinedRadioButton = orderFilterBinding.paymentDeclinedRadioButton;
        ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton, "paymentDeclinedRadioButton");
        paymentDeclinedRadioButton.setChecked(false);
        final CompoundButton pendingRequestRadioButton3 = orderFilterBinding.pendingRequestRadioButton;
        ModelMappers.requireNotNullMessage(pendingRequestRadioButton3, "pendingRequestRadioButton");
        // PENDING_REQUESTS is also the status i() leaves untouched for this row, so both paths
        // agree on the pairing.
        if (pendingRequestRadioButton3.isChecked()) {
            ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(OrderStatus.PENDING_REQUESTS));
            return;
        }
        ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(null));
    }

    /**
     * Toggle for the shipped row. It publishes SHIPPED when the row ends checked and null when it
     * ends unchecked.
     */
    public static final void g(final i_2 orderFilterSheet) {
        final OrderFilterBinding orderFilterBinding = (OrderFilterBinding) orderFilterSheet.i;
        final CompoundButton shippedRadioButton = orderFilterBinding.shippedRadioButton;
        ModelMappers.requireNotNullMessage(shippedRadioButton, "shippedRadioButton");
        final CompoundButton shippedRadioButton2 = orderFilterBinding.shippedRadioButton;
        ModelMappers.requireNotNullMessage(shippedRadioButton2, "shippedRadioButton");
        // Flip first, then clear the other five; reversing the order would not change the result
        // because this row is never among those cleared.
        shippedRadioButton.setChecked(shippedRadioButton2.isChecked() ^ true);
        final CompoundButton canceledRadioButton = orderFilterBinding.canceledRadioButton;
        ModelMappers.requireNotNullMessage(canceledRadioButton, "canceledRadioButton");
        canceledRadioButton.setChecked(false);
        final CompoundButton orderPlacedRadioButton = orderFilterBinding.orderPlacedRadioButton;
        ModelMappers.requireNotNullMessage(orderPlacedRadioButton, "orderPlacedRadioButton");
        orderPlacedRadioButton.setChecked(false);
        final CompoundButton pendingPaymentRadioButton = orderFilterBinding.pendingPaymentRadioButton;
        ModelMappers.requireNotNullMessage(pendingPaymentRadioButton, "pendingPaymentRadioButton");
        pendingPaymentRadioButton.setChecked(false);
        final CompoundButton paymentDeclinedRadioButton = orderFilterBinding.paymentDeclinedRadioButton;
        ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton, "paymentDeclinedRadioButton");
        paymentDeclinedRadioButton.setChecked(false);
        final CompoundButton pendingRequestRadioButton = orderFilterBinding.pendingRequestRadioButton;
        ModelMappers.requireNotNullMessage(pendingRequestRadioButton, "pendingRequestRadioButton");
        pendingRequestRadioButton.setChecked(false);
        final CompoundButton shippedRadioButton3 = orderFilterBinding.shippedRadioButton;
        ModelMappers.requireNotNullMessage(shippedRadioButton3, "shippedRadioButton");
        // One event is published per call, either with SHIPPED or with null.
        if (shippedRadioButton3.isChecked()) {
            ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(OrderStatus.SHIPPED));
            return;
        }
        ((EventBus) orderFilterSheet.h).publish(new OrdersUiEvent.FilterChangedEvent(null));
    }

    /**
     * Builds a new PetRepository on each call from the get() results of the three providers in i,
     * j and k. The three results are checked under the names petService, petStore and userStore.
     */
    @Override
    public Object get() {
        final ModelMappers modelMappers = (ModelMappers) this.h;
        final InventoryService inventoryService = (InventoryService) ((Provider) this.i).get();
        final LocalStore localStore = (LocalStore) ((Provider) this.j).get();
        final ContactsSyncApi contactsSyncApi = (ContactsSyncApi) ((Provider) this.k).get();
        // Objects.requireNonNull throws a NullPointerException if h is null; this happens after
        // the providers have already been queried and before any repository is built.
        Objects.requireNonNull(modelMappers);
        ModelMappers.checkNotNullParameter(inventoryService, "petService");
        ModelMappers.checkNotNullParameter(localStore, "petStore");
        ModelMappers.checkNotNullParameter(contactsSyncApi, "userStore");
        return new PetRepository(inventoryService, localStore, contactsSyncApi);
    }

    // Encrypts one 4-word AES block with the expanded key and the encryption tables
    public int[] h(final int[] block) throws Exception {
        // The block must be exactly four 32-bit words; any other length throws before the key
        // schedule is read.
        final int length = block.length;
        int keyIndex = 4;
        if (length != 4) {
            throw new Exception("Invalid aes block size");
        }
        // Reads the encryption schedule built by the long[] constructor. Its first four words are
        // XORed into the input as the initial round key.
        final int[][] schedules = (int[][]) this.k;
        final int[] encKey = schedules[0];
        int a = block[0] ^ encKey[0];
        int b = block[1] ^ encKey[1];
        int c = block[2] ^ encKey[2];
        int d = block[3] ^ encKey[3];
        // Number of full rounds before the final one. A 44-word schedule gives 44 / 4 - 2 = 9, so
        // with the final round the block goes through 10 rounds; 52 and 60 words give 12 and 14
        // rounds in total.
        final int innerRounds = encKey.length / 4 - 2;
        final int[] out = new int[4];
        // Only the encryption half of j is used. Tables 0 to 3 each map one byte to a full 32-bit
        // word, one table per byte position, and table 4 is the plain S-box.
        final int[][] tables = ((int[][][]) this.j)[0];
        final int[] table0 = tables[0];
        final int[] table1 = tables[1];
        final int[] table2 = tables[2];
        final int[] table3 = tables[3];
        final int[] sbox = tables[4];
        for (int round = 0; round < innerRounds; ++round) {
            // Each new word takes its top byte from its own column and its lower bytes from the
            // next three columns in turn. The unsigned shift keeps the top-byte index within
            // 0..255 when the word is negative.
            final int nextA = table0[a >>> 24] ^ table1[b >> 16 & 0xFF] ^ table2[c >> 8 & 0xFF] ^ table3[d & 0xFF] ^ encKey[keyIndex];
            final int nextB = table0[b >>> 24] ^ table1[c >> 16 & 0xFF] ^ table2[d >> 8 & 0xFF] ^ table3[a & 0xFF] ^ encKey[keyIndex + 1];
            final int nextC = table0[c >>> 24] ^ table1[d >> 16 & 0xFF] ^ table2[a >> 8 & 0xFF] ^ table3[b & 0xFF] ^ encKey[keyIndex + 2];
            // d is overwritten directly because nextA to nextC have already used its old value. a,
            // b and c are only updated afterwards, so no term in this round reads a word produced
            // in the same round.
            d = table0[d >>> 24] ^ table1[a >> 16 & 0xFF] ^ table2[b >> 8 & 0xFF] ^ table3[c & 0xFF] ^ encKey[keyIndex + 3];
            // Four schedule words per round. After 9 rounds keyIndex is 40 for a 44-word schedule,
            // leaving words 40 to 43 for the final round.
            keyIndex += 4;
            a = nextA;
            c = nextC;
            b = nextB;
        }
        // Last round uses the plain S-box
        int word = 0;
        // Each pass builds one output word, then rotates the four registers so the same byte
        // pattern serves the next word. After the first pass, (a, b, c, d) holds the old (b, c, d,
        // a).
        while (word <= 3) {
            // The S-box bytes are shifted back to their positions with no table mixing, so this
            // round substitutes and shifts rows only.
            final int substituted = sbox[a >>> 24] << 24 ^ sbox[b >> 16 & 0xFF] << 16 ^ sbox[c >> 8 & 0xFF] << 8 ^ sbox[d & 0xFF];
            // keyIndex advances together with word, so the four output words take the last four
            // schedule words in order.
            out[word] = encKey[keyIndex] ^ substituted;
            ++word;
            ++keyIndex;
            final int previousC = c;
            c = d;
            d = a;
            a = b;
            b = previousC;
        }
        return out;
    }

    /**
     * Unchecks every status radio except the one matching orderStatus, leaving that one as it was.
     * A null or unmatched status clears all six, and no radio is ever checked here.
     */
    public void i(final OrderStatus orderStatus) {
        if (orderStatus != OrderStatus.PENDING_REQUESTS) {
            final CompoundButton pendingRequestRadioButton = ((OrderFilterBinding) this.i).pendingRequestRadioButton;
            ModelMappers.requireNotNullMessage(pendingRequestRadioButton, "binding.pendingRequestRadioButton");
            pendingRequestRadioButton.setChecked(false);
        }
        // Each row is handled independently, so exactly one of the six ifs is skipped for any
        // listed status.
        if (orderStatus != OrderStatus.PENDING_PAYMENT) {
            final CompoundButton pendingPaymentRadioButton = ((OrderFilterBinding) this.i).pendingPaymentRadioButton;
            ModelMappers.requireNotNullMessage(pendingPaymentRadioButton, "binding.pendingPaymentRadioButton");
            pendingPaymentRadioButton.setChecked(false);
        }
        if (orderStatus != OrderStatus.ORDER_PLACED) {
            final CompoundButton orderPlacedRadioButton = ((OrderFilterBinding) this.i).orderPlacedRadioButton;
            ModelMappers.requireNotNullMessage(orderPlacedRadioButton, "binding.orderPlacedRadioButton");
            orderPlacedRadioButton.setChecked(false);
        }
        if (orderStatus != OrderStatus.SHIPPED) {
            final CompoundButton shippedRadioButton = ((OrderFilterBinding) this.i).shippedRadioButton;
            ModelMappers.requireNotNullMessage(shippedRadioButton, "binding.shippedRadioButton");
            shippedRadioButton.setChecked(false);
        }
        if (orderStatus != OrderStatus.PAYMENT_DECLINED) {
            final CompoundButton paymentDeclinedRadioButton = ((OrderFilterBinding) this.i).paymentDeclinedRadioButton;
            ModelMappers.requireNotNullMessage(paymentDeclinedRadioButton, "binding.paymentDeclinedRadioButton");
            paymentDeclinedRadioButton.setChecked(false);
        }
        // Nothing is published here, unlike the toggle methods; only the radio states change.
        if (orderStatus != OrderStatus.CANCELED) {
            final CompoundButton canceledRadioButton = ((OrderFilterBinding) this.i).canceledRadioButton;
            ModelMappers.requireNotNullMessage(canceledRadioButton, "binding.canceledRadioButton");
            canceledRadioButton.setChecked(false);
        }
    }

    /**
     * Shows the sheet's dialog. In mode 1 it is read from i, where the list-sheet branch stores
     * it; in any other mode it is read from j, where the filter sheet stores it.
     */
    public void j() {
        switch (this.g) {
            case 1: {
                ((BottomSheetDialog) this.i).show();
                return;
            }
            default: {
                ((BottomSheetDialog) this.j).show();
                return;
            }
        }
    }

    // Builds the AES tables and expands the key into encryption and decryption schedules
    public i_2(long[] keyWords) throws Exception {
        ModelMappers.checkNotNullParameter(keyWords, "keyWords");
        // Five 256-entry tables each: four round tables plus a substitution box at index 4, for
        // encryption in h and decryption in i.
        this.h = new int[][]{new int[256], new int[256], new int[256], new int[256], new int[256]};
        this.i = new int[][]{new int[256], new int[256], new int[256], new int[256], new int[256]};
        // Schedule length in words is 4 * key words + 28. For example, 4 words give 44, 6 give 52
        // and 8 give 60, which is four words for each round plus the initial round key.
        final int scheduleLength = this.g = keyWords.length * 4 + 28;
        this.j = new int[][][]{(int[][]) this.h, (int[][]) this.i};
        final int[][] schedules = new int[2][];
        // Padding with zeros to the schedule length puts the key in the first words and leaves
        // room to expand it in the same array. The cast to int keeps only the low 32 bits of each
        // long.
        final long[] paddedKey = Arrays.copyOf(keyWords, scheduleLength);
        ModelMappers.requireNotNullMessage(paddedKey, "java.util.Arrays.copyOf(this, newSize)");
        final Collection<Integer> keyInts = new ArrayList<>(paddedKey.length);
        for (final long keyWord : paddedKey) {
            keyInts.add((int) keyWord);
        }
        schedules[0] = CollectionsKt.toIntArray(keyInts);
        // The decryption schedule starts zeroed and is filled at the end of the constructor from
        // the finished encryption schedule.
        schedules[1] = new int[this.g];
        this.k = schedules;
        // The tables were just allocated, so this entry is still zero and a new instance always
        // builds its tables here.
        if (((int[][][]) this.j)[0][0][0] == 0) {
            final int[] sbox = ((int[][]) this.h)[4];
            final int[] invSbox = ((int[][]) this.i)[4];
            // doubled[v] is v times two with reduction: for v = 128, (1 * 283) ^ 256 = 27, and for
            // v below 128 it is just v << 1. tripledInverse records v under doubled[v] ^ v,
            // undoing multiplication by three.
            final int[] doubled = new int[256];
            final int[] tripledInverse = new int[256];
            for (int value = 0; value < 256; value++) {
                doubled[value] = (value >> 7) * 283 ^ value << 1;
                tripledInverse[doubled[value] ^ value] = value;
            }
            // x steps through field elements by repeated multiplication by three (x ^= doubled x),
            // while xInv steps through the matching inverses via tripledInverse. On the first pass
            // both are 0, spread is 0 and the S-box entry for 0 is 0 ^ 0x63 ^ 0.
            int xInv = 0;
            int x = 0;
            for (int count = 0; count <= 255; count++) {
                // spread is xInv XORed with copies of itself shifted left by 1 to 4 bits. Folding
                // the bits above 8 back in with spread >> 8 and XORing 0x63 gives the substituted
                // byte for x.
                final int spread = xInv << 1 ^ (xInv << 2 ^ (xInv << 3 ^ xInv << 4)) ^ xInv;
                final int substituted = spread & 0xff ^ 0x63 ^ spread >> 8;
                sbox[x] = substituted;
                // The inverse box is filled at the same time by recording x under its substituted
                // value.
                invSbox[substituted] = x;
                int x2 = doubled[x];
                final int x4 = doubled[x2];
                // Both words pack small multiples of their byte, built from the doubled chains,
                // into four byte lanes. decWord is built from x and goes into the decryption
                // tables; encWord is built from the substituted value and goes into the encryption
                // tables.
                int decWord = x4 * 65537 ^ doubled[x4] * 16843009 ^ x2 * 257 ^ x * 16843008;
                int encWord = doubled[substituted] * 257 ^ 16843008 * substituted;
                // Each table holds the previous table's word rotated right by 8 bits. Table k
                // therefore serves byte position k of a column without rotating at lookup time.
                for (int tableIndex = 0; tableIndex <= 3; tableIndex++) {
                    encWord = encWord >>> 8 ^ encWord << 24;
                    ((int[][]) this.h)[tableIndex][x] = encWord;
                    decWord = decWord >>> 8 ^ decWord << 24;
                    ((int[][]) this.i)[tableIndex][substituted] = decWord;
                }
                // Doubling 0 gives 0, so the step from x = 0 is forced to 1; otherwise x would
                // stay at 0 and the walk would never visit the other elements.
                if (x2 == 0) {
                    x2 = 1;
                }
                x ^= x2;
                // tripledInverse[0] is 0, so the first step of xInv is forced to 1 in the same
                // way, keeping it paired with x.
                if (tripledInverse[xInv] == 0) {
                    xInv = 1;
                } else {
                    xInv = tripledInverse[xInv];
                }
                // Each pass replaces slot 4 with a snapshot of the S-box filled so far, while sbox
                // and invSbox keep pointing at the arrays still being filled. The snapshot from
                // the last pass holds every entry.
                final int[][] encTables = (int[][]) this.h;
                final int[] sboxCopy = Arrays.copyOf(sbox, sbox.length);
                ModelMappers.requireNotNullMessage(sboxCopy, "java.util.Arrays.copyOf(this, size)");
                encTables[4] = sboxCopy;
                final int[][] decTables = (int[][]) this.i;
                final int[] invSboxCopy = Arrays.copyOf(invSbox, invSbox.length);
                ModelMappers.requireNotNullMessage(invSboxCopy, "java.util.Arrays.copyOf(this, size)");
                decTables[4] = invSboxCopy;
            }
            // Every table, including slot 4, is swapped for its own copy before j is rebuilt
            // around h and i.
            for (int tableIndex = 0; tableIndex <= 4; tableIndex++) {
                final int[][] encTables = (int[][]) this.h;
                final int[] encTable = encTables[tableIndex];
                final int[] encCopy = Arrays.copyOf(encTable, encTable.length);
                ModelMappers.requireNotNullMessage(encCopy, "java.util.Arrays.copyOf(this, size)");
                encTables[tableIndex] = encCopy;
                final int[][] decTables = (int[][]) this.i;
                final int[] decTable = decTables[tableIndex];
                final int[] decCopy = Arrays.copyOf(decTable, decTable.length);
                ModelMappers.requireNotNullMessage(decCopy, "java.util.Arrays.copyOf(this, size)");
                decTables[tableIndex] = decCopy;
            }
            this.j = new int[][][]{(int[][]) this.h, (int[][]) this.i};
        }
        // Read through j so the key expansion uses the same S-box the cipher uses in h().
        final int[] sbox = ((int[][][]) this.j)[0][4];
        final int[][] decTables = ((int[][][]) this.j)[1];
        final int length = keyWords.length;
        // Only 4-, 6- or 8-word keys (128, 192 or 256 bits) are accepted; any other length throws
        // before the schedules are written.
        if (length != 4 && length != 6 && length != 8) {
            throw new Exception("Invalid AES Key Size");
        }
        final int[] encKey = ((int[][]) this.k)[0];
        final int[] decKey = ((int[][]) this.k)[1];
        final int total = this.g;
        // rcon starts at 1 and is doubled with the same reduction as doubled each time it is used:
        // 1, 2, 4 up to 128, then (1 * 283) ^ 256 = 27.
        int rcon = 1;
        // Words below length are the key itself. Each later word is the previous word, possibly
        // transformed, XORed with the word length positions back.
        for (int position = length; position < total; position++) {
            int temp = encKey[position - 1];
            final int offset = position % length;
            // At the start of each key-length group, the word is substituted, rotated and mixed
            // with rcon. 8-word keys also substitute, without rotating, at offset 4. For a 4-word
            // key, positions 4, 8, 12 and so on take the full transform and the rest are plain
            // XORs.
            if (offset == 0 || length == 8 && offset == 4) {
                final int upper = sbox[temp >>> 24] << 24 ^ sbox[temp >> 16 & 0xff] << 16 ^ sbox[temp >> 8 & 0xff] << 8;
                temp = sbox[temp & 0xff] ^ upper;
                if (offset == 0) {
                    // Rotates left by 8 bits and XORs rcon into the top byte. Substituting before
                    // rotating gives the same word as after, since the S-box acts byte by byte.
                    temp = temp >>> 24 ^ temp << 8 ^ rcon << 24;
                    rcon = (rcon >> 7) * 283 ^ rcon << 1;
                }
            }
            encKey[position] = temp ^ encKey[position - length];
        }
        // Walks the schedule backwards: encIndex runs from g down to 1 while decIndex counts up
        // from 0, so the decryption schedule lists round keys last round first.
        final Iterator iterator = RangesKt.downTo(this.g, 1).iterator();
        int decIndex = 0;
        while (iterator.hasNext()) {
            final int encIndex = ((IntIterator) iterator).nextInt();
            // Within each group of four, decIndex 0 uses the word four places back and the others
            // use encIndex itself. For a 44-word schedule, decIndex 0 to 3 read encKey[40], [43],
            // [42] and [41], and decIndex 4 reads encKey[36].
            final int temp = encKey[(decIndex & 3) != 0 ? encIndex : encIndex - 4];
            // Looking up decTables through sbox cancels the substitution built into those tables,
            // leaving only the inverse column mixing applied to the key word. The first four and
            // last four words skip it and are copied unchanged, as the outer round keys.
            if (encIndex > 4 && decIndex >= 4) {
                final int partial = decTables[0][sbox[temp >>> 24]] ^ decTables[1][sbox[temp >> 16 & 0xff]] ^ decTables[2][sbox[temp >> 8 & 0xff]];
                decKey[decIndex] = decTables[3][sbox[temp & 0xff]] ^ partial;
            } else {
                decKey[decIndex] = temp;
            }
            decIndex++;
        }
    }
}
