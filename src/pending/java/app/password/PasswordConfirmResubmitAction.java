package app.password;

import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;

    public final class PasswordConfirmResubmitAction extends ik.i_2 implements hk.l_2 {
        /**
         * Like PasswordConfirmSubmitAction, each call makes the view model recompute whether
         * submitting is allowed.
         */
        @Override
        public final Object invoke(Object xVal) {
            this.fragment.getViewModel().updateSubmitEnabled();
            return vj.p_2.a;
        }

        public final PasswordConfirmFragment fragment;
        public PasswordConfirmResubmitAction (PasswordConfirmFragment fragment) {
            super(1);
            this.fragment=fragment;
        }

    
}
