/*
 * Closed family of domain errors: the abstract base has a private constructor, so only its four
 * nested classes can extend it, and each of those is a singleton reached through INSTANCE. Callers
 * tell the cases apart by type or by equals, and each case prints as its bare name.
 */
package com.quanofen.mobile.payee.common.domain.model;

public abstract class DataError extends Exception {
    private DataError() {}

    public static final class Generic extends DataError {
        /**
         * Built once when the class loads, and like any Throwable its stack trace is filled in at
         * that moment, so throwing INSTANCE later reports the loading site rather than the throw
         * site.
         */
        public static final DataError.Generic INSTANCE = new DataError.Generic();

        private Generic() {
            super();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Matches by type, not identity, so any other Generic object, such as one rebuilt by
            // deserializing this Serializable exception, still equals INSTANCE.
            return o instanceof DataError.Generic;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashCode consistent with the type-based equals.
            return -47509942;
        }

        @Override
        public final String toString() {
            return "Generic";
        }
    }

    public static final class PreConditionFailed extends DataError {
        public static final DataError.PreConditionFailed INSTANCE = new DataError.PreConditionFailed();

        private PreConditionFailed() {
            super();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Same type-based rule as Generic.equals.
            return o instanceof DataError.PreConditionFailed;
        }

        @Override
        public final int hashCode() {
            return -1624293950;
        }

        @Override
        public final String toString() {
            return "PreConditionFailed";
        }
    }

    public static final class Forbidden extends DataError {
        public static final DataError.Forbidden INSTANCE = new DataError.Forbidden();

        private Forbidden() {
            super();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof DataError.Forbidden;
        }

        @Override
        public final int hashCode() {
            return -1490989140;
        }

        @Override
        public final String toString() {
            return "Forbidden";
        }
    }

    public static final class NoNetwork extends DataError {
        public static final DataError.NoNetwork INSTANCE = new DataError.NoNetwork();

        private NoNetwork() {
            super();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof DataError.NoNetwork;
        }

        @Override
        public final int hashCode() {
            return -559493920;
        }

        @Override
        public final String toString() {
            return "NoNetwork";
        }
    }
}
