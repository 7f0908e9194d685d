/*
 * Keeps a single feedback draft through a FeedbackDraftCache backed by the private
 * "feedback.prefs" file, and sends filled-in feedback to the REST service. loadDraft reads the
 * cache. The Completable from observeDraft clears it through RepositoryRunnable kind 0, and the
 * one from deleteDraft stores the given draft through FeedbackDraftSaveTask. saveDraft does not
 * touch the cache: it turns the draft's pages into a name-to-text map and submits it on the model
 * scheduler.
 */
package app.repo;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiHelper;
import app.api.ApiService;
import app.repository.FeedbackDraftRepository;
import com.google.gson.Gson;
import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.entity.FormPage;
import com.sc.mfclocal.model.rest.params.ReviewParams;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import scheduling.SchedulerProvider;

import java.util.ArrayList;
import java.util.Map;

public final class FeedbackRepositoryImpl implements FeedbackDraftRepository {
    /**
     * Entry 0, "draft", is passed as the property argument to the cache and to the tasks, which
     * only check it for null.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final ApiHelper api;
    public final FeedbackDraftCache draftCache;
    public final SchedulerProvider schedulers;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(FeedbackRepositoryImpl.class, "draft", "getDraft()Lcom/sc/mfclocal/model/entity/FeedbackDraft;", 0);
        $$delegatedProperties = properties;
    }

    public FeedbackRepositoryImpl(Context appContext, ApiHelper apiHelper, SchedulerProvider modelSchedulersProvider) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        Intrinsics.checkNotNullParameter(modelSchedulersProvider, "modelSchedulersProvider");
        this.api = apiHelper;
        this.schedulers = modelSchedulersProvider;
        SharedPreferences prefs = appContext.getSharedPreferences("feedback.prefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "appContext.getSharedPref\u2026s\", Context.MODE_PRIVATE)");
        Gson adapter = new Gson();
        this.draftCache = new FeedbackDraftCache(prefs, adapter);
    }

    @Override
    public final Single loadDraft() {
        FeedbackDraft draft = (FeedbackDraft) this.draftCache.getValue(this, $$delegatedProperties[0]);
        // A missing draft becomes FeedbackDraft.Companion.getEMPTY(), so subscribers get the empty
        // draft instead of null.
        return Single.just(draft == null ? FeedbackDraft.Companion.getEMPTY() : draft);
    }

    @Override
    public final Completable observeDraft() {
        RepositoryRunnable runnable = new RepositoryRunnable(0, this);
        // fromAction runs the clear only on subscription. No scheduler is applied, so it runs on
        // the subscribing thread.
        return Completable.fromAction(runnable);
    }

    @Override
    public final Completable saveDraft(FeedbackDraft feedbackDraft) {
        Intrinsics.checkNotNullParameter(feedbackDraft, "feedbackDraft");
        ApiHelper apiHelper = this.api;
        ApiService rest = apiHelper.rest;
        String fio = feedbackDraft.getFio();
        String message = feedbackDraft.getMessage();
        Iterable pagesTexts = feedbackDraft.getPagesTexts();
        // Only pages with non-blank text are sent.
        ArrayList filledPages = new ArrayList<>();
        // isBlank treats empty and whitespace-only text as blank. For pages with texts "hi" and "
        // ", only the first is kept.
        for (Object element : pagesTexts) {
            if (!StringsKt.isBlank(((FormPage) element).getText())) {
                filledPages.add(element);
            }
        }
        ArrayList pageTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filledPages, 10));
        for (FormPage page : (ArrayList<FormPage>) filledPages) {
            // Keys are the enum constant names from getPage(). When two pages share a name, toMap
            // keeps the last pair.
            pageTexts.add(new Pair(page.getPage().name(), page.getText()));
        }
        Map pagesMap = MapsKt.toMap(pageTexts);
        // Uses ReviewParams' Kotlin default-argument constructor.
        return rest.submitReview(new ReviewParams(fio, null, message, pagesMap, 5)).subscribeOn(this.schedulers.getScheduler());
    }

    @Override
    public final Completable deleteDraft(FeedbackDraft feedbackDraft) {
        Intrinsics.checkNotNullParameter(feedbackDraft, "feedbackDraft");
        FeedbackDraftSaveTask task = new FeedbackDraftSaveTask(this, feedbackDraft);
        // The returned Completable stores this draft in the cache when subscribed. No scheduler is
        // set, so the write runs on the subscribing thread.
        return Completable.fromAction(task);
    }
}
