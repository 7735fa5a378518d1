// Stand-in for PhoneMask (not served here): formats typed digits into the mask on an EditText and reports the raw number.
package com.github.vacxe.phonemask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneMaskManager {
    private String mask = "";
    private String region = "";
    private ValueListener valueListener;

    public interface ValueListener {
        void onPhoneChanged(String phone);
    }

    public PhoneMaskManager withMask(String mask) {
        this.mask = mask;
        return this;
    }

    public PhoneMaskManager withRegion(String region) {
        this.region = region;
        return this;
    }

    public PhoneMaskManager withValueListener(ValueListener listener) {
        this.valueListener = listener;
        return this;
    }

    public PhoneMaskManager bindTo(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean editing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editing) return;
                editing = true;
                String digits = digitsOf(s.toString());
                String formatted = format(digits);
                if (!formatted.contentEquals(s)) {
                    s.replace(0, s.length(), formatted);
                    editText.setSelection(s.length());
                }
                editing = false;
                if (valueListener != null) valueListener.onPhoneChanged(region + digits);
            }
        });
        return this;
    }

    private String digitsOf(String text) {
        if (!region.isEmpty() && text.startsWith(region)) text = text.substring(region.length());
        StringBuilder digits = new StringBuilder();
        int max = 0;
        for (char c : mask.toCharArray()) if (c == '#') max++;
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c) && (max == 0 || digits.length() < max)) digits.append(c);
        }
        return digits.toString();
    }

    private String format(String digits) {
        if (digits.isEmpty()) return "";
        StringBuilder out = new StringBuilder(region);
        int i = 0;
        for (char c : mask.toCharArray()) {
            if (i >= digits.length()) break;
            out.append(c == '#' ? digits.charAt(i++) : c);
        }
        if (mask.isEmpty()) out.append(digits);
        return out.toString();
    }
}
