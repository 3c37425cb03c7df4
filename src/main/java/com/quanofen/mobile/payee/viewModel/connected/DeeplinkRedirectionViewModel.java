/*
 * Carries deep-link redirection targets to a collecting screen through a rendezvous channel read
 * as a flow, with Home and Login as singleton targets.
 */
package com.quanofen.mobile.payee.viewModel.connected;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.payee.backend.DataBaseRepository;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DeeplinkRedirectionViewModel extends ViewModel {
    public final Flow deeplinkFlow;
    public final DataBaseRepository dbRepository;
    public final Channel deeplinkChannel;

    public abstract static class DeeplinkTarget {

        public static final class Home extends DeeplinkTarget {
            public static final Home INSTANCE = new Home();
        }

        public static final class Login extends DeeplinkTarget {
            public static final Login INSTANCE = new Login();
        }
    }

    public DeeplinkRedirectionViewModel(Application application, DataBaseRepository dbRepository) {
        this.dbRepository = dbRepository;
        // With RENDEZVOUS and SUSPEND, a send waits until a collector receives it, so no target is
        // buffered or dropped.
        this.deeplinkChannel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        // receiveAsFlow hands each value to one collector only, so several collectors share the
        // targets rather than each getting all of them.
        this.deeplinkFlow = FlowKt.receiveAsFlow(this.deeplinkChannel);
    }

}
