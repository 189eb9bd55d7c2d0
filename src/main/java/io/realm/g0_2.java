package io.realm;

import java.util.Locale;

/**
 * Change information given as index arrays and index ranges.
 */
public interface g0_2 {

    /**
     * State of a change set: INITIAL, UPDATE or ERROR.
     */
    enum b_2 {
        INITIAL, UPDATE, ERROR,
    }

   a_2[] a();

   int[] b();

    a_2[] c();

   a_2[] d();

    int[] e();

    /** @return whether the receiver represents initial collection, update data, or error. */
     b_2 getState();

    /**
     * Represents a range of index and length.
     */
     class a_2 {
        /** The start index. */
        public final int a;
        /** The length. */
        public final int b;

        /**
         * Both values are stored as given, with no range check.
         */
        public a_2(int startIndex, int length) {
            this.a = startIndex;
            this.b = length;
        }

        @Override
        public String toString() {
            // Locale.ENGLISH keeps the digits the same under any default locale. a_2(2, 3) gives
            // "startIndex: 2, length: 3".
            return String.format(Locale.ENGLISH, "startIndex: %d, length: %d", a, b);
        }
    }
}
