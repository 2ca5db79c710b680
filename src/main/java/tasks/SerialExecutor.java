/*
 * Serialises work by keeping a tail task. Under a lock, enqueue and worker chain each job onto the
 * tail using the wrapped executor, so a job starts only after the previous one completes. execute
 * bypasses this chain entirely.
 */
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Runs submitted work one after another by chaining each onto the previous task.
public class SerialExecutor implements Executor {
   private final Object lock = new Object();
   private final ExecutorService executor;
   private Task tail;

   SerialExecutor(ExecutorService executor) {
      // Starting from an already completed task lets the first queued job run at once.
      this.tail = Tasks.forResult(null);
      this.executor = executor;
   }

   public ExecutorService getExecutor() {
      return this.executor;
   }

   public Task enqueue(Runnable task) {
      synchronized(this.lock) {
         // continueWithTask runs whether the previous task failed or not, so one failure does not
         // block later jobs.
         return this.tail = this.tail.continueWithTask(this.executor, (_void) -> {
            task.run();
            return Tasks.forResult(null);
         });
      }
   }

   @Override
   public void execute(Runnable command) {
      // Runs directly on the executor without waiting for queued jobs, so it may overlap them.
      this.executor.execute(command);
   }

   public Task worker(Callable task) {
      synchronized(this.lock) {
         // The task returned by call becomes the new tail, so the next job waits for that task to
         // finish, not just for call to return.
         return this.tail = this.tail.continueWithTask(this.executor, (_void) -> (Task)task.call());
      }
   }
}
