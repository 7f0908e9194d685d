package app.repository;

import com.sc.mfclocal.model.entity.Service;

import java.util.Date;

import tc.r_2;

/**
 * bookSlot needs both the slot and service ids plus the booking date.
 */
public interface ServiceRepository {

    r_2<Service> findService(String serviceId);

    hd.l_2 bookSlot(String slotId, String serviceId, Date bookingDate);
}
