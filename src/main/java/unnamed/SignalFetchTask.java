/*
 * Runs one measurement step. When a request is present, it invokes the reflective method inherited
 * from BaseTask with the request's NetworkCapabilities and the start and end times, parses the
 * returned string into values keyed 0, 1 and 2, and writes them into the shared MessageBuilder.
 * All builder writes happen under a lock on the builder.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class SignalFetchTask extends BaseTask {

  public final TypedWrapper request;
  public final long startMs;
  public final long endMs;

  public SignalFetchTask(
      final TaskContext taskContext,
      final TaskScheduler taskScheduler,
      int budgetId,
      final TypedWrapper request,
      long startMs,
      long endMs) {
    super(
        taskContext,
        "X9PgbTHLX0FFxbl3gdPDuVwcglfXy5CDrzo8siaVNaH+OIJ6JI34Wu3QK5rLega4",
        "JLulXGPEHVwHK+0FG96HP9my+NvwpTQbwIaIZrjn9OU=",
        taskScheduler,
        budgetId,
        11);
    this.request = request;
    this.startMs = startMs;
    this.endMs = endMs;
  }

  @Override
  public void execute() throws IllegalAccessException, InvocationTargetException {
    // Without a request the task ends and the builder is left unchanged.
    if (request == null) {
      return;
    }
    // A null receiver means the method is invoked as static; its reflective exceptions propagate
    // out of execute.
    String timedMeasurements = (String)
        method.invoke(null, (NetworkCapabilities) request.value, startMs, endMs);
    final ValueTriple parsedMeasurements = new ValueTriple();
    // Keys 0, 1 and 2 fill first, second and third; a missing key gives null, and a null map
    // leaves the triple as constructed.
    HashMap<Integer, Long> tmp = Assertions.parseMap(timedMeasurements);
    if (tmp != null) {
      parsedMeasurements.first = tmp.get(0);
      parsedMeasurements.second = tmp.get(1);
      parsedMeasurements.third = tmp.get(2);
    }
    // The lock keeps the copy-on-write check and each write together, so another task holding the
    // same builder cannot interleave with them.
    synchronized (builder) {
      MessageBuilder firstBuilder = builder;
      if (parsedMeasurements.first != null) {
        long firstValue = parsedMeasurements.first;
        // a built message is copied before it is changed
        if (firstBuilder.isBuilt) {
          firstBuilder.copyOnWrite();
          firstBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.pal.n.k0(
            (com.google.android.gms.internal.pal.n) firstBuilder.instance, firstValue);
      }
      // Missing or negative second and third values are skipped, while first is written whenever
      // present. Example: {0:12, 1:-1, 2:30} sets the first and third fields only.
      if (parsedMeasurements.second != null && (Long) parsedMeasurements.second >= 0L) {
        MessageBuilder secondBuilder = builder;
        long secondValue = (Long) parsedMeasurements.second;
        if (secondBuilder.isBuilt) {
          secondBuilder.copyOnWrite();
          secondBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.pal.n.L(
            (com.google.android.gms.internal.pal.n) secondBuilder.instance, secondValue);
      }
      if (parsedMeasurements.third != null && (Long) parsedMeasurements.third >= 0L) {
        MessageBuilder thirdBuilder = builder;
        long thirdValue = (Long) parsedMeasurements.third;
        if (thirdBuilder.isBuilt) {
          thirdBuilder.copyOnWrite();
          thirdBuilder.isBuilt = false;
        }
        com.google.android.gms.internal.pal.n.N(
            (com.google.android.gms.internal.pal.n) thirdBuilder.instance, thirdValue);
      }
    }
  }
}
