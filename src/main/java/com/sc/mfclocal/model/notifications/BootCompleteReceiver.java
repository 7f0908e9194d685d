/*
 * Reacts to the boot-completed broadcast by taking the ticket repository from the app's dependency
 * holder, keeping it in ticketsRepo, and calling refresh on it.
 */
package com.sc.mfclocal.model.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import di.DiHolder;
import app.data.CacheStore;
import app.repository.TicketRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BootCompleteReceiver extends BroadcastReceiver {

    public TicketRepository ticketsRepo;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any other action is ignored, so the receiver only acts once the device has finished
        // booting.
        if(!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            return;
        }

        CacheStore diManager = DiHolder.diManager;
        // DiHolder.diManager must already be set when this runs. If it is still null, the receiver
        // throws instead of refreshing.
        if (diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        TicketRepository ticketRepo = diManager.primaryCache.appComponent.ticketsRepoProvider.get();
        ticketsRepo = ticketRepo;
        if (ticketRepo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketsRepo");
            throw null;
        }
        ticketRepo.refresh();
    }
}
