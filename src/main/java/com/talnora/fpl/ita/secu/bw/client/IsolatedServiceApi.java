/*
 * Defines a one-method Binder interface, checkTampering, with a stub that runs on the serving side
 * and a proxy that callers use across processes. The proxy writes the interface token, sends
 * transaction code 1 and reads an exception status followed by an int result. The stub checks the
 * token, calls checkTampering and writes the same two values in the same order. Both sides must
 * agree on the descriptor string and the transaction code.
 */
package com.talnora.fpl.ita.secu.bw.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface used to call methods on the isolated service.
 */
public interface IsolatedServiceApi extends IInterface {

    /**
     * Returns an int status chosen by the implementing side; remote callers reach it through the
     * proxy.
     */
    int checkTampering() throws RemoteException;
    /**
     * Binder stub of the isolated service interface.
     */
    abstract class IsolatedServiceStub extends Binder implements IsolatedServiceApi {

        /**
         * A flags value of 0 makes transact a two-way call that waits for the reply.
         */
        public static final int NO_FLAGS = 0;

        public IsolatedServiceStub() {
            super();
            // Registering the descriptor lets queryLocalInterface hand this object to callers in
            // the same process, so they skip parceling.
            attachInterface(this, "com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
                    return true;

                case 1:
                    // enforceInterface throws SecurityException when the token written by the
                    // proxy differs from this descriptor.
                    data.enforceInterface("com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
                    int _result = this.checkTampering();
                    // The no-exception marker goes first because the proxy calls readException
                    // before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class IsolatedServiceProxy implements IsolatedServiceApi {
            public final IBinder remote;

            public IsolatedServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int checkTampering() throws RemoteException {
                // Parcels come from a pool; the finally block recycles both even when transact
                // throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
                    if (!this.remote.transact(1, data, reply, NO_FLAGS)) {
                        int ignored = IsolatedServiceStub.NO_FLAGS;
                    }

                    // readException rethrows any exception the remote side wrote in place of a
                    // result.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
