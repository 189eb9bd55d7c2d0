package app.state;

import android.text.InputFilter;
import android.text.Spanned;

public class InputRangeFilter implements InputFilter {

    /**
     * This only records that a setter ran. filter checks the bounds either way.
     */
    private boolean hasBounds = false;

    private Integer min;
    private Integer max;

    public boolean hasBounds(){
        return hasBounds;
    }

    public void setMax(int max) {
        this.max = max;
        hasBounds = true;
    }

    public void setMin(int min) {
        this.min = min;
        hasBounds = true;
    }

    private boolean inRange(int num) {
        boolean isPass = true;
        if(min!=null && num < min) isPass = false;
        if(max != null && num > max) isPass = false;
        return isPass;
    }

    public InputRangeFilter(){
    }

    /**
     * Returning null keeps the edit, and "" drops it. The candidate is dest with dstart..dend replaced
     * by source, so "12" plus "3" at the end is tested as 123. Text that is not an int, including values that overflow,
     * is dropped.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString());
            if(inRange(input))
                return null;
            // A text below min is kept while further digits can still bring it within the range.
            for (long s = 10; input > 0 && (max == null || (long) input * s <= max); s *= 10)
                if (min == null || (input + 1L) * s > min) return null;
        } catch (NumberFormatException nfe) { }

        return "";
    }
}
