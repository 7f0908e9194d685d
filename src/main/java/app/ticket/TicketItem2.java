/*
 * Ticket row for the list: holds the ticket's text fields, visit and fill times, a condition flag
 * and a total count, and can be passed through a Parcel. Equality and hashing cover all thirteen
 * fields, so two rows are equal only when every value matches. The condition flag is what the
 * adapter uses to pick the row layout. The parcel write and read order must stay in step with the
 * constructor's parameter order.
 */
package app.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import app.fragment.effects.SpecialEffectsUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import app.pagination.PaginatedItem;

import app.image.ListItem;

public final class TicketItem2 implements ListItem, PaginatedItem, Parcelable {
    /**
     * Android finds the Parcelable factory through a static field with this name.
     */
    public static final Parcelable.Creator<TicketItem2> CREATOR = new TicketItemCreator();
    public final String uuid;
    public final String serviceName;
    public final String affiliateAddress;
    public final Date visitTime;
    public final Date fillTime;
    public final String ticketNumber;
    public final String phone;
    public final String cpguId;
    public final String email;
    public final String status;
    public final String caseCount;
    public final boolean condition;
    /**
     * The only non-final field; since it takes part in equals and hashCode, changing it on an item
     * held in a hash-based collection loses that item.
     */
    public int totalItems;

    public TicketItem2(String uuid, String serviceName, String affiliateAddress, Date visitTime, Date fillTime, String ticketNumber, String phone, String cpguId, String email, String status, String caseCount, boolean condition, int totalItems) {
        // cpguId and status are the only reference parameters not checked, so those two fields may
        // be null.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(affiliateAddress, "affiliateAddress");
        Intrinsics.checkNotNullParameter(visitTime, "visitTime");
        Intrinsics.checkNotNullParameter(fillTime, "fillTime");
        Intrinsics.checkNotNullParameter(ticketNumber, "ticketNumber");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(caseCount, "caseCount");
        this.uuid = uuid;
        this.serviceName = serviceName;
        this.affiliateAddress = affiliateAddress;
        this.visitTime = visitTime;
        this.fillTime = fillTime;
        this.ticketNumber = ticketNumber;
        this.phone = phone;
        this.cpguId = cpguId;
        this.email = email;
        this.status = status;
        this.caseCount = caseCount;
        this.condition = condition;
        this.totalItems = totalItems;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof TicketItem2)) return false;
        TicketItem2 it = (TicketItem2)o;
        // Fields are compared in declaration order, stopping at the first mismatch; areEqual
        // treats two nulls as equal, which matters for cpguId and status.
        if(!Intrinsics.areEqual(uuid, it.uuid)) return false;
        if(!Intrinsics.areEqual(serviceName, it.serviceName)) return false;
        if(!Intrinsics.areEqual(affiliateAddress, it.affiliateAddress)) return false;
        if(!Intrinsics.areEqual(visitTime, it.visitTime)) return false;
        if(!Intrinsics.areEqual(fillTime, it.fillTime)) return false;
        if(!Intrinsics.areEqual(ticketNumber, it.ticketNumber)) return false;
        if(!Intrinsics.areEqual(phone, it.phone)) return false;
        if(!Intrinsics.areEqual(cpguId, it.cpguId)) return false;
        if(!Intrinsics.areEqual(email, it.email)) return false;
        if(!Intrinsics.areEqual(status, it.status)) return false;
        if(!Intrinsics.areEqual(caseCount, it.caseCount)) return false;
        if(condition != it.condition) return false;
        return totalItems == it.totalItems;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31; the nullable cpguId and status add
        // 0 when null instead of throwing.
        int result = uuid.hashCode() * 0x1F;
        result = SpecialEffectsUtils.hashWithSeed(serviceName, result, 0x1F);
        result = SpecialEffectsUtils.hashWithSeed(affiliateAddress, result, 0x1F);
        result = (visitTime.hashCode() + result) * 0x1F;
        result = (fillTime.hashCode() + result) * 0x1F;
        result = SpecialEffectsUtils.hashWithSeed(ticketNumber, result, 0x1F);
        result = SpecialEffectsUtils.hashWithSeed(phone, result, 0x1F);
        String cpguId = this.cpguId;
        result = (result + (cpguId == null ? 0 : cpguId.hashCode())) * 0x1F;
        result = SpecialEffectsUtils.hashWithSeed(email, result, 0x1F);
        String status = this.status;
        result = (result + (status != null ? status.hashCode() : 0)) * 0x1F;
        int local = SpecialEffectsUtils.hashWithSeed(caseCount, result, 0x1F);
        int conditionHash = condition ? 1 : 0;
        // Condition adds 1 when true and 0 when false, and totalItems is added after the last
        // multiply: for local 5, true and 3 items the result is (5 + 1) * 31 + 3 = 189.
        return (local + (conditionHash != 0 ? 1 : conditionHash)) * 0x1F + totalItems;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.b_2.g(android.support.v4.media.b_2.i("TicketItem(uuid=").append(uuid).append(", serviceName=").append(serviceName).append(", affiliateAddress=").append(affiliateAddress).append(", visitTime=").append(visitTime).append(", fillTime=").append(fillTime).append(", ticketNumber=").append(ticketNumber).append(", phone=").append(phone).append(", cpguId=").append(cpguId).append(", email=").append(email).append(", status=").append(status).append(", caseCount=").append(caseCount).append(", condition=").append(condition).append(", totalItems="), totalItems, ')');
    }

    @Override
    public final boolean getCondition() {
        return condition;
    }

    @Override
    public final int getTotalItems() {
        return totalItems;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Dates go in as Serializable and the boolean as 1 or 0; createFromParcel reads in exactly
     * this order, so both must change together.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(uuid);
        out.writeString(serviceName);
        out.writeString(affiliateAddress);
        out.writeSerializable(visitTime);
        out.writeSerializable(fillTime);
        out.writeString(ticketNumber);
        out.writeString(phone);
        out.writeString(cpguId);
        out.writeString(email);
        out.writeString(status);
        out.writeString(caseCount);
        out.writeInt(condition ? 1 : 0);
        out.writeInt(totalItems);
    }

    public static final class TicketItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in writeToParcel's order; any int other than 0 becomes true, and a null read
            // for a checked field makes the constructor throw.
            return new TicketItem2(parcel.readString(), parcel.readString(), parcel.readString(), (Date)parcel.readSerializable(), (Date)parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            // Lets Parcel build arrays of this type.
            return new TicketItem2[size];
        }
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final String getAffiliateAddress() {
        return affiliateAddress;
    }

    public final Date getVisitTime() {
        return visitTime;
    }

    public final Date getFillTime() {
        return fillTime;
    }

    public final String getTicketNumber() {
        return ticketNumber;
    }

    public final String getCpguId() {
        return cpguId;
    }

    public final String getStatus() {
        return status;
    }

    public final String getCaseCount() {
        return caseCount;
    }
}
