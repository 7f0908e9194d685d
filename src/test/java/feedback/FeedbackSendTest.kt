/*
 * Drives FeedbackPresenter against an in-memory draft store and a recording screen. Attaching
 * renders the stored draft, and a typed message replaces what is stored. A send hands the message
 * over, empties the store, raises SendSuccess and ends in a state that is not sending. One Store
 * object serves as both repositories given to FeedbackRepository, so its fields show every write.
 */
package feedback

import app.repository.FeedbackDraftRepository
import com.sc.mfclocal.model.entity.FeedbackDraft
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import mvi.ViewIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import repository.FeedbackRepository
import scheduling.UiSchedulerProvider

/** Feedback: the stored draft is shown, an edit is stored, a send posts the draft, clears the store and says so. */
class FeedbackSendTest {
    // As in FeedbackRepositoryImpl: deleteDraft stores the draft, saveDraft sends it, observeDraft clears the store.
    private class Store : FeedbackDraftRepository {
        /**
         * The store starts as EMPTY with message "a", the text the first render must show.
         */
        var stored: FeedbackDraft? = FeedbackDraft.EMPTY.copy(message = "a")
        val sent = mutableListOf<String>()
        override fun saveDraft(draft: FeedbackDraft) = Completable.fromAction { sent += draft.message }
        override fun observeDraft() = Completable.fromAction { stored = null }
        /**
         * Once the store is cleared, loads fall back to EMPTY.
         */
        override fun loadDraft(): Single<*> = Single.just(stored ?: FeedbackDraft.EMPTY)
        override fun deleteDraft(draft: FeedbackDraft) = Completable.fromAction { stored = draft }
    }

    private class Screen : FeedbackView {
        val messages = PublishSubject.create<String>()
        val sends = PublishSubject.create<Unit>()
        val states = mutableListOf<FeedbackViewState>()
        val events = mutableListOf<ViewIntent>()
        override fun getMessageState(): Observable<*> = messages
        override fun getSendButtonState(): Observable<*> = sends
        override fun getPageEvents(): Observable<*> = Observable.never<Any>()
        /**
         * One item arrives at attach, and page events never emit, so only messages and sends drive
         * the rest.
         */
        override fun getInitialIntents(): Observable<*> = Observable.just(Any())
        override fun render(state: FeedbackViewState) { states += state }
        override fun handleIntent(intent: ViewIntent) { events += intent }
    }

    @Test
    fun theStoredDraftIsEditedKeptAndSent() {
        val store = Store()
        // The trampoline scheduler runs work on the calling thread, so each assertion sees the
        // full effect of the onNext before it.
        val presenter = FeedbackPresenter(FeedbackRepository(store, store), object : UiSchedulerProvider {
            override fun isOnUi() = true
            override fun getUiScheduler() = Schedulers.trampoline()
        })
        val screen = Screen()
        presenter.attachView(screen)
        assertEquals("a", screen.states.last().draft!!.message)
        screen.messages.onNext("ab")
        assertEquals("ab", store.stored!!.message)
        // Expected trace: sent becomes ["ab"], stored becomes null, and events holds a single
        // SendSuccess.
        screen.sends.onNext(Unit)
        assertEquals(listOf("ab"), store.sent)
        assertNull(store.stored)
        assertEquals(listOf<ViewIntent>(FeedbackEvent.SendSuccess.INSTANCE), screen.events)
        assertEquals(false, screen.states.last().isSending)
    }
}
