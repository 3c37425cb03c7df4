/*
 * Shared outcome that carries neither a code nor a verb.
 */
package app.payee.backend;

public final class TaEmptyResult extends TaOutcome {
   public static final TaEmptyResult INSTANCE = new TaEmptyResult();

   public TaEmptyResult() {
      super(null, null);
   }
}
