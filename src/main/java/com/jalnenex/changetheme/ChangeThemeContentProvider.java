/*
 * Uses the ContentProvider lifecycle to create the single ThemeManager from the application
 * context when the provider is created. The data operations are empty: query, getType and insert
 * return null, and delete and update report zero rows.
 */
package com.jalnenex.changetheme;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.ThemeManager;

public final class ChangeThemeContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        Context applicationContext = context.getApplicationContext();
        // A second instance is refused, so every caller shares the one set here, and a repeated
        // onCreate fails instead of replacing it.
        if (ThemeManager.INSTANCE != null) {
            throw new IllegalStateException("AppThemeHolder is already initialized!");
        }
        ThemeManager.INSTANCE = new ThemeManager(applicationContext);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri p0, @Nullable String[] p1, @Nullable String p2, @Nullable String[] p3, @Nullable String p4) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri p0) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri p0, @Nullable ContentValues p1) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri p0, @Nullable String p1, @Nullable String[] p2) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri p0, @Nullable ContentValues p1, @Nullable String p2, @Nullable String[] p3) {
        return 0;
    }
}
