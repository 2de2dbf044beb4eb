// R8 name app.mapper3.r_2 (pe.r_2 under the recovered package): its static m is
// androidx.viewbinding.ViewBindings.findChildViewById.
package app.mapper3;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class r_2 {
    private r_2() {}

    /** ViewBindings.findChildViewById */
    public static <T extends View> T m(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
