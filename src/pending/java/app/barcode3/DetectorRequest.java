/*
 * Unpacks a ValueTriple into typed fields: first, second and third become options, threshold and
 * extra, and a slot of another type throws ClassCastException.
 */
package app.barcode3;

import util.ValueTriple;

public final class DetectorRequest {
    public final DetectorOptions options;
    public final Integer threshold;
    public final ModelExtra extra;

    public DetectorRequest(ValueTriple triple) {
        this.options = (DetectorOptions) triple.first;
        this.threshold = (Integer) triple.second;
        this.extra = (ModelExtra) triple.third;
    }
}
