package app.di;

/**
 * Member-free; it adds MainAppInjector to the interfaces a subclass must implement.
 */
public abstract class ActivityEntryPointBase implements MainAppInjector, dagger.hilt.android.flags.FragmentGetContextFix.a_3, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, mj.a_2 {
}
