/*
 * Replaces each stored key's "{key}" text in the template, one key after another in insertion
 * order.
 */
package com.lorrora.android.qushop.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills "{key}" placeholders: from("¥{price}").put("price", "99").format() gives "¥99".
 */
public class TemplateFormatter {
    private final String template;
    /**
     * Insertion order matters: with put("a", "{b}").put("b", "x"), "{a}" becomes "{b}" and then
     * "x".
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    private TemplateFormatter(String template) {
        this.template = template;
    }

    public static TemplateFormatter from(String template) {
        return new TemplateFormatter(template);
    }

    public TemplateFormatter put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String format() {
        String text = template;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // A null value removes the placeholder; placeholders with no stored key stay as they
            // are.
            text = text.replace("{" + entry.getKey() + "}", entry.getValue() == null ? "" : entry.getValue());
        }
        return text;
    }
}
