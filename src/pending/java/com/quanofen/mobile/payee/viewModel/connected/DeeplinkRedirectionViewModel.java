package com.quanofen.mobile.payee.viewModel.connected;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.payee.backend.DataBaseRepository;

import channel.ChannelBuilder;

import channels.EventChannel;

import kotlinx.coroutines.flow.b_2;

public final class DeeplinkRedirectionViewModel extends ViewModel {
    public final b_2 deeplinkFlow;
    public final DataBaseRepository dbRepository;
    public final EventChannel deeplinkChannel;

    /**
     * The only targets are Home and Login, each a single shared instance, so they can be compared
     * by identity.
     */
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
        // One channel per view model; deeplinkFlow below wraps this same channel, so events sent
        // to it reach that flow's collectors.
        this.deeplinkChannel = ChannelBuilder.create(0, null, 7);
        this.deeplinkFlow = new b_2<>(this.deeplinkChannel, false);
    }

}
