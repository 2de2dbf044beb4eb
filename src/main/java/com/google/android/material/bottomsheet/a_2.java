// R8 name of com.google.android.material.bottomsheet.BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.content.Context;

public class a_2 extends BottomSheetDialog {
    /**
     * Passes the context straight to BottomSheetDialog and adds no behaviour.
     */
    public a_2(Context context) { super(context); }
}
