/*
 * Value key naming an article by its slug, with a showTitle flag that the only constructor always
 * sets to true; equals, hashCode and toString follow the usual data-class shape over both fields.
 */
package app.article;

import androidx.recyclerview.widget.r_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ArticleKey implements Serializable {
    public final String articleSlug;
    public final boolean showTitle;

    public ArticleKey(String slug) {
        Intrinsics.checkNotNullParameter(slug, "articleSlug");
        articleSlug = slug;
        showTitle = true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.b_2.i("ArticleKey(articleSlug=");
        sb.append(articleSlug);
        sb.append(", showTitle=");
        return r_2.h(sb, showTitle, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleKey)) {
            return false;
        }
        ArticleKey other = (ArticleKey) obj;
        if (!Intrinsics.areEqual(articleSlug, other.articleSlug)) {
            return false;
        }
        return showTitle == other.showTitle;
    }

    @Override
    public final int hashCode() {
        // Slug hash times 31, plus 1 when showTitle is true: a slug hashing to 10 gives 311, so
        // keys that are equal under equals share a hash.
        int result = articleSlug.hashCode() * 31;
        return showTitle ? result + 1 : result;
    }
}
