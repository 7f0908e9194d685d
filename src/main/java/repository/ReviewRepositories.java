package repository;

import app.api.ApiService;
import app.repository.ReviewDraftRepository;

/** The review screen's two sources: the REST service that takes the review and the draft store. */
public final class ReviewRepositories {
    public final ApiService reviewApi;
    public final ReviewDraftRepository reviewStore;

    public ReviewRepositories(ApiService reviewApi, ReviewDraftRepository reviewStore) {
        this.reviewApi = reviewApi;
        this.reviewStore = reviewStore;
    }
}
