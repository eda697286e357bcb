/*
 * Turns chosen options into query-parameter text. A single option becomes its id, and a list
 * becomes its ids joined by commas.
 */
package com.torbera.api;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.torbera.api.model.configuration.OptionItem;
import com.torbera.api.model.configuration.OptionItemList;

import java.util.List;

public final class ApiUtils {
    private ApiUtils() {
    }

    /**
     * The option's id, or "" for no option.
     */
    public static String convertToQueryParameter(OptionItem item) {
        return item == null ? "" : Strings.nullToEmpty(item.getId());
    }

    /**
     * The options' ids joined with commas, or "" for no list.
     */
    public static String convertToQueryParameter(OptionItemList items) {
        if (items == null) {
            return "";
        }
        List<String> ids = Lists.newArrayList();
        for (OptionItem item : items) {
            // Each item goes through the single-item form, so a null item or null id adds an empty
            // entry: ids a, null, c give "a,,c".
            ids.add(convertToQueryParameter(item));
        }
        // An empty list joins to "".
        return Joiner.on(',').join(ids);
    }
}
