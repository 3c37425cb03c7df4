package navigation;

/**
 * Steps of the payment flow, as PaymentViewModel posts them and the payment activity's toolbar and
 * navigation follow them.
 */
public enum PaymentStep {
    INIT,
    READ_QR_CODE,
    LOADING_TRANSACTION,
    CONFIRMATION,
    CODE_PIN,
    CHANGE_PIN,
    FINISH,
    EXIT
}
