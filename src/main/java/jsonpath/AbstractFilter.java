package jsonpath;

/**
 * Declares nothing itself, so subclasses must still implement Filter.apply.
 */
public abstract class AbstractFilter implements Filter {
}
