package perf.di;

import perf.di.c_2;

/**
 * a() returns nothing; its only effect is resolving c_2 through vb.d_2.c().
 */
public class PerfInitializer implements id.a_2.a_3 {
    @Override
    public final void a() {
        // Touches the logger and resolves the instance from the app's components.
        ld.a_2 logger = c_2.e;
        c_2 performance = vb.d_2.c().b(c_2.class);
    }
}
