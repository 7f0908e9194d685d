/*
 * Builds a dialog fragment's view from a data binding: createView inflates getLayoutId() through
 * DataBindingUtil, stores the result in binding with this fragment as lifecycle owner, and returns
 * its root view.
 */
package ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.loading.LoadingViewModel;

import java.util.LinkedHashMap;

public abstract class BaseBindingDialogFragment<V extends LoadingViewModel, B extends ViewDataBinding> extends BaseDialogFragment<V> {
   public B binding;
   public LinkedHashMap cache3 = new LinkedHashMap();

   @Override
   public final View createView(LayoutInflater inflater, ViewGroup container) {
      // attachToParent is false, so the root is returned for the fragment framework to attach and
      // is not added to container here.
      ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null);
      binding = (B) dataBinding;
      // Binds the view to this fragment's lifecycle.
      dataBinding.setLifecycleOwner(this);
      B currentBinding = binding;
      return currentBinding.getRoot();
   }

   @Override
   public void clearCache() {
      cache3.clear();
   }

   /**
    * super.onDestroyView also calls clearCache, which dispatches to the override above, so cache3
    * is cleared during that call and again after it.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      clearCache();
   }
}
