package mvi;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The MVI fragment base through Mosby's delegate: the presenter is attached on start and kept across a recreate. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    static int presentersCreated;

    public static class Screen extends BaseFragment<String> {
        @Override public MviPresenter<MviView<String>, String> createPresenter() {
            presentersCreated++;
            return new MviBasePresenter<MviView<String>, String>() {
                @Override protected void bindIntents() {
                    subscribeViewState(Observable.just("loaded"), MviView::render);
                }
            };
        }

        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    @Test public void attachesOnePresenterThatOutlivesARecreate() {
        presentersCreated = 0;
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Screen screen = new Screen();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen, "s").commitNow();
        assertEquals("loaded", screen.getCurrentViewState());

        controller.recreate();
        Screen restored = (Screen) controller.get().getSupportFragmentManager().findFragmentByTag("s");
        assertEquals("loaded", restored.getCurrentViewState());
        assertEquals(1, presentersCreated);
    }
}
