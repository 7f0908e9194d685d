package app.ext

import android.widget.ImageView
import com.sc.mfckomi.R
import com.squareup.picasso.Picasso

/** Loads the picture at url into this view, with the placeholder while loading and the error art on failure. */
fun ImageView.loadImage(url: String) {
    Picasso.get().load(url).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_error).into(this)
}
