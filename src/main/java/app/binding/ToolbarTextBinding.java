package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root and two text views; all are final, so each inflated layout needs its own binding.
 */
public final class ToolbarTextBinding {

    public final ConstraintLayout root;

    public final TextView firstText;
    public final TextView secondText;

    public ToolbarTextBinding(
            ConstraintLayout root,
            TextView firstText,
            TextView secondText,
            Toolbar toolbar
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /** The first text view, by the id it has in the about screen's layout. */
    public TextView getText2() {
        return firstText;
    }

    /** The second text view, by the id it has in the about screen's layout. */
    public TextView getText4() {
        return secondText;
    }
}
