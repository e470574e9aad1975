/*
 * Static lookup from font-weight keywords and the nine numeric weight strings to integer weights,
 * filled once when the class is initialized.
 */
package com.payu.assetprovider.svgHandler;

import java.util.HashMap;

public abstract class FontWeights {
    public static final HashMap<String, Integer> fontWeights;

    static {
        HashMap<String, Integer> hashMap = new HashMap<>(13);
        fontWeights = hashMap;
        Integer normalWeight = Integer.valueOf(400);
        hashMap.put("normal", normalWeight);
        hashMap.put("bold", 700);
        // bolder and lighter map to 1 and -1, which lie outside the 100–900 range the other keys
        // use, so they stand apart from absolute weights.
        hashMap.put("bolder", 1);
        hashMap.put("lighter", -1);
        hashMap.put("100", 100);
        hashMap.put("200", 200);
        hashMap.put("300", 300);
        hashMap.put("400", normalWeight);
        hashMap.put("500", 500);
        hashMap.put("600", 600);
        hashMap.put("700", 700);
        hashMap.put("800", 800);
        hashMap.put("900", 900);
    }
}
