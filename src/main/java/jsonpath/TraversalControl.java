/*
 * Reports through getResult whether a traversal should continue or abort.
 */
package jsonpath;

public interface TraversalControl {

    TraversalResult getResult();

    enum TraversalResult {
        CONTINUE,
        ABORT
    }

}
