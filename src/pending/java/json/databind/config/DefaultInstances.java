/*
 * Supplies shared default arrays: an empty ReaderProvider array, an empty x_2 array and a
 * one-element array holding a StandardKeyReaders instance.
 */
package json.databind.config;

import androidx.fragment.app.x_2;

import deser.KeyReaderProvider;
import deser.ReaderProvider;

import standard.StandardKeyReaders;

import util.ArrayWrapper;

public final class DefaultInstances
    implements java.io.Serializable
{
    /**
     * Shared empty array.
     */
    public final static ReaderProvider[] noSerializers = new ReaderProvider[0];
    public final static x_2[] noModules = new x_2[0];

    public final static KeyReaderProvider[] defaultProviders = new KeyReaderProvider[] {
        (KeyReaderProvider) new StandardKeyReaders()
    };

    /**
     * Each call returns a new ArrayWrapper over the same shared empty noSerializers array.
     */
    public final ArrayWrapper createCache() {
        return new ArrayWrapper<>(noSerializers);
    }
}
