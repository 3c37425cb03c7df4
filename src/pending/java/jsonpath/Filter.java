package jsonpath;

public interface Filter {
    /**
     * The single abstract method lets a lambda implement this interface.
     */
    boolean matches(of.i_2 ctx);
}
