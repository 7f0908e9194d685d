/*
 * Hosts a chat widget on a screen built on WebViewFragment. setupViews sets the toolbar title,
 * configures the ChatView with the account and widget ids from the current region config, then
 * starts loading it. Views are fetched through findCachedView, which stores findViewById results
 * by id. onDestroyView empties that cache, so a recreated view hierarchy is never served views
 * from the old one.
 */
package app.chat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.config.RegionConfigHolder;

import app.flow.WebViewFragment;

import com.sc.mfckomi.R;
import com.sofit.onlinechatsdk.ChatView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class ChatFragment extends WebViewFragment {
    /**
     * Maps a resource id to its View. Only successful lookups are stored, so an id that isn't
     * found is searched again on each call.
     */
    public LinkedHashMap viewCache6 = new LinkedHashMap();
    public final int layoutId = R.layout.fragment_chat;

    @Override
    public final View findCachedView(int resourceId) {
        View foundView;
        LinkedHashMap linkedHashMap = this.viewCache6;
        View view = (View) linkedHashMap.get(Integer.valueOf(resourceId));
        if (view == null) {
            View rootView = getView();
            // Returns null when the fragment has no view yet, or has lost it, or when the id isn't
            // in the hierarchy.
            if (rootView == null || (foundView = rootView.findViewById(resourceId)) == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(resourceId), foundView);
            view = foundView;
        }
        return view;
    }

    @Override
    public final void setupViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((Toolbar) findCachedView(R.id.toolbar)).setTitle(R.string.title_fragment_chat);
        // The layout must contain chat_view, because the two setter calls below dereference it
        // without a null check.
        ChatView chatView = (ChatView) findCachedView(R.id.chat_view);
        chatView.setId(RegionConfigHolder.getRegionConfig().getChatAccountId());
        ChatView chatView2 = (ChatView) findCachedView(R.id.chat_view);
        chatView2.setDomain(RegionConfigHolder.getRegionConfig().getChatWidgetId());
        ChatView chatView3 = (ChatView) findCachedView(R.id.chat_view);
        if (chatView3 != null) {
            chatView3.load();
        }
    }

    @Override
    public final void clearViewCache() {
        this.viewCache6.clear();
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public final void loadContent() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
