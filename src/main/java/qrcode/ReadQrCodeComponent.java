package qrcode;

/**
 * Injects ReadQrCodeFragment, which takes nothing from the graph; the fragment component implements it
 * (Hilt_ReadQrCodeFragment casts the component to it on attach).
 */
public interface ReadQrCodeComponent {
    void inject();
}
