// R8 name of androidx.core.graphics.ColorUtils: a is compositeColors, c setAlphaComponent.
package z;

import androidx.core.graphics.ColorUtils;

public final class b_2 {
    private b_2() {}

    /** compositeColors */
    public static int a(int foreground, int background) { return ColorUtils.compositeColors(foreground, background); }

    /** setAlphaComponent */
    public static int c(int color, int alpha) { return ColorUtils.setAlphaComponent(color, alpha); }
}
