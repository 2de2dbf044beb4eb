// R8 name pe.r_2: its static m is androidx.viewbinding.ViewBindings.findChildViewById, which R8 merged into
// this class of Play Core's update factory.
package pe;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class r_2 {
    private r_2() {}

    /** ViewBindings.findChildViewById */
    public static <T extends View> T m(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
