/*
 * Toolbar menu listener that forwards a click on the edit_pet item to the profile fragment's
 * onEditPetClick.
 */
package app.pet

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.profile.PetProfileFragment

class PetMenuClickListener(val owner: PetProfileFragment) :
    Toolbar.OnMenuItemClickListener {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    if (item.itemId == R.id.edit_pet)
      owner.onEditPetClick()

    // Every item is reported as handled, including ones other than edit_pet.
    return true
  }
}
