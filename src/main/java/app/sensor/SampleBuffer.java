package app.sensor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A convenience class for buffering sampled data over a fixed period of time
 * and then providing an average of recent values.
 */
public class SampleBuffer {
    private final String tag = getClass().getSimpleName();

    private List<Sample> samples = new ArrayList<Sample>();
    private double windowMs;

    public SampleBuffer(double windowMs) {
        this.windowMs = windowMs;
    }

    private static class Sample {
        private long timestamp;
        private float[] values;

        public Sample(long timestamp, float[] values) {
            this.timestamp = timestamp;
            this.values = values;
        }

        public float[] getValues() {
            return values;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Add a sample.
     * @param timestamp timestamp (ns)
     * @param sample sample.
     */
    public synchronized void add(long timestamp, float[] sample) {
        // The array is stored by reference, so a caller that later changes it also changes the
        // buffered sample.
        Sample s = new Sample(timestamp, sample);
        samples.add(s);
    }

    /**
     * Clear the current sample buffer.
     */
    public synchronized void clear() {
        samples.clear();
    }

    /**
     * Return the average sample from the current buffer.
     * @return sample average
     */
    public synchronized float[] average() {
        // Throws on an empty buffer. The vector length is taken from the first sample, so every
        // sample must have at least that many values.
        int size = samples.get(0).getValues().length;
        float[] result = new float[size];
        for (int i = 0; i < size; i++) {
            result[i] = 0;
        }

        for (Sample s : samples) {
            for (int i = 0; i < size; i++) {
                result[i] += s.getValues()[i];
            }
        }

        for (int i = 0; i < size; i++) {
            result[i] /= samples.size();
        }

        return result;
    }

    /**
     * Get rid of (possibly stale) samples.
     */
    public synchronized void trimOld() {
        // The cutoff is measured from the last sample added, so samples are assumed to arrive in
        // timestamp order. The call throws if the buffer is empty.
        long youngest = samples.get(samples.size() - 1).getTimestamp();
        Iterator<Sample> it = samples.iterator();
        while (it.hasNext()) {
            // The window is truncated to a long and must be in the same unit as the timestamps.
            // Example: youngest 1000 and window 200 drop everything below 800, and a sample at
            // exactly 800 is kept.
            if (it.next().getTimestamp() < youngest - (long)windowMs) {
                it.remove();
            }
        }
    }
}
