/*
 * Chooses once, when the class loads, which IdleTracer the program uses: an ActiveIdleTracer if
 * the enable-idle-tracing switch is present, otherwise a plain IdleTracer.
 */
package unnamed;

import internal.J.N;

import java.util.HashMap;

import org.chromium.base.CommandLine;

public abstract class IdleTracingFactory {
    public static final IdleTracer TRACER;

    static {
        CommandLine commandLine = CommandLine.d;
        HashMap switches = commandLine.a;
        boolean enabled;
        if (switches == null) {
            // Without Java-side switches, ask the native command line.
            enabled = N.MsCvypjU("enable-idle-tracing");
        } else {
            // The Java-side switch map is read while holding the command line's lock.
            synchronized (commandLine) {
                enabled = switches.containsKey("enable-idle-tracing");
            }
        }
        if (enabled) {
            TRACER = new ActiveIdleTracer();
        } else {
            TRACER = new IdleTracer();
        }
    }
}
