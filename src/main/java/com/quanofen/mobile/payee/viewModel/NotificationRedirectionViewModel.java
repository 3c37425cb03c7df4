/*
 * Carries one-shot redirection events from the view model to whichever collector reads events. An
 * event either goes to authentication with a logout flag or to a payment with its data. The events
 * flow is built on a channel with no buffer: a send waits until a collector takes the value, and
 * each event reaches one collector only and is never replayed to later ones. The repository is
 * only stored.
 */
package com.quanofen.mobile.payee.viewModel;

import android.app.Application;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import kotlin.jvm.internal.Intrinsics;

import app.payee.backend.DataBaseRepository;

import app.notify.CurrentPayment;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NotificationRedirectionViewModel extends androidx.lifecycle.AndroidViewModel {


    /**
     * Base type for the two events below. Both are final value classes whose equality compares
     * their single field.
     */
    public abstract static class RedirectionEvent {

        /**
         * Rediciona para l'authentification
         */
        public static final class GoToAuthentEvent extends RedirectionEvent {
            public final boolean doLogout;
            public GoToAuthentEvent(boolean doLogout) {
                this.doLogout = doLogout;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof GoToAuthentEvent)) {
                    return false;
                }
                GoToAuthentEvent other = (GoToAuthentEvent) o;
                return doLogout == other.doLogout;
            }

            @Override
            public final int hashCode() {
                // Matches equals: events with the same flag hash alike, true to 1 and false to 0.
                return doLogout ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "GoToAuthentEvent(doLogout=" + doLogout + ")";
            }
        }

        public static final class GoToPaymentEvent extends RedirectionEvent {
            public final CurrentPayment data;
            /**
             *
             * @param data les donnée de la [CurrentPayment]
             */
            public GoToPaymentEvent(CurrentPayment data) {
                // Rejecting null here lets hashCode call data.hashCode() without a null check.
                Intrinsics.checkNotNullParameter(data, "data");
                this.data = data;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof GoToPaymentEvent)) {
                    return false;
                }
                GoToPaymentEvent other = (GoToPaymentEvent) o;
                if (!Intrinsics.areEqual(data, other.data)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return data.hashCode();
            }

            @Override
            public final String toString() {
                return "GoToPaymentEvent(data=" + data + ")";
            }
        }
    }


    public final Channel eventChannel;
    public final Flow events;

    public final DataBaseRepository dbRepository;

    public NotificationRedirectionViewModel(Application application, DataBaseRepository dataBaseRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(dataBaseRepository, "dbRepository");
        this.dbRepository = dataBaseRepository;
        // RENDEZVOUS capacity with SUSPEND means nothing is buffered: a sender suspends until a
        // receiver is ready instead of dropping the event. The null is the undelivered-element
        // handler, so nothing is called for events lost when the channel is cancelled.
        this.eventChannel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        // With receiveAsFlow each event is consumed once. With several collectors the events are
        // split between them rather than copied.
        this.events = FlowKt.receiveAsFlow(eventChannel);
    }


}
