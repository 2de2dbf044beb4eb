// R8 name of com.google.android.material.dialog.MaterialAlertDialogBuilder: a_5 stands for its params (P: d title,
// f message, l dismiss listener), which b (show) applies; c is setMessage, d setNegativeButton, e setPositiveButton,
// f setTitle.
package yd;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    /** P (AlertController.AlertParams): the title, message and dismiss listener as the builder holds them */
    public final Params a_5 = new Params();

    public b_2(Context context) { super(context); }

    /** show, with the title, message and dismiss listener set in a_5 */
    public AlertDialog b() {
        super.setTitle(a_5.d);
        super.setMessage(a_5.f);
        super.setOnDismissListener(a_5.l);
        return show();
    }

    /** setMessage */
    public b_2 c(int messageId) { setMessage(messageId); return this; }

    /** setNegativeButton */
    public b_2 d(int textId, DialogInterface.OnClickListener listener) { setNegativeButton(textId, listener); return this; }

    /** setPositiveButton */
    public b_2 e(int textId, DialogInterface.OnClickListener listener) { setPositiveButton(textId, listener); return this; }

    /** setTitle */
    public b_2 f(int titleId) { setTitle(titleId); return this; }

    @Override
    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        a_5.d = title;
        return super.setTitle(title);
    }

    @Override
    public MaterialAlertDialogBuilder setTitle(int titleId) { return setTitle(getContext().getText(titleId)); }

    @Override
    public MaterialAlertDialogBuilder setMessage(CharSequence message) {
        a_5.f = message;
        return super.setMessage(message);
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(int messageId) { return setMessage(getContext().getText(messageId)); }

    @Override
    public MaterialAlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        a_5.l = listener;
        return super.setOnDismissListener(listener);
    }

    /** AlertController.AlertParams: d mTitle, f mMessage, l mOnDismissListener */
    public static final class Params {
        public CharSequence d;
        public CharSequence f;
        public DialogInterface.OnDismissListener l;
    }
}
