/*
 * Immutable snapshot for debugging safety notifications: whether notifications are allowed, plus
 * three counts. equals and hashCode both use all four fields, so two snapshots with the same
 * values compare equal and hash alike.
 */
package app.safety2;

public final class SafetyNotificationsDebugState {
    private final boolean notificationsAllowed;
    private final int catalogCount;
    private final int eligibleCount;
    private final int dailyDelayedCount;

    public SafetyNotificationsDebugState(boolean notificationsAllowed, int catalogCount, int eligibleCount, int dailyDelayedCount) {
        this.notificationsAllowed = notificationsAllowed;
        this.catalogCount = catalogCount;
        this.eligibleCount = eligibleCount;
        this.dailyDelayedCount = dailyDelayedCount;
    }

    public final int getCatalogCount() {
        return this.catalogCount;
    }

    public final int getDailyDelayedCount() {
        return this.dailyDelayedCount;
    }

    public final int getEligibleCount() {
        return this.eligibleCount;
    }

    public final boolean getNotificationsAllowed() {
        return this.notificationsAllowed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SafetyNotificationsDebugState)) {
            return false;
        }

        SafetyNotificationsDebugState otherState = (SafetyNotificationsDebugState)other;
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (this.notificationsAllowed != otherState.notificationsAllowed) {
            return false;
        }
        else if (this.catalogCount != otherState.catalogCount) {
            return false;
        }
        else if (this.eligibleCount != otherState.eligibleCount) {
            return false;
        }
        else {
            return this.dailyDelayedCount == otherState.dailyDelayedCount;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For example, allowed=true
        // (1231) with counts 2, 1, 0 gives ((1231*31+2)*31+1)*31+0 = 36674674; larger values wrap
        // on int overflow.
        return ((Boolean.hashCode(this.notificationsAllowed) * 31 + Integer.hashCode(this.catalogCount)) * 31 + Integer.hashCode(this.eligibleCount)) * 31 + Integer.hashCode(this.dailyDelayedCount);
    }

    @Override
    public String toString() {
        // The label reads ParkSafetyNotificationsDebugState rather than this class's name, so log
        // searches must use that prefix.
        return "ParkSafetyNotificationsDebugState(notificationsAllowed=" + this.notificationsAllowed + ", catalogCount=" + this.catalogCount + ", eligibleCount=" + this.eligibleCount + ", dailyDelayedCount=" + this.dailyDelayedCount + ")";
    }
}
