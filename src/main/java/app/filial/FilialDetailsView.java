package app.filial;

import gd.y_2;

import app.loadrefresh.LRPresenterView;

public interface FilialDetailsView extends LRPresenterView<FilialDetailsViewState> {
    /**
     * An extra stream the view exposes beyond the load/refresh view contract.
     */
    y_2 intents();
}
