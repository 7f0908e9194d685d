package app.repo;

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
     * Property descriptor for the draft, passed to DraftStore.getValue.
     */
    public static final ie.g_2<Object>[] draftDelegates = new ie.g_2[]{
        new ee.l_2(ReviewRepoImpl.class, "draft", "getDraft()Lcom/sc/mfclocal/model/entity/ReviewDraft;")
    };

    public final DraftStore draftStore;

    public final ApiHelper reviewApi;

    public final SchedulerProvider schedulers;

    public ReviewRepoImpl(Context appContext, ApiHelper apiHelper, SchedulerProvider schedulers) {
        this.reviewApi = apiHelper;
        this.schedulers = schedulers;

        SharedPreferences sharedPreferences = appContext.getSharedPreferences("review.prefs", Context.MODE_PRIVATE);
        r6.h_2 jsonAdapter = new r6.h_2();
        this.draftStore = new DraftStore(sharedPreferences, jsonAdapter);
    }

    @Override
    public hd.h_2 loadDraft() {
        ie.g_2<Object> property = draftDelegates[0];
        ReviewDraft reviewDraft = (ReviewDraft) this.draftStore.getValue(this, property);
        // When no draft is stored, the EMPTY draft is returned instead of null.
        return tc.r_2.c(reviewDraft != null ? reviewDraft : ReviewDraft.Companion.getEMPTY());
    }

    @Override
    public cd.d_2 observeDraft() {
        return new cd.d_2(new ClearDraftAction(this));
    }

    @Override
    public cd.h_2 saveDraft(ReviewDraft reviewDraft) {
        ApiService rest = reviewApi.rest;
        String fio = reviewDraft.getFio();
        String email = reviewDraft.getEmail();
        String message = reviewDraft.getMessage();

        // Only pages with a non-blank text are sent
        ArrayList filledPages = new ArrayList<>();
        for (Object page : reviewDraft.getPagesTexts()) {
            if (!ke.i_2.K0(((FormPage) page).getText())) {
                filledPages.add(page);
            }
        }
        ArrayList pairs = new ArrayList<>(ud.f_2.F0(filledPages));
        for (FormPage page : (ArrayList<FormPage>) filledPages) {
            // Keys are the page enum names. With one filled page, the map holds that page's name
            // and its text.
            pairs.add(new td.e(page.getPage().name(), page.getText()));
        }
        Map pageTexts = ud.d_2.E(pairs);

        String agree = String.valueOf(reviewDraft.getAgree());
        Map fields;
        // singletonMap is immutable. So when pages exist, the agree flag is put into a
        // LinkedHashMap copy, after the page entries.
        if (pageTexts.isEmpty()) {
            fields = Collections.singletonMap("checkbox_dayu_soglasie", agree);
        } else {
            AbstractMap withAgree = new LinkedHashMap<>(pageTexts);
            withAgree.put("checkbox_dayu_soglasie", agree);
            fields = withAgree;
        }
        return
            rest
                .submitReview(
                        new ReviewParams(
                            fio,
                            email,
                            message,
                            fields,
                            4,
                            null,
                            32,
                            null
                    )
                )
                .f(schedulers.getScheduler());
    }

    @Override
    public cd.d_2 deleteDraft(ReviewDraft reviewDraft) {
        return new cd.d_2(new SaveDraftAction(this, reviewDraft));
    }

}
