/*
 * Ignores whatever value it receives and asks the confirm screen's view model to recompute submit
 * availability through updateSubmitEnabled, then returns Unit. Its behaviour matches the resubmit
 * action exactly.
 */
package app.password;

import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;

    public final class PasswordConfirmSubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         
        @Override
        public final Object invoke(Object values) {
             
            this.fragment.getViewModel().updateSubmitEnabled();
            return kotlin.Unit.INSTANCE;
        }


        public final PasswordConfirmFragment fragment;

        public PasswordConfirmSubmitAction(PasswordConfirmFragment fragment) {
            super(1);
            
            this.fragment=fragment;
        }

    
}
