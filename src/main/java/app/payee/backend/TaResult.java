/*
 * Mutable holder for one transaction lookup; authenticationFactors starts as an empty list, while
 * every other field stays null until set.
 */
package app.payee.backend;

import java.util.List;

public final class TaResult {
    public String context;
    public String contextId;
    public String paymentAuthorizationId;
    public TaResultCode outcome;
    public TaStatus status;
    public String transactionId;
    public String transactionType;
    public List<String> authenticationFactors = kotlin.collections.CollectionsKt.emptyList();
    public Integer minimumAmount;
}
