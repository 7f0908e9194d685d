/*
 * Inflater that gives Android's layout inflation a FlowRecyclerView wherever a layout names
 * RecyclerView's full class name, and passes other tags to the Material inflater.
 */
package com.sc.mfclocal.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.theme.MaterialComponentsViewInflater;

import widget.FlowRecyclerView;

@Keep
public final class AppViewInflater extends MaterialComponentsViewInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Below API 23 a WebView tag gets a WebView built on a context with an empty
        // Configuration; from API 23 on, WebView goes to the Material inflater like every other
        // tag.
        return RecyclerView.class.getName().equals(name)
                ? new FlowRecyclerView(context, attrs)
                : "WebView".equals(name) ? ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? new WebView(context.createConfigurationContext(new Configuration()), attrs)
                : super.createView(context, name, attrs)) : super.createView(context, name, attrs);
    }

}
