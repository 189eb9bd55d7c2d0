// Stand-in for LinkedIn LiTr's TransformationOptions (served by no registry here): the builder calls the app
// makes; the range is the app's in-tree copy of LiTr's MediaRange (media.TimeRange). The stand-in
// transformer reads none of it.
package com.linkedin.android.litr;

import media.TimeRange;

public class TransformationOptions {
    public final int granularity;
    public final TimeRange sourceMediaRange;

    private TransformationOptions(int granularity, TimeRange sourceMediaRange) {
        this.granularity = granularity;
        this.sourceMediaRange = sourceMediaRange;
    }

    public static class Builder {
        private int granularity;
        private TimeRange sourceMediaRange;

        public Builder setGranularity(int granularity) {
            this.granularity = granularity;
            return this;
        }

        public Builder setSourceMediaRange(TimeRange sourceMediaRange) {
            this.sourceMediaRange = sourceMediaRange;
            return this;
        }

        public TransformationOptions build() {
            return new TransformationOptions(granularity, sourceMediaRange);
        }
    }
}
