package app.article;

import android.view.View;

import app.registration2.WhereToRegisterFragment;

/** Click listener merged for several screens by kind; kind 1: a tap on the where-to-register service type field opens its drop-down. */
public final class ArticleRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ArticleRetryClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((WhereToRegisterFragment) owner).showServiceTypeDropDown();
    }
}
