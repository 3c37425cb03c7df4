package app.password;

import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;

    public final class PasswordConfirmSubmitAction extends ik.i_2 implements hk.l_2 {
         
        /**
         * Each call makes the view model recompute whether submitting is allowed.
         */
        @Override
        public final Object invoke(Object values) {
             
            this.fragment.getViewModel().updateSubmitEnabled();
            return vj.p_2.a;
        }


        public final PasswordConfirmFragment fragment;

        public PasswordConfirmSubmitAction(PasswordConfirmFragment fragment) {
            super(1);
            
            this.fragment=fragment;
        }

    
}
