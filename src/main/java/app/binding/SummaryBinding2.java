/*
 * Holds the root and two text views of a titled layout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Takes background and toolbar but stores neither, so the binding exposes only rootView,
   * titleText and subtitleText.
   */
  public SummaryBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout background,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
