package app.di;

/**
 * ViewModelFactories extends it, and its a() override satisfies one of these interfaces.
 */
public abstract class ViewModelEntryPointBase implements kj.c_2.a_2, mj.a_2 {
}
