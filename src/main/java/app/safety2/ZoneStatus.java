/*
 * Holds a zone membership state and computes the next state along with whether the step counts as
 * an entry.
 */
package app.safety2;

public enum ZoneStatus {
  UNKNOWN,
  OUTSIDE,
  INSIDE;

  private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

  public final ZoneTransition resolveStatus(boolean inside, boolean insight) {
    // Inside with insight false keeps the current state and reports no entry; for example, OUTSIDE
    // stays OUTSIDE.
    if (inside && !insight) {
      return new ZoneTransition(this, false);
    } else {
      ZoneStatus state = inside ? ZoneStatus.INSIDE : ZoneStatus.OUTSIDE;
      // An entry counts only when moving to INSIDE from UNKNOWN or OUTSIDE.
      boolean entered = state == ZoneStatus.INSIDE && this != ZoneStatus.INSIDE;
      return new ZoneTransition(state, entered);
    }
  }
}
