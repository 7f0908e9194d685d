/*
 * Unit checks for small shared helpers, run under Robolectric. Each test builds its own views,
 * lifecycle or thread, so no state is shared between them. The view and Looper checks rely on the
 * test thread being the main looper's thread.
 */
package infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import app.model.Counter;
import com.sc.mfclocal.util.step_view.StepView;
import lifecycle.LifecycleScopes;
import util.FlowUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfraHelpersTest {
    @Test
    public void reminderDateIsThatManyMinutesBefore() {
        // Worked numbers: the visit is 36,000,000 ms after the epoch, and the expected date is
        // 1,800,000 ms earlier, at 34,200,000 ms.
        Date visit = new Date(10 * 3_600_000L);
        assertEquals(new Date(10 * 3_600_000L - 30 * 60_000L), com.ashokvarma.bottomnavigation.a_2.A(visit, 30));
    }

    @Test
    public void joinOrNullFoldsLeftAndGivesNullForNoItems() {
        // The String type witness is needed because a bare null list gives the lambda no element
        // type.
        assertNull(FlowUtils.<String>joinOrNull(null, (a, b) -> a + b));
        assertNull(FlowUtils.joinOrNull(Collections.<String>emptyList(), (a, b) -> a + b));
        // Traced fold: "a" with "b" gives "a\nb", which with "c" gives "a\nb\nc". The first item
        // is the seed, so join runs size − 1 times.
        assertEquals("a\nb\nc", FlowUtils.joinOrNull(Arrays.asList("a", "b", "c"), (a, b) -> a + "\n" + b));
    }

    @Test
    public void showChildShowsOnlyTheChildWithThatId() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = new View(group.getContext());
        View second = new View(group.getContext());
        first.setId(1);
        second.setId(2);
        group.addView(first);
        group.addView(second);
        LifecycleScopes.showChild(group, 2);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        // A null id is expected to hide the child that was just shown.
        LifecycleScopes.showChild(group, null);
        assertEquals(View.GONE, second.getVisibility());
    }

    @Test
    public void checkMainThreadFailsTheObserverOffTheMainThread() throws Exception {
        TestObserver<Object> observer = new TestObserver<>();
        // A one-element array lets the lambda on the other thread write the result, and join makes
        // that write visible before the assertion.
        boolean[] result = {true};
        // A new plain thread has no Looper, so Looper.myLooper() is null and differs from the main
        // looper.
        Thread thread = new Thread(() -> result[0] = FlowUtils.checkMainThread(observer));
        thread.start();
        thread.join();
        assertFalse(result[0]);
        observer.assertError(IllegalStateException.class);
        assertTrue(FlowUtils.checkMainThread(new TestObserver<>()));
    }

    @Test
    public void aSubscriptionEndsAtTheEventMirroringTheStateItWasMadeIn() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        Disposable madeInCreate = Disposables.empty();
        // This subscription is made while the registry is still in its initial state, before any
        // event is dispatched.
        com.jalnenex.circular_reveal_dialog.g_2.n(madeInCreate, owner);
        registry.setCurrentState(Lifecycle.State.RESUMED);
        Disposable madeWhileResumed = Disposables.empty();
        com.jalnenex.circular_reveal_dialog.g_2.n(madeWhileResumed, owner);
        // Going from RESUMED to STARTED dispatches ON_PAUSE. The one made while resumed must end
        // there, while the early one outlives the step to CREATED and ends only at DESTROYED.
        registry.setCurrentState(Lifecycle.State.STARTED);
        assertTrue(madeWhileResumed.isDisposed());
        registry.setCurrentState(Lifecycle.State.CREATED);
        assertFalse(madeInCreate.isDisposed());
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertTrue(madeInCreate.isDisposed());
    }

    @Test
    public void stepViewDrawsMoreStepsSetAfterItWasLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        StepView steps = new StepView(activity, null);
        activity.setContentView(steps);
        // Lets the first layout pass run, so the steps below arrive after the view is already laid
        // out.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        steps.setSteps(Arrays.asList(new Counter(), new Counter(), new Counter()));
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Three Counters set after layout are expected to yield three labels once the view draws.
        steps.draw(new Canvas(Bitmap.createBitmap(720, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(3, steps.labels.length);
    }
}
