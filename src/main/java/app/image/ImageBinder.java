package app.image;

import androidx.appcompat.widget.AppCompatImageView;

/** Binding adapters' image loader, reached as ImageBinder.Companion.loadImage(view, url). */
public final class ImageBinder {
    public static final ImageBinder Companion = new ImageBinder();

    public void loadImage(AppCompatImageView iv, String data) {
        BindingAdapter.ImageBinder.loadImage(iv, data);
    }
}
