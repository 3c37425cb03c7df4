/*
 * Abstract base whose constructor allocates an eight-int array and two four-int arrays as local
 * variables.
 */
package app.util;

import base.BaseComponent;

public abstract class IntArrayBase extends BaseComponent {
    public IntArrayBase() {
        int[] tmp = new int[8];
        int[] leftChunk = new int[tmp.length / 2];
        int[] rightChunk = new int[tmp.length / 2];
    }
}
