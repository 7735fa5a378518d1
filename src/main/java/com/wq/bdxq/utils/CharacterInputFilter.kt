/*
 * Input filter that keeps typed or pasted text made only of digits, Latin letters and Chinese
 * characters. In strict mode it also keeps runs made wholly of the ASCII or the Chinese
 * punctuation set, and it drops anything else.
 */
package com.wq.bdxq.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class CharacterInputFilter constructor(private val strictMode: Boolean = false) : InputFilter {

    private val allowedPattern: Pattern =
        Pattern.compile("^[0-9a-zA-Z|\\u4e00-\\u9fa5]+$")     // 数字字母汉字

    /**
     * 英文标点
     */
    private var asciiPunctuationPattern: Pattern =
        Pattern.compile("^[\\u0020-\\u0060|\\u007b-\\u007e]+$")

    /**
     * 中文标点
     */
    private val chinesePunctuationPattern: Pattern =
        Pattern.compile("^[\\u3002\\uFF1F\\uFF01\\u3010\\u3011\\uFF0C\\u3001\\uFF1B\\uFF1A\\u300C\\u300D\\u300E\\u300F\\u2019\\u2018\\uFF08\\uFF09\\u3014\\u3015\\u2026\\u2013\\uFF0E\\u2014\\u300A\\u300B\\u3008\\u3009]+$")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) return null
        // Returning null keeps the insertion as typed. Each pattern must cover the whole source on
        // its own, so "ab!" is dropped in either mode: no single pattern spans both letters and
        // '!'.
        if (allowedPattern.matcher(source).matches()) return null
        if (strictMode && (asciiPunctuationPattern.matcher(source).matches() ||
                    chinesePunctuationPattern.matcher(source).matches())
        ) {
            return null
        }
        // Replacing the insertion with an empty sequence discards all of it, not just the
        // offending characters.
        return ""
    }
}
