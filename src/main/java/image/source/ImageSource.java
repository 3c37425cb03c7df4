/*
 * Lists four image sources, each carrying a fixed lowercase string that getValue returns.
 */
package image.source;

public enum ImageSource {
    CAMERA("camera"),
    GALLERY("gallery"),
    SCREENSHOT("screenshot"),
    DEFAULT("default");

    private final String value;
    ImageSource(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }
}
