// R8 name of androidx.navigation.Navigation: a is findNavController(View), b findViewNavController (null where the
// view and its parents hold no NavController).
package androidx.navigation;

import android.view.View;

public final class r_2 {
    private r_2() {}

    /** findNavController */
    public static NavController a(View view) { return Navigation.findNavController(view); }

    /** findViewNavController: the controller, or null */
    public static NavController b(View view) {
        try {
            return Navigation.findNavController(view);
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
