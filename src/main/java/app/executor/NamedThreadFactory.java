package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A thread factory giving every created {@link Thread} the same name.
 */
public final class NamedThreadFactory implements ThreadFactory {
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final String threadName;


  public NamedThreadFactory(final String threadName) {
    this.threadName = threadName;
  }


  /**
   * Creates a new thread with a custom name.
   *
   * @param runnable {@inheritDoc}
   * @return {@inheritDoc}
   */
  @Override
  public final Thread newThread(final Runnable runnable) {
    // Mode 0 resets each thread to default priority before its task, whatever priority the
    // creating thread had.
    final var proxied =
        new PriorityRunnable(runnable, 0);
    final var returned = defaultFactory.newThread(proxied);
    // Every thread from this factory gets the same name, so threads cannot be told apart by name.
    returned.setName(threadName);
    return returned;
  }
}
