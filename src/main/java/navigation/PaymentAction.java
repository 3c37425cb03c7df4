package navigation;

/**
 * Navigation actions of the payment screens, as PaymentViewModel posts them on paymentAction and
 * PaymentActivity follows them.
 */
public enum PaymentAction {
    INIT,
    MODIF,
    CODE_PIN,
    FINISH,
    EXIT
}
