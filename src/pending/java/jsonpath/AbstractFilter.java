package jsonpath;

/**
 * Declares nothing itself, so subclasses must still implement Filter.matches.
 */
public abstract class AbstractFilter implements Filter {
}
