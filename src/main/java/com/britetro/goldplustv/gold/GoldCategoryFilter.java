/*
 * Narrows live and series category lists to the entries whose names fit a quick-filter mode such
 * as "sports" or "turkish". Names are compared after lower-casing, turning ü into u and ı into i,
 * and removing spaces, hyphens and underscores. Both public methods fall back to the unfiltered
 * source list when the filter keeps nothing.
 */
package com.britetro.goldplustv.gold;

import com.britetro.goldplustv.data.model.LiveCategory;
import com.britetro.goldplustv.data.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoldCategoryFilter {

    private GoldCategoryFilter() {}

    public static List<LiveCategory> live(List<LiveCategory> source, String mode) {
        if (source == null || mode == null) {
            return source;
        }
        List<LiveCategory> filtered = new ArrayList<>();
        // In sports mode, beinsp categories are inserted at the front in source order while other
        // matches are appended: [Sport A, beIN Sports 1, beIN Sports 2] becomes [beIN Sports 1,
        // beIN Sports 2, Sport A].
        int insertSportPosition = 0;
        for (LiveCategory category : source) {
            if (category == null || !match(category.getName(), mode)) {
                continue;
            }
            if (mode.equals("sports") && isBeinSp(category.getName())) {
                filtered.add(insertSportPosition, category);
                insertSportPosition++;
            } else {
                filtered.add(category);
            }
        }
        // A mode that match does not know matches nothing, so the source list itself is returned.
        return filtered.isEmpty() ? source : filtered;
    }

    public static List<SeriesCategory> series(List<SeriesCategory> source, String mode) {
        if (source == null || mode == null || !mode.equals("turkish") || source.isEmpty()) {
            return source;
        }
        List<SeriesCategory> filtered = new ArrayList<>();
        // The first series category is kept at the head whatever its name, and the filtered list
        // is used only if at least one other category matched.
        SeriesCategory allCategory = source.get(0);
        filtered.add(allCategory);
        for (SeriesCategory category : source) {
            if (category != null && category != allCategory && match(category.getName(), mode)) {
                filtered.add(category);
            }
        }
        return filtered.size() > 1 ? filtered : source;
    }

    private static boolean match(String rawName, String mode) {
        // Example: "Top-Channel" becomes "topchannel". The news and lebanon modes need the whole
        // normalized name to match, while the other modes need only a substring.
        String name = normalize(rawName).replace(" ", "")
                .replace("-", "")
                .replace("_", "");
        if (mode.equals("sports")) {
            return name.contains("sport") || isBeinSp(rawName);
        }
        if (mode.equals("top")) {
            return name.contains("topchannel") || name.contains("topchannle");
        }
        if (mode.equals("news")) {
            return name.equals("newsأخبار") || name.equals("newsاخبار") || name.equals("news")
                    || name.equals("أخبار") || name.equals("اخبار");
        }
        if (mode.equals("mbc")) {
            return name.contains("mbc") || name.contains("امبيسي") || name.contains("إمبيسي");
        }
        if (mode.equals("osn")) {
            return name.contains("osn4k") || name.contains("showtime") || name.contains("شوتايم");
        }
        if (mode.equals("lebanon")) {
            return name.equals("lebanonلبنان") || name.equals("lebanon") || name.equals("لبنان");
        }
        if (mode.equals("syria")) {
            return name.contains("syria") || name.contains("سوريا");
        }
        if (mode.equals("iraq")) {
            return name.contains("iraq") || name.contains("العراق") || name.contains("عراق");
        }
        if (mode.equals("turkish")) {
            return name.contains("turk") || name.contains("تركي");
        }
        return false;
    }

    private static boolean isBeinSp(String rawName) {
        String name = normalize(rawName).replace(" ", "")
                .replace("-", "")
                .replace("_", "");
        return name.startsWith("beinsp");
    }

    private static String normalize(String value) {
        // A null name becomes an empty string, which no mode matches.
        if (value == null) {
            return "";
        }
        return value.toLowerCase(Locale.ROOT)
                .replace("ü", "u")
                .replace("ı", "i");
    }
}
