package app.executor;

import android.os.Process;

import app.data.AppGlobals;

/**
 * Wraps a {@link Runnable}. Mode 0 resets the thread to default priority before running, mode 1
 * runs the task as is, any other mode logs failures instead of throwing them.
 */
public final class PriorityRunnable implements Runnable {
  public final Runnable task;
  public final int mode;


  /**
   * Creates an instance wrapping a {@link Runnable} in the given mode.
   *
   * @param task A {@link Runnable}.
   * @param mode How the task is run.
   */
  public PriorityRunnable(final Runnable task, final int mode) {
    this.mode = mode;
    this.task = task;
  }


  @Override
  public final void run() {
    switch (mode) {
      case 0:
        // Priority 0 is the default level in android.os.Process; it is set on the running thread,
        // so it applies to everything the task does.
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        task.run();
        return;
      case 1:
        task.run();
        return;
      default:
        try {
          task.run();
        } catch (Exception e) {
          AppGlobals.logError("Executor", "Background execution failure.", e);
        }
        return;
    }
  }


  @Override
  public String toString() {
    switch (mode) {
      // Mode 1 forwards toString to the task so logs show the wrapped work; other modes show this
      // wrapper.
      case 1:
        return task.toString();
      default:
        return super.toString();
    }
  }
}
