package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of pet_card that PetCard looks up itself; the card container is the layout's root.
 */
class PetCardBinding(
    val cardContainer: ConstraintLayout,
    val chevron: ImageView,
    val edge: View,
    val petContainer: FrameLayout,
    val petDetails: TextView,
    val petIcon: ImageView,
    val petName: TextView,
    val telroTiaName: TextView
) {
    val root: ConstraintLayout
        get() = cardContainer
}
