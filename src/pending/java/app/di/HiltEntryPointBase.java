package app.di;

/**
 * Member-free; it only collects interfaces a concrete subclass must implement.
 */
public abstract class HiltEntryPointBase implements hj.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, mj.a_2 {
}
