/*
 * Helpers for Play services Tasks. combine races two tasks into one TaskCompletionSource tied to a
 * cancellation token. A single continuation, run inline on a direct executor, sets the outcome and
 * fires the token.
 */
package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskUtils {
   // Completes with whichever task finishes first; cancelled only once both tasks were cancelled.
   public static Task combine(Task a, Task b) {
      CancellationTokenSource tcs1 = new CancellationTokenSource();
      TaskCompletionSource tcs2 = new TaskCompletionSource(tcs1.getToken());
      // Counts cancellations: the first one sets the flag, and the second finds it already true
      // and cancels the combined task.
      AtomicBoolean errored = new AtomicBoolean(false);
      Continuation complete = (t) -> {
         if (t.isSuccessful()) {
            // trySet ignores later calls, so after the first success or failure the other task's
            // outcome has no effect.
            tcs2.trySetResult(t.getResult());
         } else if (t.getException() != null) {
            tcs2.trySetException(t.getException());
         } else if (errored.getAndSet(true)) {
            tcs1.cancel();
         }

         return Tasks.forResult(null);
      };
      // Running inline means the continuation executes on whichever thread completes the task.
      Executor executor = directExecutor;
      a.continueWithTask(executor, complete);
      b.continueWithTask(executor, complete);
      return tcs2.getTask();
   }

   private static final Executor directExecutor = (runnable) -> {
      runnable.run();
   };
}
