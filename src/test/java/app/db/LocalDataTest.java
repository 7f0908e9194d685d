/*
 * Exercises three local stores on the test application context: the Room notifications table, the
 * feedback draft cache in shared preferences, and the push token store. The notifications test
 * runs an in-memory LocalDB with main-thread queries allowed. It follows inserts, a live query, a
 * delete and the clearing that NotificationsRepoImpl triggers. The draft test reads a JSON draft
 * through the cache's property delegate, then shows that an in-memory null overrides the stored
 * string.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import app.db.entity.NotificationEntity;
import app.repo.FeedbackDraftCache;
import app.repo.FirebaseTokenStore;
import app.repository2.NotificationsRepoImpl;
import app.util.Point2;
import com.google.gson.Gson;
import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.local_db.LocalDB;
import io.reactivex.subscribers.TestSubscriber;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Renders rows as "id:title" joined by spaces, so order and content are checked with one
     * string; an empty list gives "".
     */
    private static String titles(List<NotificationEntity> rows) {
        StringBuilder b = new StringBuilder();
        for (NotificationEntity e : rows) b.append(e.id).append(':').append(e.title).append(' ');
        return b.toString().trim();
    }

    @Test
    public void notificationsTableRoundTrip() throws Exception {
        // allowMainThreadQueries lets the blocking calls below run on the test thread.
        LocalDB db = Room.inMemoryDatabaseBuilder(context, LocalDB.class).allowMainThreadQueries().build();
        NotificationsDao dao = db.notificationsDao();
        dao.insert(new NotificationEntity(1, 1000, "old", "a"));
        dao.insert(new NotificationEntity(2, 3000, "new", "b"));
        // With timestamp 2000 against row 2's 3000, the replaced row 1 now sorts second.
        dao.insert(new NotificationEntity(1, 2000, "again", "c"));
        // newest first; the same id replaces the stored row
        assertEquals("2:new 1:again", titles(dao.getAll().blockingFirst()));

        // The Flowable keeps emitting on table changes: its first value is the current rows, and
        // its second follows the insert.
        TestSubscriber<List<NotificationEntity>> live = dao.getAll().test();
        live.awaitCount(1);
        dao.insert(new NotificationEntity(3, 4000, "push", "d"));
        // Waits up to 5000 ms for the second emission; the empty runnable is the wait callback run
        // between checks.
        live.awaitCount(2, () -> { }, 5000);
        assertEquals("3:push 2:new 1:again", titles(live.values().get(1)));

        // Deletes by a list of ids; id 2 goes and the others keep their order.
        dao.deleteNotifications(Collections.singletonList(2L));
        assertEquals("3:push 1:again", titles(dao.getAll().blockingFirst()));
        // logout empties the table
        new NotificationsRepoImpl(context, dao).observeStream();
        assertEquals("", titles(dao.getAll().blockingFirst()));
        // The live subscription is disposed before the database closes.
        live.dispose();
        db.close();
    }

    @Test
    public void feedbackDraftIsReadBackUntilCleared() {
        SharedPreferences prefs = context.getSharedPreferences("feedback.prefs", 0);
        FeedbackDraftCache cache = new FeedbackDraftCache(prefs, new Gson());
        // getValue takes a KProperty, and one taken from FirebaseTokenStore's delegated properties
        // is passed here.
        KProperty<?> property = FirebaseTokenStore.delegatedProperties[0];
        // Nothing is stored under the draft key yet, so the read is null.
        assertNull(cache.getValue(this, property));
        FeedbackDraft draft = new FeedbackDraft("Иванов", Collections.emptyList(), "Спасибо");
        // commit() writes synchronously, so the next read sees the draft.
        prefs.edit().putString("draft", new Gson().toJson(draft)).commit();
        assertEquals(draft, cache.getValue(this, property));
        // cleared as the repository clears it: the stored string is no longer read
        cache.value = new Point2<>(null);
        // A Point2 wrapping null counts as a set value, so getValue returns null even though the
        // preferences still hold the JSON.
        assertNull(cache.getValue(this, property));
    }

    @Test
    public void firebaseTokenIsStoredAndCleared() {
        SharedPreferences prefs = context.getSharedPreferences("firebase.prefs", 0);
        FirebaseTokenStore store = new FirebaseTokenStore(context);
        store.setToken("push-token");
        // The token is kept under "token" in the firebase.prefs file.
        assertEquals("push-token", prefs.getString("token", null));
        // Setting null removes the key rather than storing an empty value.
        store.setToken(null);
        assertFalse(prefs.contains("token"));
    }
}
