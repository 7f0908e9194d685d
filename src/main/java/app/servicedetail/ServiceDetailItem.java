/*
 * Defines the row models for the service details list. Each subclass supplies getId for
 * Identifiable and equals and hashCode over its own fields, so rows with equal content compare
 * equal. Ids come from three sources: a hash of the service name, a field-name resource id, or a
 * fixed constant for kinds that appear once. RegisterItem carries no data and is used through one
 * shared instance.
 */
package app.servicedetail;

import androidx.recyclerview.widget.r_2;

import app.flow.Resource;

import com.sc.mfclocal.model.entity.Service;

import hashing.HashCodes;

import identity.Identifiable;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.FlowUtils;

public abstract class ServiceDetailItem implements Identifiable {

    /**
     * Identity rests wholly on name: equals and hashCode compare only it, and the id is computed
     * from it by stringHash.
     */
    public static final class ServiceNameItem extends ServiceDetailItem {
        public final long stableId;
        public final String name;

        public ServiceNameItem(String str) {
            Intrinsics.checkNotNullParameter(str, "name");
            this.name = str;
            // Computed once in the constructor, so getId does not rehash on each call.
            this.stableId = util.StringHashKt.stringHash(str);
        }

        @Override // identity.Identifiable
        public final long getId() {
            return this.stableId;
        }

        public final int hashCode() {
            return this.name.hashCode();
        }

        public final String toString() {
            return androidx.fragment.app.a_2.e(android.support.v4.media.b_2.i("ServiceName(name="), this.name, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServiceNameItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.name, ((ServiceNameItem) obj).name);
        }
    }

    /**
     * Text row labelled by a string resource; fieldNameRes serves both as label and as id.
     */
    public static final class TextItem extends ServiceDetailItem {
        public final int fieldNameRes;
        public final long stableId;
        public final String text;

        public TextItem(int i, String str) {
            this.fieldNameRes = i;
            this.text = str;
            // The id is the resource id itself, so two TextItems with the same label resource in
            // one list get the same id, as would a FilesItem with that resource.
            this.stableId = (long) i;
        }

        @Override // identity.Identifiable
        public final long getId() {
            return this.stableId;
        }

        public final int hashCode() {
            // Example: fieldNameRes 2 and text "a" (hash 97) give 97 + 2 * 31 = 159.
            return this.text.hashCode() + (this.fieldNameRes * 31);
        }

