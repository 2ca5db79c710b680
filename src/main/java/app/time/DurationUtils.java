package app.time;

import compose.bridge.JavaCompose;

public abstract class DurationUtils {
   /**
    * This is the reciprocal of elapsedSeconds, so 0.5 s gives 2.0. A zero span gives Infinity
    * rather than throwing, because this is double division.
    */
   public static final double toFrequency(long pToNanos, Long pFromNanos) {
      return (double)1.0F / elapsedSeconds(pToNanos, pFromNanos);
   }

   // Time between the two nanosecond stamps as a duration value; a missing start counts as 0.
   public static final long elapsedNanos(long pToNanos, Long pFromNanos) {
      return kotlin.time.DurationKt.toDuration(pToNanos - (pFromNanos != null ? pFromNanos.longValue() : 0L), kotlin.time.DurationUnit.NANOSECONDS);
   }

   public static final double elapsedSeconds(long pToNanos, Long pFromNanos) {
      return JavaCompose.durationToDouble(elapsedNanos(pToNanos, pFromNanos), kotlin.time.DurationUnit.SECONDS);
   }
}
