/*
 * Shows a full-screen dialog whose binding receives the uri as its caption and whose close button
 * gets a click handler. The uri field must be set before setupViews runs, and the view cache is
 * emptied when the view is destroyed.
 */
package app.imageviewer;

import app.binding.ZoomImageBinding;
import app.ui.click.ClickHandler2;

import com.sc.mfckomi.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseBindingDialogFragment;

public final class ImageViewerDialog extends BaseBindingDialogFragment<app.loading.LoadingViewModel, ZoomImageBinding> {

    public static final int DEFAULT_ARG = 0;

    public String uri;

    public LinkedHashMap viewCache;
    public final int layoutResource;

    @Override
    public final void setupViews() {

        ZoomImageBinding zoomBinding = ((ZoomImageBinding)this.binding);
        String uri = this.uri;
        // An unset uri raises UninitializedPropertyAccessException here, before anything is bound.
        if (uri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            throw null;
        }

        zoomBinding.setCaption(uri);
        zoomBinding = ((ZoomImageBinding)this.binding);
        zoomBinding.closeButton.setOnClickListener(new ClickHandler2(4, this));
    }

    @Override
    public final int getTheme() {
        return R.style.FullScreenDialog;
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return layoutResource;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache once the view hierarchy is gone.
        this.clearCache();
    }

    public ImageViewerDialog() {
        super();
        this.viewCache = new LinkedHashMap();
        this.layoutResource = R.layout.dialog_image_viewer;
    }

}
