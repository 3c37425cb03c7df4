/*
 * Final-field holder of detector settings, filled in one step from a DetectorOptions2Builder.
 */
package app.barcode3;

public final class DetectorOptions2
{

    public final BaseOptions baseOptions;
    public final VersionedKey versionedKey;
    public final FrozenList primaryList;
    public final FrozenList secondaryList;
    public final FormatRecord formatRecord;

    public DetectorOptions2(DetectorOptions2Builder models)
    {
        baseOptions = models.baseOptions;
        formatRecord = models.formatRecord;
        primaryList = models.primaryList;
        secondaryList = models.secondaryList;
        versionedKey = models.versionedKey;
    }

}
