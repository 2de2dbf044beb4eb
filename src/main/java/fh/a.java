// R8 name of the same class as fh.a_2 (R8 gave it two names).
package fh;

import android.view.View;

public final class a extends a_2 {
    public a(View view) { super(view); }
}
