// R8 name of androidx.activity.OnBackPressedCallback: a() is handleOnBackPressed, and the field a isEnabled (read
// and written through getA/setA).
package androidx.activity;

public abstract class b_2 extends OnBackPressedCallback {
    public b_2(boolean enabled) { super(enabled); }

    /** handleOnBackPressed */
    public abstract void a();

    @Override
    public final void handleOnBackPressed() { a(); }

    /** isEnabled */
    public final boolean getA() { return isEnabled(); }

    /** setEnabled */
    public final void setA(boolean enabled) { setEnabled(enabled); }
}
