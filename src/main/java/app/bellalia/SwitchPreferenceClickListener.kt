/*
 * On a click, pushes the inverse of the switch's current checked state into checkedRelay.
 */
package app.bellalia

import android.view.View
import com.priberix.chewyforvets.ui.SwitchPreference
import ei.*

class SwitchPreferenceClickListener internal constructor(
  private val preference: SwitchPreference
) : View.OnClickListener {

  override fun onClick(v: View) {
    preference.checkedRelay.onNext(!preference.binding.switchView.isChecked)
  }
}
