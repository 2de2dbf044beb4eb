// R8 name of androidx.fragment.app.DialogFragment: the callbacks that subclasses override under R8 names hand on to
// them: I is onResume, L onStop, M onViewCreated.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;

public abstract class c_2 extends DialogFragment {
    /** onResume */
    public void I() { super.onResume(); }

    /** onStop */
    public void L() { super.onStop(); }

    /** onViewCreated */
    public void M(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }

    @Override
    public void onResume() { I(); }

    @Override
    public void onStop() { L(); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { M(view, savedInstanceState); }
}
