/*
 * A settings fragment that lets the user pick an app theme through ThemeChooserDialog and keeps a
 * label in step with ThemeManager. A touch on the dark-theme row records raw screen coordinates,
 * and the click that follows passes them to the dialog along with the current theme's ordinal. The
 * dialog's answer comes back through onActivityResult with request code 29 and sets the chosen
 * ThemeMode. The registered listener then updates the label. The listener is added in
 * onViewCreated and removed in onDestroyView, where the view cache is also cleared.
 */
package com.jalnenex.changetheme;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sc.mfckomi.R;

import java.util.HashMap;

import app.theme.ThemeChooserDialog;
import app.theme.ThemeManager;
import app.theme.ThemeMode;

@TargetApi(Build.VERSION_CODES.Q)
public final class ChangeThemeFragment extends Fragment {
    public HashMap<Integer, View> findViewCache;
    /**
     * These stay -1 until the first touch, so the dialog receives -1 if the row is clicked without
     * a prior touch event.
     */
    public int touchX = -1;
    public int touchY = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chth_fragment_change_theme, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((LinearLayout) findCachedViewById(R.id.chth_darkTheme_LinearLayout)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
                // Returning false leaves the event unconsumed, so the click listener still fires
                // afterwards.
                return false;
            }
        });
        ((LinearLayout) findCachedViewById(R.id.chth_darkTheme_LinearLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ordinal serves as the dialog's selected index, and onActivityResult maps the
                // returned index back through ThemeMode.values().
                final int index = ThemeManager.Companion.getInstance().getTheme().ordinal();
                ThemeChooserDialog dialog = new ThemeChooserDialog();
                Bundle arguments = new Bundle();
                dialog.setArguments(arguments);
                arguments.putInt("KEY_SELECTED_INDEX", index);
                arguments.putInt("KEY_START_X", touchX);
                arguments.putInt("KEY_START_Y", touchY);
                // 29 is the request code of the theme chooser result
                dialog.setTargetFragment(ChangeThemeFragment.this, 29);
                dialog.show(ChangeThemeFragment.this.getParentFragmentManager(), null);
            }
        });

        ThemeManager.Companion.getInstance().addListener(themeListener);
    }

    public final ThemeManager.ThemeListener themeListener = new ThemeManager.ThemeListener() {
        @Override
        public void onThemeChanged(@NonNull ThemeMode appTheme) {
            ((TextView) findCachedViewById(R.id.theme_TextView)).setText(appTheme.labelRes);
        }
    };

    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 29 && data != null) {
            final int position = data.getIntExtra("KEY_SELECTED_INDEX", 0);
            // The bounds check keeps an out-of-range index, for example 5 when fewer modes exist,
            // from throwing; such results are ignored.
            if (position >= 0 && ThemeMode.values().length > position) {
                ThemeManager.Companion.getInstance().setTheme(ThemeMode.values()[position]);
            }
        }
    }

    @Override
    public void onDestroyView() {
        ThemeManager.Companion.getInstance().listeners.remove(themeListener);
        super.onDestroyView();
        if (findViewCache != null) {
            // The cache is cleared so that views from a destroyed hierarchy are not returned after
            // the view is recreated.
            findViewCache.clear();
        }
    }
}
