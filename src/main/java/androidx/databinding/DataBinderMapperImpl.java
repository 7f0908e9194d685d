/*
 * Resolves data-binding layouts for DataBindingUtil. A layout resource id picks the binding class
 * that wraps an inflated view, and a root view's tag string maps back to its layout id. Each id is
 * checked in turn and the first match wins. Three layouts share PlainBindingImpl, which binds
 * nothing. Views with several roots and BR id names always get null.
 */
package androidx.databinding;

import android.view.View;

import com.sc.mfckomi.R;

import app.binding.CategoryItemBinding;
import app.binding.FilialItemBinding2;
import app.binding.FormStepBinding;
import app.binding.KeyboardScreenBinding;
import app.binding.SignUpTypeItemBinding;
import app.binding.ZenlaviaListBinding;
import app.binding.FilialItemBinding;
import app.binding.LoadingItemBinding;
import app.binding.MapDetailsBinding;
import app.binding.NewsImageBinding;
import app.binding.PlainBindingImpl;
import app.binding.ProjectCardBinding;
import app.binding.QuizAnswersBinding;
import app.binding.StatesItemBinding;
import app.binding.RadioItemBinding;
import app.binding.SearchBinding;
import app.binding.SelectableItemBinding;
import app.binding.TimeSlotBinding;
import app.binding.RegistrationFormBinding3;
import app.binding.TicketDetailBinding;

/**
 * DataBindingUtil's static initializer does "new androidx.databinding.DataBinderMapperImpl()";
 * the databinding compiler normally generates it. Maps layout ids to the app/binding Impl classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each layout id appears in only one branch, so the order of the checks does not change
        // the result. Every layout bound here also has its tag in getLayoutId.
        if (layoutId == R.layout.layout_mkgu_indicator_item) {
            return new QuizAnswersBinding(component, view);
        }
        if (layoutId == R.layout.fragment_mkgu_new) {
            return new FormStepBinding(component, view);
        }
        if (layoutId == R.layout.layout_mkgu_indicator_value_item) {
            return new RadioItemBinding(component, view);
        }
        if (layoutId == R.layout.layout_sign_up_type_item) {
            return new SignUpTypeItemBinding(component, view);
        }
        if (layoutId == R.layout.view_select_filial_address) {
            return new ZenlaviaListBinding(component, view);
        }
        if (layoutId == R.layout.view_select_new_service) {
            return new SearchBinding(component, view);
        }
        if (layoutId == R.layout.layout_new_service_item) {
            return new SelectableItemBinding(component, view);
        }
        if (layoutId == R.layout.view_personal_info_new) {
            return new RegistrationFormBinding3(component, view);
        }
        if (layoutId == R.layout.item_time_slot) {
            return new TimeSlotBinding(component, view);
        }
        if (layoutId == R.layout.layout_filial_address_item) {
            return new FilialItemBinding(component, view);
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
        if (layoutId == R.layout.layout_ticket_item) {
            return new TicketDetailBinding(component, view);
        }
        if (layoutId == R.layout.layout_my_request_item) {
            return new StatesItemBinding(component, view);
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
        // These three screens find their views themselves, so they share the binding that has
        // nothing to bind.
        if (layoutId == R.layout.fragment_news_details_new || layoutId == R.layout.fragment_zenlavia_list_new || layoutId == R.layout.fragment_services_tab) {
            return new PlainBindingImpl(component, view);
        }
        // Any other layout id, zero included, gets no binding from this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout id is checked here, so every call returns null whatever the views are.
        return null; // only for <merge> root layouts
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_mkgu_new_0".equals(tag)) return R.layout.fragment_mkgu_new;
        if ("layout/layout_mkgu_indicator_value_item_0".equals(tag)) return R.layout.layout_mkgu_indicator_value_item;
        if ("layout/layout_sign_up_type_item_0".equals(tag)) return R.layout.layout_sign_up_type_item;
        if ("layout/view_select_filial_address_0".equals(tag)) return R.layout.view_select_filial_address;
        if ("layout/view_select_new_service_0".equals(tag)) return R.layout.view_select_new_service;
        if ("layout/layout_new_service_item_0".equals(tag)) return R.layout.layout_new_service_item;
        if ("layout/view_personal_info_new_0".equals(tag)) return R.layout.view_personal_info_new;
        if ("layout/item_time_slot_0".equals(tag)) return R.layout.item_time_slot;
        if ("layout/layout_filial_address_item_0".equals(tag)) return R.layout.layout_filial_address_item;
        if ("layout/layout_loading_item_0".equals(tag)) return R.layout.layout_loading_item;
        if ("layout/fragment_zenlavia_map_new_0".equals(tag)) return R.layout.fragment_zenlavia_map_new;
        if ("layout/layout_zenlavia_item_0".equals(tag)) return R.layout.layout_zenlavia_item;
        if ("layout/layout_services_item_0".equals(tag)) return R.layout.layout_services_item;
        if ("layout/layout_ticket_item_0".equals(tag)) return R.layout.layout_ticket_item;
        if ("layout/layout_my_request_item_0".equals(tag)) return R.layout.layout_my_request_item;
        if ("layout/fragment_pin_auth_0".equals(tag)) return R.layout.fragment_pin_auth;
        if ("layout/fragment_zenlavia_list_new_0".equals(tag)) return R.layout.fragment_zenlavia_list_new;
        if ("layout/layout_news_item_0".equals(tag)) return R.layout.layout_news_item;
        if ("layout/layout_media_item_0".equals(tag)) return R.layout.layout_media_item;
        if ("layout/fragment_news_details_new_0".equals(tag)) return R.layout.fragment_news_details_new;
        if ("layout/fragment_services_tab_0".equals(tag)) return R.layout.fragment_services_tab;
        // The last tag is checked inside the return itself. An unknown or null tag fails every
        // equals check and gives 0, which is not a resource id.
        return "layout/layout_mkgu_indicator_item_0".equals(tag) ? R.layout.layout_mkgu_indicator_item : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are named, so every id gives null.
        return null;
    }
}
