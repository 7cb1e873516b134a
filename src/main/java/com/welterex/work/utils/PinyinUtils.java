/*
 * Spells text as pinyin one char at a time, through a single shared instance whose pinyin4j output
 * format is set once in the private constructor and reused on every call.
 */
package com.welterex.work.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The pinyin spelling of Chinese text (no tones, lower case), so that lists can be searched by
 * typing latin letters. Characters that are not Chinese stay as they are.
 */
public final class PinyinUtils {

    private static final PinyinUtils INSTANCE = new PinyinUtils();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinUtils() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v, so the spelling stays in plain latin letters that can
        // be typed.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinUtils getInstance() {
        return INSTANCE;
    }

    public String getPinyin(String text) {
        StringBuilder spelling = new StringBuilder();
        // Each char is looked up alone, so a word's syllables are joined with no spaces between
        // them, and a null text throws.
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                LogUtils.log(e.getMessage());
            }
            // Chars with no reading, such as latin letters and digits, are kept unchanged; for a
            // char with several readings only the first is used.
            spelling.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
        }
        return spelling.toString();
    }
}
