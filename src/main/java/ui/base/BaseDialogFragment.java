/*
 * Sets a template for dialog fragments: onCreateView hands off to the overridable createView, and
 * onViewCreated then calls setupViews, so subclasses configure views only after they exist.
 * onStart applies the fade animation to the dialog window, and onDestroyView clears cache after
 * the platform teardown.
 */
package ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.loading.LoadingViewModel;

import java.util.LinkedHashMap;

public abstract class BaseDialogFragment<V extends LoadingViewModel> extends DialogFragment {
   public LinkedHashMap cache = new LinkedHashMap();

   public void clearCache() {
      cache.clear();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return createView(inflater, container);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      clearCache();
   }

   public abstract int getLayoutId();

   public abstract void setupViews();

   public View createView(LayoutInflater inflater, ViewGroup container) {
      // With a null root, the layout's root layout_ attributes are not turned into layout params,
      // since no parent is given.
      return inflater.inflate(getLayoutId(), null);
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      // getDialog() is null when the fragment is not shown as a dialog, and getWindow() can also
      // be null, so both are checked.
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setWindowAnimations(com.sc.mfckomi.R.style.dialog_animation_fade);
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      setupViews();
   }
}
