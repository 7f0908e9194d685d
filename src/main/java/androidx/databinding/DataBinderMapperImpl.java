package androidx.databinding;

import android.view.View;

import com.sc.mfckomi.R;

import app.binding.LoadingItemBinding;
import app.binding.QuizAnswersBinding;

/**
 * DataBindingUtil's static initializer does "new androidx.databinding.DataBinderMapperImpl()";
 * the databinding compiler normally generates it. Maps layout ids to the app/binding Impl classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.layout_mkgu_indicator_item) {
            return new QuizAnswersBinding(component, view);
        }
        if (layoutId == R.layout.layout_loading_item) {
            return new LoadingItemBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only for <merge> root layouts
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/layout_loading_item_0".equals(tag)) return R.layout.layout_loading_item;
        return "layout/layout_mkgu_indicator_item_0".equals(tag) ? R.layout.layout_mkgu_indicator_item : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
