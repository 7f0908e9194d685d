package app.main;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import mvi.ViewModelPresenter;
import scheduling.UiSchedulerProvider;

/** The main screen's presenter base; ActionConsumer kind 6 sends it MainEvent.Triggered. */
public abstract class MainPresenter<V extends MvpView, VS> extends ViewModelPresenter<V, VS> {
    public MainPresenter(UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
    }
}
