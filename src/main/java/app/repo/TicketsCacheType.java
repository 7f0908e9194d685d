/*
 * Passes the generic List of TicketItem type to Gson, which a plain class literal cannot express.
 */
package app.repo;

import com.google.gson.reflect.TypeToken;

import com.sc.mfclocal.model.entity.TicketItem;

import java.util.List;

public final class TicketsCacheType extends TypeToken<List<? extends TicketItem>> {
    public TicketsCacheType() {
    }
}
