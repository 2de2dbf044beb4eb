package databinding

import android.widget.TextView
import com.priberix.chewyforvets.R

/** The product card of the line editors (app.binding's binding of product_view). */
typealias ProductCardBinding = app.binding.ProductCardBinding

/** The card's out-of-stock label. */
val ProductCardBinding.outOfStock: TextView get() = root.findViewById(R.id.out_of_stock)
