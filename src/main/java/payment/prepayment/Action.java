/*
 * Single no-argument callback contract; implementers perform their work in execute.
 */
package payment.prepayment;

public interface Action {

    void execute();
}
