package app.viewmodel;

/**
 * Extension of {@link CreationExtras} that allows for mutation of the map.
 */
public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    /**
     * Starts from the entries of initialExtras. The no-argument form starts from the empty
     * instance.
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        map.putAll(initialExtras.map);
    }
}
