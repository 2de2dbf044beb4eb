/*
 * Holds a check box and a frame layout for a row, storing each one twice so callers can read them
 * either as checkBox and container or as checkbox and quantityContainer. All four fields are set
 * only in the constructor. Each pair points to the same object.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxFrameBinding {
    public final MaterialCheckBox checkBox;

    public final FrameLayout container;

    /** The same views under the names the active-prescription row reads. */
    public final MaterialCheckBox checkbox;

    public final FrameLayout quantityContainer;

    public CheckBoxFrameBinding(
            MaterialCheckBox checkBox,
            TextView infoText,
            TextView mainText,
            TextView optionalText,
            FrameLayout container,
            AppCompatSpinner spinner,
            TextView usageInstructionsButton
    ) {
        this.checkBox = checkBox;
        this.container = container;
        this.checkbox = checkBox;
        this.quantityContainer = container;
    }
}
