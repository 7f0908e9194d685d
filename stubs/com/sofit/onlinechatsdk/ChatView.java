// Stand-in for the online-chat view (com.github.bekannax:OnlineChatSdk), not served: a plain view, no chat is loaded.
package com.sofit.onlinechatsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ChatView extends View {
    private String chatId;
    private String domain;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatView setId(String id) {
        this.chatId = id;
        return this;
    }

    public ChatView setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    /** The real view opens the chat page for the id and domain; this one shows nothing. */
    public void load() {
    }
}