        public final String toString() {
            StringBuilder i = android.support.v4.media.b_2.i("Text(fieldNameRes=");
            i.append(this.fieldNameRes);
            i.append(", text=");
            i.append(this.text);
            i.append(')');
            return i.toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextItem)) {
                return false;
            }
            TextItem textItem = (TextItem) obj;
            if (this.fieldNameRes != textItem.fieldNameRes) {
                return false;
            }
            return Intrinsics.areEqual(this.text, textItem.text);
        }
    }

    /**
     * Row for the time-term details; all six fields take part in equals, hashCode and toString,
     * every field but zenlavia is null-checked in hashCode, and equals tolerates nulls in all of
     * them.
     */
    public static final class TimeTermItem extends ServiceDetailItem {
        public final List<Service.Filial> zenlavia;
        public final String filialExtId;
        public final boolean isUserAuthed;
        public final Date orderDate;
        public final Resource<Date> reglamentDate;
        public final long stableId;
        public final String text;

        /**
         * Arguments arrive in the same order the fields are hashed and compared: text,
         * authorisation flag, filial list, order date, filial external id, reglament date
         * resource.
         */
        public TimeTermItem(String str, boolean z, List<Service.Filial> list, Date date, String str2, Resource<Date> resource) {
            this.text = str;
            this.isUserAuthed = z;
            this.zenlavia = list;
            this.orderDate = date;
            this.filialExtId = str2;
            this.reglamentDate = resource;
            // Fixed id, so the row keeps one identity while any of its fields change, and ids stay
            // distinct only if a list holds at most one TimeTermItem.
            this.stableId = 97823712810147L;
        }

        @Override // identity.Identifiable
        public final long getId() {
            return this.stableId;
        }

        /**
         * Fields are mixed in declaration order with multiplier 31, and each null adds 0. For
         * example, with null text and isUserAuthed true, (0 * 31 + 1) * 31 = 31 goes into the
         * zenlavia step.
         */
        public final int hashCode() {
            String str = this.text;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            boolean z = this.isUserAuthed;
            int i = (hashCode + (z ? 1 : 0)) * 31;
            int i2 = HashCodes.accumulate(this.zenlavia, i, 31);
            Date date = this.orderDate;
            int i5 = (i2 + (date == null ? 0 : date.hashCode())) * 31;
            String str2 = this.filialExtId;
            int i6 = (i5 + (str2 == null ? 0 : str2.hashCode())) * 31;
            Resource<Date> resource = this.reglamentDate;
            return i6 + (resource != null ? resource.hashCode() : 0);
        }

        public final String toString() {
            StringBuilder i = android.support.v4.media.b_2.i("TimeTerm(text=");
            i.append(this.text);
            i.append(", isUserAuthed=");
            i.append(this.isUserAuthed);
            i.append(", zenlavia=");
            i.append(this.zenlavia);
            i.append(", orderDate=");
            i.append(this.orderDate);
            i.append(", filialExtId=");
            i.append(this.filialExtId);
            i.append(", reglamentDate=");
            i.append(this.reglamentDate);
            i.append(')');
            return i.toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimeTermItem)) {
                return false;
            }
            TimeTermItem timeTermItem = (TimeTermItem) obj;
            // Fields are checked in declaration order and the first mismatch returns false;
            // areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.text, timeTermItem.text) || this.isUserAuthed != timeTermItem.isUserAuthed || !Intrinsics.areEqual(this.zenlavia, timeTermItem.zenlavia) || !Intrinsics.areEqual(this.orderDate, timeTermItem.orderDate) || !Intrinsics.areEqual(this.filialExtId, timeTermItem.filialExtId) || !Intrinsics.areEqual(this.reglamentDate, timeTermItem.reglamentDate)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Files row labelled by a string resource; like TextItem, its id is that resource id.
     */
    public static final class FilesItem extends ServiceDetailItem {
        public final List<Service.File> files;
        public final int fieldNameRes;
        public final long stableId;

        public FilesItem(int i, List<Service.File> list) {
            this.fieldNameRes = i;
            this.files = list;
            this.stableId = (long) i;
        }

        @Override // identity.Identifiable
        public final long getId() {
            return this.stableId;
        }

        public final int hashCode() {
            // Integer.hashCode returns the int itself. Example: an empty list (hash 1) with
            // fieldNameRes 3 gives 1 + 3 * 31 = 94.
            return this.files.hashCode() + (Integer.hashCode(this.fieldNameRes) * 31);
        }

        public final String toString() {
            StringBuilder i = android.support.v4.media.b_2.i("Files(fieldNameRes=");
            i.append(this.fieldNameRes);
            i.append(", files=");
            return android.support.v4.media.b_2.h(i, this.files, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilesItem)) {
                return false;
            }
            FilesItem filesItem = (FilesItem) obj;
            if (this.fieldNameRes != filesItem.fieldNameRes) {
                return false;
            }
            return Intrinsics.areEqual(this.files, filesItem.files);
        }
    }

    /**
     * Filial list row; isExpanded takes part in equals and hashCode, so toggling expansion makes
     * the new item unequal to the old one while getId stays the same.
     */
    public static final class ZenlaviaItem extends ServiceDetailItem {
        public final List<Service.Filial> zenlavia;
        public final boolean isEpgu;
        public final boolean isExpanded;
        public final long stableId;
        public final List<Long> userZenlaviaIds;

        public ZenlaviaItem(List<Service.Filial> list, boolean z, List<Long> list2, boolean z2) {
            // Only userZenlaviaIds is checked for null; the filial list is stored as given.
            Intrinsics.checkNotNullParameter(list2, "userZenlaviaIds");
            this.zenlavia = list;
            this.isEpgu = z;
            this.userZenlaviaIds = list2;
            this.isExpanded = z2;
            // Fixed id, so a list may hold at most one ZenlaviaItem.
            this.stableId = 24867237854974L;
        }

        @Override // identity.Identifiable
        public final long getId() {
            return this.stableId;
        }

        public final int hashCode() {
            int i = 1;
            // Mixes zenlavia, then isEpgu as 1 or 0, multiplies by 31 and hands the running value
            // to HashCodes.accumulate with the user ids, then adds 1 when expanded.
            int hashCode = this.zenlavia.hashCode() * 31;
            int h = HashCodes.accumulate(this.userZenlaviaIds, (hashCode + (this.isEpgu ? 1 : 0)) * 31, 31);
            if (!this.isExpanded) {
                i = 0;
            }
            return h + i;
        }

        public final String toString() {
            StringBuilder i = android.support.v4.media.b_2.i("Zenlavia(zenlavia=");
            i.append(this.zenlavia);
            i.append(", isEpgu=");
            i.append(this.isEpgu);
            i.append(", userZenlaviaIds=");
            i.append(this.userZenlaviaIds);
            i.append(", isExpanded=");
            return r_2.h(i, this.isExpanded, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ZenlaviaItem)) {
                return false;
            }
            ZenlaviaItem zenlaviaItem = (ZenlaviaItem) obj;
            if (!Intrinsics.areEqual(this.zenlavia, zenlaviaItem.zenlavia) || this.isEpgu != zenlaviaItem.isEpgu || !Intrinsics.areEqual(this.userZenlaviaIds, zenlaviaItem.userZenlaviaIds) || this.isExpanded != zenlaviaItem.isExpanded) {
                return false;
            }
            return true;
        }
    }

    /**
     * Register row with no fields. It does not override equals, so equality is identity; the
     * adapter matches this kind by equality with INSTANCE, so rows should use INSTANCE rather than
     * new objects.
     */
    public static final class RegisterItem extends ServiceDetailItem {
        public static final RegisterItem INSTANCE = new RegisterItem();
        /**
         * Static constant shared by every instance, since the class carries no data.
         */
        public static final long stableId = 34546971289756L;

        @Override // identity.Identifiable
        public final long getId() {
            return stableId;
        }
    }

}
