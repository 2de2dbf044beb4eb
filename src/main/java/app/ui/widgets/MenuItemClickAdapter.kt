package app.ui.widgets

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Helper class that hands a menu item click or a reader to one callback.
 */
class MenuItemClickAdapter(private val reader: (Any) -> Any?) :
    Toolbar.OnMenuItemClickListener, e1.l_2.c_2 {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    // The callback gets the item id and must return a Boolean, else this cast throws.
    return reader(item.itemId) as Boolean
  }

  override fun a(reader: e1.l_2): Any? = this.reader(reader)
}
