/*
 * Component whose constructor creates two lists of int arrays as local variables.
 */
package app.util;

import java.util.ArrayList;

public final class DefaultBuffers extends IntArrayBase {
    public DefaultBuffers() {
        ArrayList<int[]> leftChunks = new ArrayList<>();
        ArrayList<int[]> rightChunks = new ArrayList<>();
    }
}
