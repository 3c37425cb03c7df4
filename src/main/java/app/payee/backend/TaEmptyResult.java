package app.payee.backend;

/**
 * A shared result with no code and no verb, so getVerb returns null.
 */
public final class TaEmptyResult extends TaResult2 {
   public static final TaEmptyResult INSTANCE = new TaEmptyResult();

   public TaEmptyResult() {
      super(null, null);
   }
}
