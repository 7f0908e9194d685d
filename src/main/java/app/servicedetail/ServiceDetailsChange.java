/*
 * Defines the change events that ServiceDetailsViewModel.reduce turns into new SearchState values
 * for the date calculation, the expand flag and the user's zenlavia ids. Events that carry no data
 * are single shared instances, and reduce matches them with Intrinsics.areEqual; these classes do
 * not override equals, so that is a reference-identity check. Each event that carries data holds
 * one final field, and equals, hashCode and toString all use that field, so two events built from
 * equal values compare equal.
 */
package app.servicedetail;

import java.util.Date;
import java.util.List;

import mvi.Change;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceDetailsChange implements Change {

    /**
     * reduce answers this event by setting expanded to true. It compares against INSTANCE, so a
     * separately created object would match no branch and throw NoWhenBranchMatchedException.
     */
    public static final class CalcDateRequested extends ServiceDetailsChange {

        public static final CalcDateRequested INSTANCE = new CalcDateRequested();
    }

    /**
     * Carries the date the user picked; reduce copies it into SearchState.orderDate and leaves
     * every other field as it was.
     */
    public static final class CalcDateOrderDateChanged extends ServiceDetailsChange {

        public final Date orderDate;

        /**
         * Renders as CalcDateOrderDateChanged(orderDate=...) using the date's own toString, or
         * with null inside the parentheses when the field is null.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CalcDateOrderDateChanged(orderDate=");
            sb.append(orderDate).append(')');
            return sb.toString();
        }

        public CalcDateOrderDateChanged(Date orderDate) {
            super();
            this.orderDate = orderDate;
        }

        /**
         * Compares the single field with Intrinsics.areEqual, which is null-safe, so two events
         * that both hold null are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CalcDateOrderDateChanged)) {
                return false;
            }
            CalcDateOrderDateChanged otherChange = (CalcDateOrderDateChanged) other;
            return Intrinsics.areEqual(this.orderDate, otherChange.orderDate);
        }

        /**
         * Delegates to the field, so events that are equal under equals also share a hash code.
         */
        @Override
        public int hashCode() {
            return this.orderDate.hashCode();
        }
    }

    /**
     * Carries the ext id of the picked filial. reduce stores it as SearchState.filialExtId, one of
     * the two inputs the calculation waits for.
     */
    public static final class CalcDateFilialExtIdChanged extends ServiceDetailsChange {

        public final String filialExtId;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CalcDateFilialExtIdChanged(filialExtId=");
            sb.append(filialExtId).append(')');
            return sb.toString();
        }

        public CalcDateFilialExtIdChanged(String filialExtId) {
            super();
            this.filialExtId = filialExtId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CalcDateFilialExtIdChanged)) {
                return false;
            }
            CalcDateFilialExtIdChanged otherChange = (CalcDateFilialExtIdChanged) other;
            return Intrinsics.areEqual(this.filialExtId, otherChange.filialExtId);
        }

        @Override
        public int hashCode() {
            return this.filialExtId.hashCode();
        }
    }

    /**
     * Moves calcDateState to Resource.Loading. ServiceDetailsFunction emits it before each date
     * request's result.
     */
    public static final class CalcDateLoading extends ServiceDetailsChange {

        public static final CalcDateLoading INSTANCE = new CalcDateLoading();
    }

    /**
     * Moves calcDateState to Resource.Empty; like the other singletons, it matches only through
     * its INSTANCE.
     */
    public static final class CalcDateEmpty extends ServiceDetailsChange {

        public static final CalcDateEmpty INSTANCE = new CalcDateEmpty();
    }

    /**
     * Carries the computed reglamentDate; reduce wraps it in Resource.Success and stores that as
     * the new calcDateState.
     */
    public static final class CalcDateSuccess extends ServiceDetailsChange {

        public final Date reglamentDate;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CalcDateSuccess(reglamentDate=");
            sb.append(reglamentDate).append(')');
            return sb.toString();
        }

        public CalcDateSuccess(Date reglamentDate) {
            super();
            this.reglamentDate = reglamentDate;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CalcDateSuccess)) {
                return false;
            }
            CalcDateSuccess otherChange = (CalcDateSuccess) other;
            return Intrinsics.areEqual(this.reglamentDate, otherChange.reglamentDate);
        }

        @Override
        public int hashCode() {
            return this.reglamentDate.hashCode();
        }
    }

    /**
     * Carries the user's zenlavia ids; reduce replaces the state's whole list with this one
     * instead of merging the two.
     */
    public static final class UserZenlaviaChanged extends ServiceDetailsChange {

        public final List<Long> zenlaviaIds;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("UserZenlaviaChanged(zenlaviaIds=");
            sb.append(zenlaviaIds).append(')');
            return sb.toString();
        }

        public UserZenlaviaChanged(List<Long> zenlaviaIds) {
            super();
            this.zenlaviaIds = zenlaviaIds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserZenlaviaChanged)) {
                return false;
            }
            UserZenlaviaChanged otherChange = (UserZenlaviaChanged) other;
            return Intrinsics.areEqual(this.zenlaviaIds, otherChange.zenlaviaIds);
        }

        @Override
        public int hashCode() {
            return this.zenlaviaIds.hashCode();
        }
    }
}
