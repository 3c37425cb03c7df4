/*
 * Maps each FieldType ordinal to a fixed index from 1 to 14 for switching over field types. Any
 * constant not listed keeps the array default of 0.
 */
package app.ui.text;

public final class FieldTypeMappings {
    // Lookup table from FieldType ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the constant count and indexed by ordinal, so it stays aligned
        // with FieldType's declaration order.
        int[] mapping = new int[FieldType.values().length];
        mapping[FieldType.CHECKBOX.ordinal()] = 1;
        mapping[FieldType.CHOICE.ordinal()] = 2;
        mapping[FieldType.EMAIL.ordinal()] = 3;
        mapping[FieldType.MOOD.ordinal()] = 4;
        mapping[FieldType.PARAGRAPH.ordinal()] = 5;
        mapping[FieldType.PARAGRAPH_WITH_TITLE.ordinal()] = 6;
        mapping[FieldType.RADIO.ordinal()] = 7;
        mapping[FieldType.NPS.ordinal()] = 8;
        mapping[FieldType.RATING.ordinal()] = 9;
        mapping[FieldType.STAR.ordinal()] = 10;
        mapping[FieldType.TEXT.ordinal()] = 11;
        mapping[FieldType.TEXT_AREA.ordinal()] = 12;
        mapping[FieldType.HEADER.ordinal()] = 13;
        mapping[FieldType.SCREENSHOT.ordinal()] = 14;
        $EnumSwitchMapping$0 = mapping;
    }
}
