/*
 * Binds one Notification to a list row: it stores the item and fills the date, title and text
 * views, the date formatted as day.month.year hours:minutes.
 */
package app.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Notification;

import kotlin.jvm.internal.Intrinsics;

import identity.Identifiable;

import java.text.SimpleDateFormat;

import recycler.BaseViewHolder;

public final class NotificationViewHolder extends BaseViewHolder {

    @android.annotation.SuppressLint(value = {"SimpleDateFormat"})
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    @Override
    public final void bind(Identifiable m) {
        // The cast runs before the null check, so an item of another type fails with
        // ClassCastException.
        Notification notification = (Notification) m;
        Intrinsics.checkNotNullParameter(notification, "m");
        View view = itemView;
        item = notification;
        ((TextView) view.findViewById(R.id.date_TextView)).setText(dateFormat.format(notification.getDate()));
        ((TextView) view.findViewById(R.id.title_TextView)).setText(notification.getTitle());
        ((TextView) view.findViewById(R.id.text_TextView)).setText(notification.getText());
    }

    public NotificationViewHolder(RecyclerView parent) {
        super(parent, R.layout.item_notification);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
