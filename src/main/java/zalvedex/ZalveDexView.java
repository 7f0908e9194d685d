package zalvedex;

import app.loadrefresh.LRPresenterView;

import rd.c_2;

/**
 * View contract for the departments screen. It exposes select and back event streams.
 */
public interface ZalveDexView extends LRPresenterView<ZalveDexViewState>
{
    c_2 getSelectEvents();
    c_2 getBackEvents();
}
