package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.priberix.chewyforvets.R

/**
 * Binding of product_view as the order's new-prescription row reads it (the merged class in
 * ProductCardBinding.java stays out of the build).
 */
class ProductCardBinding private constructor(val root: View, val image: ImageView, val name: TextView, val price: TextView, val viewDetails: View) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ProductCardBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.name),
            root.findViewById(R.id.price), root.findViewById(R.id.view_details))
    }
}
