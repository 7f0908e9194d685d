/*
 * Looks up one Service by id as a Single, and books a slot given slot id, service id and date.
 */
package app.repository;

import com.sc.mfclocal.model.entity.Service;

import java.util.Date;

import io.reactivex.Single;

public interface ServiceRepository {

    Single<Service> findService(String serviceId);

    Single bookSlot(String slotId, String serviceId, Date bookingDate);
}
