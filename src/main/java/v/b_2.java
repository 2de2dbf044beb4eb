// R8 name of androidx.core.app.ActivityCompat: e is requireViewById, with the id R8 folded in (the activity's nav
// host, 2131362394).
package v;

import android.app.Activity;
import android.view.View;
import androidx.core.app.ActivityCompat;
import com.priberix.chewyforvets.R;

public final class b_2 {
    private b_2() {}

    /** requireViewById(activity, R.id.nav_host_fragment) */
    public static View e(Activity activity) { return ActivityCompat.requireViewById(activity, R.id.nav_host_fragment); }
}
