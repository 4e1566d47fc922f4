/*
 * Formats numbers as Chinese text. get spells a digit string in Chinese numerals with place units
 * and caches each result in a static map. tenThousandTrans abbreviates values at or above ten
 * thousand with 万 or 亿, and replaceZero trims trailing zeros after a decimal point.
 */
package com.brivitor.carsticker.client.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 数字转中文工具类
 */
public class NumTrans {
    // 单位(从前到后[十、百、千、万、十、百、千、亿])
    private static final String[] units 
            = { "", "十", "百", "千", "万", "十", "百", "千", "亿" };
    private static final String[] nums 
            = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
    /**
     * Cache keyed by the input string, so a hit skips the conversion entirely.
     */
    private static final HashMap<String, String> convertResult = new HashMap<String, String>();
    /**
     * Keeps up to two decimals and, with FLOOR set below, cuts rather than rounds: 12.3456 becomes
     * 12.34.
     */
    private static final DecimalFormat df = new DecimalFormat("#0.##");
    static {
        df.setRoundingMode(RoundingMode.FLOOR);
    }

    /**
     * 对输入数字进行中文转换
     * 
     * @param strNumberic 传入的数字
     * @return 转换后的中文
     */
    public static String get(String strNumberic) {
        if(TextUtils.isEmpty(strNumberic)) {
            return "";
        }
        String outStr = convertResult.get(strNumberic);
        if (!TextUtils.isEmpty(outStr)) {
            return outStr;
        }
        StringBuilder out = new StringBuilder();
        // Input is expected to be decimal digits only, at most nine long, the span of units; each
        // digit indexes nums and its place from the right indexes units.
        String[] result = new String[strNumberic.length()];
        
        for (int i = 0; i < result.length; i++) {
            result[i] = String.valueOf(strNumberic.charAt(i));
        }
        for (int i = 0; i < result.length; i++) {
            if (!result[i].equals("0")) {
                int back = result.length - i - 1;// 获取单位下标
                out.append(nums[Integer.parseInt(result[i])]);
                out.append(units[back]);
            } else {
                // A zero in the 万 place still writes 万 when a higher digit of that group is not
                // zero, so "100000" gives 一十万 and "100000000" stays 一亿.
                if (result.length - i - 1 == 4 && Long.parseLong(strNumberic) / TEN_THOUSAND % TEN_THOUSAND != 0) {
                    out.append(units[4]);
                }
                // A zero writes 零 only when the next digit is nonzero, so a run of zeros yields a
                // single 零: "1001" gives 一千零一 and "105" gives 一百零五.
                if ((i != (result.length - 1)) &&!result[i + 1].equals("0")) {// 不是最后一位，并且后一位为非0
                    out.append(nums[0]);
                }
            }
        }
        outStr = out.toString();
        // The leading 一 is dropped only for exactly ten, so "10" gives 十 while "12" stays 一十二.
        if (outStr.equals("一十")) {
            outStr = "十";
        }
        convertResult.put(strNumberic, outStr);
        return outStr;
    }
    
    private static final long TEN_THOUSAND = 10000;
    private static final long HUNDRED_MILLION = 100000000;
    /**
     * Returns "0" when empty, and returns the input unchanged below 10000 or when it does not
     * parse as a number. "123456" gives 12.34万 and "250000000" gives 2.5亿.
     */
    public static String tenThousandTrans(String numStr) {
        String transStr = numStr;
        if (TextUtils.isEmpty(numStr)) {
            return "0";
        }
        double num;
        try {
            num = Double.parseDouble(numStr);
            if (num >= HUNDRED_MILLION) {
                transStr = df.format(num / HUNDRED_MILLION) + "亿";
            } else if (num >= TEN_THOUSAND) {
                transStr = df.format(num / TEN_THOUSAND) + "万";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transStr;
    }
    
    /**
     * 去除字符串中多余的0
     */
    public static String replaceZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Runs only when a dot appears after the first character, so whole numbers like "100" keep
        // their zeros. "12.500" becomes "12.5" and "3.00" becomes "3".
        if (str.indexOf(".") > 0) {  
            str = str.replaceAll("0+?$", "");//去掉后面无用的零  
            str = str.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点  
        }
        return str;
    }
}
