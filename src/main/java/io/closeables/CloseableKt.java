/*
 * Closes a resource after use: with no pending error any close failure propagates; with one, the
 * close failure is added to it as suppressed and not thrown here.
 */
package io.closeables;

import kotlin.ExceptionsKt;

public abstract class CloseableKt {
   public static final void closeFinally(AutoCloseable closeable, Throwable cause) {
      try {
         if(closeable != null) {
            if(cause == null) {
               closeable.close();
               return;
            }

            try {
               closeable.close();
               return;
            } catch (Throwable closeFailure) {
               ExceptionsKt.addSuppressed(cause, closeFailure);
               return;
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions from close() pass through unwrapped, since sneakyThrow never
         // returns.
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
