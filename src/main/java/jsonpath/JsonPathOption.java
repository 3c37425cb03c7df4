/*
 * Five named flags for path evaluation, and the enum itself carries no behavior.
 */
package jsonpath;

public enum JsonPathOption {
    DEFAULT_PATH_LEAF_TO_NULL,
    ALWAYS_RETURN_LIST,
    AS_PATH_LIST,
    SUPPRESS_EXCEPTIONS,
    REQUIRE_PROPERTIES
}
