/*
 * Frame layout that inflates a thumbnail layout, adds it as a child and loads image URLs into it
 * with Glide.
 */
package app.ui.variant

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import app.ui.widget.OrientationAwareFrameLayout
import java.util.Objects

class ProductThumbnailView(context: Context) : OrientationAwareFrameLayout(context, null, 0) {
    val binding = LayoutInflater.from(context)
        .inflate(R.layout.product_thumbnail_view, this, false)
        .also { this.addView(it) }
        .let {
            Objects.requireNonNull(it, "rootView")
            // Throws ClassCastException if the layout's root is not an ImageView; both halves of
            // the pair are that same view.
            val imageView = it as ImageView
            Pair(imageView, imageView)
        }

    fun setProductUrl(url: String?) {
        // Each call starts a new Glide load into the same image view.
        Glide.with(context)
            .load(url)
            .into(binding.second as ImageView)
    }
}
