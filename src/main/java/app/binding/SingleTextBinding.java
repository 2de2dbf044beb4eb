/*
 * Binds a layout whose root is a ConstraintLayout holding one TextView with id text, exposing both
 * as fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mapper3.ModelMappers;

import com.priberix.chewyforvets.R;

public final class SingleTextBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  public SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  /**
   * Looks up R.id.text under rootView. A miss throws a NullPointerException naming the id, and a
   * root that is not a ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView label = (TextView) ModelMappers.findDescendantView(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SingleTextBinding((ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
