/*
 * Forwards every checked-state change of the button into the preference's checkedRelay.
 */
package app.bellalia

import android.widget.CompoundButton
import com.priberix.chewyforvets.ui.SwitchPreference
import ei.*

class SwitchPreferenceCheckListener constructor(
  private val preference: SwitchPreference
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(
    buttonView: CompoundButton,
    isChecked: Boolean
  ) {
    preference.checkedRelay.onNext(isChecked)
  }
}
