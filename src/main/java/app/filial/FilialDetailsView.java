/*
 * Declares the filial details view: a load/refresh view of this screen's state that exposes an
 * intents stream.
 */
package app.filial;

import io.reactivex.Observable;

import app.loadrefresh.LRPresenterView;

public interface FilialDetailsView extends LRPresenterView<FilialDetailsViewState> {
    Observable intents();
}
