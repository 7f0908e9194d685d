/*
 * Keeps a review form draft and submits reviews. The draft lives in a DraftStore backed by the
 * private "review.prefs" file and Gson. loadDraft reads it and fills in the signed-in user's name
 * when it is empty. Draft writes go through SaveDraftAction and ClearDraftAction, which run when
 * their Completable is subscribed. saveDraft builds ReviewParams from a draft and sends them
 * through ApiService on the provider's scheduler.
 */
package app.repo;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty;
import com.google.gson.Gson;
import android.content.Context;
import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.FormPage;
import com.sc.mfclocal.model.entity.ReviewDraft;
import com.sc.mfclocal.model.rest.params.ReviewParams;

import app.api.ApiHelper;
import app.api.ApiService;
import app.repository.ReviewDraftRepository;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import scheduling.SchedulerProvider;

public final class ReviewRepoImpl implements ReviewDraftRepository {

    /**
     * Kotlin property reference passed to DraftStore.getValue as its property argument. getValue
     * does not use it.
     */
    public static final KProperty<Object>[] draftDelegates = new KProperty[]{
        new MutablePropertyReference1Impl(ReviewRepoImpl.class, "draft", "getDraft()Lcom/sc/mfclocal/model/entity/ReviewDraft;", 0)
    };

    public final DraftStore draftStore;

    public final ApiHelper reviewApi;

    public final SchedulerProvider schedulers;

    public ReviewRepoImpl(Context appContext, ApiHelper apiHelper, SchedulerProvider schedulers) {
        this.reviewApi = apiHelper;
        this.schedulers = schedulers;

        SharedPreferences sharedPreferences = appContext.getSharedPreferences("review.prefs", Context.MODE_PRIVATE);
        Gson jsonAdapter = new Gson();
        this.draftStore = new DraftStore(sharedPreferences, jsonAdapter);
    }

    @Override
    public Single loadDraft() {
        KProperty<Object> property = draftDelegates[0];
        // Null when neither a cached draft nor a "draft" preference exists, and after
        // ClearDraftAction has run.
        ReviewDraft reviewDraft = (ReviewDraft) this.draftStore.getValue(this, property);
        // The review is the signed-in user's: a draft without a name takes the user's.
        com.sc.mfclocal.model.entity.UserInfo user = app.data.FilialMapper.diManager.primaryCache.appComponent.userSettingsProvider.get().getUserInfo();
        ReviewDraft base = reviewDraft != null ? reviewDraft : ReviewDraft.Companion.getEMPTY();
        // A draft with a stored name keeps it, and with no user the draft is left as loaded.
        if (user != null && base.getFio().isEmpty()) {
            reviewDraft = new ReviewDraft(user.getFio(), base.getEmail(), base.getPagesTexts(), base.getMessage(), base.getAgree());
        }
        // With nothing stored and a signed-in user, base is EMPTY. If EMPTY's name is empty, the
        // result is EMPTY's fields with the user's name.
        return Single.just(reviewDraft != null ? reviewDraft : ReviewDraft.Companion.getEMPTY());
    }

    @Override
    public Completable observeDraft() {
        // Runs ClearDraftAction when subscribed, which removes the draft from the cache and from
        // preferences.
        return Completable.fromAction(new ClearDraftAction(this));
    }

    @Override
    public Completable saveDraft(ReviewDraft reviewDraft) {
        ApiService rest = reviewApi.rest;
        String fio = reviewDraft.getFio();
        String email = reviewDraft.getEmail();
        String message = reviewDraft.getMessage();

        // Only pages with a non-blank text are sent
        ArrayList filledPages = new ArrayList<>();
        for (Object page : reviewDraft.getPagesTexts()) {
            if (!StringsKt.isBlank(((FormPage) page).getText())) {
                filledPages.add(page);
            }
        }
        // Each kept page becomes a pair of its page's name() and its text. toMap keeps the last
        // text when a name repeats.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filledPages, 10));
        for (FormPage page : (ArrayList<FormPage>) filledPages) {
            pairs.add(new kotlin.Pair(page.getPage().name(), page.getText()));
        }
        Map pageTexts = MapsKt.toMap(pairs);

        String agree = String.valueOf(reviewDraft.getAgree());
        Map fields;
        // With no filled pages, the map holds only the agree flag. Otherwise the flag goes after
        // the page texts in a LinkedHashMap, keeping page order. For example, one filled page with
        // agree true gives {pageName=text, checkbox_dayu_soglasie=true}.
        if (pageTexts.isEmpty()) {
            fields = Collections.singletonMap("checkbox_dayu_soglasie", agree);
        } else {
            AbstractMap withAgree = new LinkedHashMap<>(pageTexts);
            withAgree.put("checkbox_dayu_soglasie", agree);
            fields = withAgree;
        }
        // The draft itself is neither saved nor cleared here; only the request is sent.
        return
            rest
                .submitReview(
                        new ReviewParams(
                            fio,
                            email,
                            message,
                            fields,
                            4
                    )
                )
                .subscribeOn(schedulers.getScheduler());
    }

    @Override
    public Completable deleteDraft(ReviewDraft reviewDraft) {
        // Runs SaveDraftAction when subscribed, which stores the given draft in the cache and in
        // preferences.
        return Completable.fromAction(new SaveDraftAction(this, reviewDraft));
    }

}
