/*
 * Formats a number field as the user types, using Indonesian conventions where '.' groups
 * thousands and ',' marks decimals. afterTextChanged strips the grouping dots, reformats, writes
 * the text back with the cursor at the end and notifies the callback; static helpers parse such
 * text back into long or double values.
 */
package app.state;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Locale;

import com.google.common.base.CharMatcher;

public class NumberFormatWatcher implements TextWatcher {
    private MaterialEditText editText;
    private Callback listener;

    public interface Callback {
        void onFormatted();
    }

    public NumberFormatWatcher(MaterialEditText editText, Callback listener) {
        this.editText = editText;
        this.listener = listener;
    }

    /**
     * Text with no comma is parsed as a long and regrouped: "1234567" becomes "1.234.567". With a
     * comma not at the end, the typed decimals are kept: "1234,56" becomes "1.234,56". A trailing
     * comma is kept so decimals can follow, unless the text has another comma, then the trailing
     * one is cut. Non-numeric text throws NumberFormatException.
     */
    public static String format(String text) {
        String rawText = stripSeparators(text);
        Locale ltl = new Locale("in", "ID");
        if(!rawText.contains(",")) {
            long longval = Long.parseLong(rawText);
            text = String.format(ltl, "%,d", longval);
        } else {
            if(!rawText.endsWith(",")) {
                Double dblval = parseNumber(rawText);
                text = String.format(ltl, "%,." + (rawText.length() - rawText.lastIndexOf(',') - 1) + "f",dblval);
            } else {
                if(CharMatcher.is(',').countIn(text) > 1){
                    text = text.substring(0, text.length()-1);
                }
            }
        }

        return text;
    }

    public static Double parseNumber(String val) {
        if(val.equals("") || val.equals(",")) {
            return 0d;
        } else {
            // All commas but the last are removed, so "1,2,3" becomes "12,3"; then dots are
            // stripped and the comma becomes a point, so "1.234,5" parses as 1234.5.
            int comas = countOccurrences(val, ",");
            if(comas>1) {
                int removeComas = comas-1;
                for(int i = 0; i<removeComas;i++){
                    val = val.replaceFirst(",","");
                }
            }
            String numstr = stripSeparators(val);
            numstr = numstr.replace(",", ".");
            return Double.parseDouble(numstr);
        }
    }

    public static long parseLongValue(String val) {
        if(val.equals("") || val.equals(",")) {
            return 0L;
        } else {
            return Long.parseLong(stripSeparators(val));
        }
    }

    public static boolean hasSeparator(String val) {
        return val.contains(",");
    }

    private static int countOccurrences(String haystack, String needle)
    {
        int count = 0;
        int lastOccurenceIndex = 0;
        while(lastOccurenceIndex != -1)
        {
            lastOccurenceIndex = haystack.indexOf(needle, lastOccurenceIndex);
            if(lastOccurenceIndex != -1)
            {
                count++;
                lastOccurenceIndex += needle.length();
            }
        }
        return count;
    }

    /**
     * Text ending in ".0" has every ".0" removed, so "12.0" gives "12"; otherwise every dot goes,
     * so "1.234" gives "1234".
     */
    public static String stripSeparators(String input) {
        String result;
        if(input.contains(".")) {
            if(input.endsWith(".0")) {
                result = input.replace(".0", "");
            } else {
                result = input.replace(".","");
            }
        } else {
            result = input;
        }
        return result;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String currentText = editable.toString();
        if(!currentText.isEmpty()) {
            // Detaching first keeps setText from calling afterTextChanged again in a loop; the
            // watcher is added back even when formatting threw.
            editText.removeTextChangedListener(this);

            try {
                currentText = format(currentText);
                editText.setText(currentText);
                editText.setSelection(currentText.length());
            } catch (Exception e) {
                e.printStackTrace();
            }

            editText.addTextChangedListener(this);
        }

        // Runs for every edit, including empty text and failed formatting.
        if(listener!=null) listener.onFormatted();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
