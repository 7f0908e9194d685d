// Stand-in for Yandex MapKit's ImageProvider (com.yandex.android:maps.mobile), not served.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageProvider {
    private final Object image;

    private ImageProvider(Object image) {
        this.image = image;
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        // Stores only the resource id and ignores the context; MapKit's fromResource uses the
        // context to load the image from resources.
        return new ImageProvider(resourceId);
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap);
    }
}
