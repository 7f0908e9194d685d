/*
 * Fragment showing news as a paginated list. onCreate takes the router from the dependency holder
 * and creates the row view model before calling the base onCreate. createViewModel builds a
 * NewsViewModel with a new paginator, and setupViews ties the paginator's item flow to the list
 * with the news row layout. refreshData asks the repository for the paginator's current page, and
 * NewsResultCallback appends the result and lowers the stopped flag. Looked-up views are cached by
 * id until the view is destroyed.
 */
package app.news;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.MfcScreen;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import app.pagination.Paginator;

import app.image.ListItem;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.news2.NewsItem2;
import app.news2.NewsList;

import pf.Router;

import app.pagination2.PaginatedListFragment;

import app.loading.LoadingViewModel;

import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;

import app.dispatch.RepoRequestHandler;

public final class NewsFragment extends PaginatedListFragment {

    /**
     * Views found by id, kept only for the life of the current view hierarchy.
     */
    public LinkedHashMap viewCache;
    public Router router;
    public NewsList newsItemViewModel;
    public final int layoutId;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void setupViews() {
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(R.string.title_fragment_news);
        MutableStateFlow itemsFlow = ((NewsViewModel)getViewModel()).newsState.items;
        NewsList newsItemViewModel = this.newsItemViewModel;
        // Throws when setupViews runs before onCreate has assigned the row view model.
        if(newsItemViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsItemViewModel");
        }
        PaginatedListFragment.setupPagination(this, itemsFlow, newsItemViewModel, R.layout.layout_news_item, 0, 24);
    }

    @Override
    public final LoadingViewModel createViewModel() {
        CacheStore diManager = FilialMapper.diManager;
        if(diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
        }
        AppComponent.ViewModelComponent component = diManager.viewModelComponent;
        return new NewsViewModel(new RepoRequestHandler(diManager.appComponent.newsRepositoryProvider.get()), new Paginator<>());
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final View findViewById(int id) {
        LinkedHashMap viewCache = this.viewCache;
        // On a cache miss the root view is searched and only a found view is cached; with no root
        // or no match, null is returned and nothing is stored.
        View view = (View) viewCache.get(id);
        if(view == null) {
            View root = getView();
            if(root != null) {
                view = root.findViewById(id);
                if(view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void refreshData() {
        NewsViewModel presenter = (NewsViewModel)getViewModel();
        if(presenter.newsState.hasMore()) {
            // Marks a request in flight; NewsResultCallback clears it on both success and error.
            presenter.newsState.stopped = true;
            presenter.repository.execute(lifecycle.LifecycleScopes.viewModelScope(presenter), presenter.newsState.page, new NewsResultCallback(presenter));
        }
    }

    @Override
    public final void showItem(ListItem item) {
        NewsItem2 newsitem = (NewsItem2)item;
        // Items without a slug are ignored, since the details screen is opened by slug.
        if(newsitem != null) {
            if(newsitem.slug != null) {
                Router router = this.router;
                if(router == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                }
                router.navigateTo(new MfcScreen.NewsDetailsNew(newsitem.slug));
            }
        }
    }

    @Override
    public final void onCreate(Bundle saved) {
        CacheStore diManager = FilialMapper.diManager;
        if(diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
        }
        AppComponent.ViewModelComponent component = diManager.viewModelComponent;
        newsItemViewModel = new NewsList();
        router = component.routerProvider.get();
        super.onCreate(saved);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps findViewById from returning views of the destroyed
        // hierarchy.
        clearCache();
    }

    public NewsFragment(int contentLayoutId) {
        super(R.layout.fragment_news_new);
        viewCache = new LinkedHashMap();
        layoutId = R.layout.fragment_news_new;
    }

    public NewsFragment() {
        // The framework recreates fragments through a no-argument constructor.
        this(0);
    }
}
