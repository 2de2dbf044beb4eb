// R8 name of androidx.core.content.ContextCompat: c is getColor, d getColorStateList.
package w;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {}

    /** getColor */
    public static int c(Context context, int id) { return ContextCompat.getColor(context, id); }

    /** getColorStateList */
    public static ColorStateList d(Context context, int id) { return ContextCompat.getColorStateList(context, id); }
}
