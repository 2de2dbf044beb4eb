/*
 * On any click, empties the search field in the pets view's binding.
 */
package app.pets.stream

import android.view.View
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetsView

internal class ClearSearchClickListener(private val petsView: PetsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        petsView.binding.search.setText("")
    }
}
