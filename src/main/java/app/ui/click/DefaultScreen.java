/*
 * A LoadingViewModel subclass that adds no members of its own.
 */
package app.ui.click;

import app.loading.LoadingViewModel;

public final class DefaultScreen extends LoadingViewModel {
}
