package zalvedex;

import app.loadrefresh.LRPresenterView;

import io.reactivex.subjects.PublishSubject;

/**
 * View contract for the departments screen. It exposes select and back event streams.
 */
public interface ZalveDexView extends LRPresenterView<ZalveDexViewState>
{
    PublishSubject getInfoSubject();
    PublishSubject getErrorSubject();

    /** The same stream under the name ResultMapper reads. */
    default PublishSubject getBackEvents() {
        return getErrorSubject();
    }
}
