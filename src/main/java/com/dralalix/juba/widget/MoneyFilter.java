/*
 * Checks each edit by building the text it would produce and matching that against a pattern of
 * digits, an optional point and up to two decimals. setPricePoint installs this as the field's
 * only filter.
 */
package com.dralalix.juba.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps a price field to digits with at most one point and two decimals.
 */
public class MoneyFilter implements InputFilter {

    /**
     * Puts the filter on the field. The cap is not enforced here: the caller's own watchers check
     * the price against its current limit, which changes with the head counts.
     */
    public static void setPricePoint(EditText editText, double max) {
        // setFilters replaces any filters the field already had, such as a length limit.
        editText.setFilters(new InputFilter[]{new MoneyFilter()});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The result is the text before the edit, then the inserted part, then the text after it.
        // "12.5" and "" pass, while "12.345" and "1.2.3" fail, so clearing the field is allowed.
        // Returning null accepts the source unchanged.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // A rejected edit keeps the text it would have replaced.
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : dest.subSequence(dstart, dend);
    }
}
