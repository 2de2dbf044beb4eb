package app.ui.widgets

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Helper class that hands a menu item click or a reader to one callback.
 */
class MenuItemClickAdapter(private val reader: (Any) -> Any?) :
    Toolbar.OnMenuItemClickListener, ResponseReader.ObjectReader<Any> {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    // The callback gets the item id and must return a Boolean, else this cast throws.
    return reader(item.itemId) as Boolean
  }

  override fun read(reader: ResponseReader): Any = this.reader(reader)!!
}
