package androidx.databinding;

import android.view.View;

import com.sc.mfckomi.R;

import app.binding.CategoryItemBinding;
import app.binding.FilialItemBinding2;
import app.binding.KeyboardScreenBinding;
import app.binding.LoadingItemBinding;
import app.binding.MapDetailsBinding;
import app.binding.NewsImageBinding;
import app.binding.PlainBindingImpl;
import app.binding.ProjectCardBinding;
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
        if (layoutId == R.layout.fragment_zenlavia_map_new) {
            return new MapDetailsBinding(component, view);
        }
        if (layoutId == R.layout.layout_zenlavia_item) {
            return new FilialItemBinding2(component, view);
        }
        if (layoutId == R.layout.layout_services_item) {
            return new CategoryItemBinding(component, view);
        }
        if (layoutId == R.layout.fragment_pin_auth) {
            return new KeyboardScreenBinding(component, view);
        }
        if (layoutId == R.layout.layout_news_item) {
            return new ProjectCardBinding(component, view);
        }
        if (layoutId == R.layout.layout_media_item) {
            return new NewsImageBinding(component, view);
        }
        if (layoutId == R.layout.fragment_news_details_new || layoutId == R.layout.fragment_zenlavia_list_new || layoutId == R.layout.fragment_services_tab) {
            return new PlainBindingImpl(component, view);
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
        if ("layout/fragment_zenlavia_map_new_0".equals(tag)) return R.layout.fragment_zenlavia_map_new;
        if ("layout/layout_zenlavia_item_0".equals(tag)) return R.layout.layout_zenlavia_item;
        if ("layout/layout_services_item_0".equals(tag)) return R.layout.layout_services_item;
        if ("layout/fragment_pin_auth_0".equals(tag)) return R.layout.fragment_pin_auth;
        if ("layout/fragment_zenlavia_list_new_0".equals(tag)) return R.layout.fragment_zenlavia_list_new;
        if ("layout/layout_news_item_0".equals(tag)) return R.layout.layout_news_item;
        if ("layout/layout_media_item_0".equals(tag)) return R.layout.layout_media_item;
        if ("layout/fragment_news_details_new_0".equals(tag)) return R.layout.fragment_news_details_new;
        if ("layout/fragment_services_tab_0".equals(tag)) return R.layout.fragment_services_tab;
        return "layout/layout_mkgu_indicator_item_0".equals(tag) ? R.layout.layout_mkgu_indicator_item : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
