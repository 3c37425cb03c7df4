/*
 * Implements f_2 by handing the container to FirebasePerfRegistrar.a. applyTimerAndLog passes the
 * timer's a() value to builder.j and then gives loggedBuilder to h_2.c.
 */
package perf.di;

import bc.f_2;
import bc.w_2;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.util.Timer;

import od.h_2;

public final class PerfComponentRegistrar implements f_2 {
    public static void applyTimerAndLog(Timer timer, md.b_2 builder, md.b_2 loggedBuilder) {
        builder.j(timer.a());
        h_2.c(loggedBuilder);
    }

    @Override
    public Object f(w_2 container) {
        return FirebasePerfRegistrar.a(container);
    }
}
