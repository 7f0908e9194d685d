/*
 * Holds the app version state that AppVersionCallback writes when a newer version is reported,
 * plus a repository call named preferences.
 */
package app.cabinet;

import app.loading.LoadingViewModel;

import holder.StateHolder;

import usecase.RepositoryCall;

public final class MainViewModel extends LoadingViewModel {

  public MainViewModel(StateHolder appVersionHolder, RepositoryCall preferences) {
    this.appVersionHolder = appVersionHolder;
    this.preferences = preferences;
  }

  public final StateHolder appVersionHolder;
  public final RepositoryCall preferences;
}
