/*
 * A jsonpath predicate type with a single apply method that judges each PredicateContext.
 */
package jsonpath;

public interface Filter extends com.jayway.jsonpath.Predicate {
    boolean apply(PredicateContext ctx);
}
