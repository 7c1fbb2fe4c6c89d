/*
 * Sorts GroupBuilding, Poi or String values by locale-aware collation of their name text, picking
 * the field from the first argument's type. o2 is cast to o1's type, so both arguments must be the
 * same type or a ClassCastException is thrown.
 */
package com.garsarel.travel.utils;

import com.garsarel.travel.bean.GroupBuilding;
import com.garsarel.travel.bean.Poi;

import java.text.Collator;
import java.util.Comparator;

public class NameComparator implements Comparator<Object> {
    /**
     * Collator for the default locale at construction time, so order follows that locale's rules
     * rather than raw char codes.
     */
    private Collator collator = Collator.getInstance();

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 instanceof GroupBuilding) {
            return collator.getCollationKey(((GroupBuilding) o1).ibg_name)
                    .compareTo(collator.getCollationKey(((GroupBuilding) o2).ibg_name));
        } else if (o1 instanceof Poi) {
            return collator.getCollationKey(((Poi) o1).dr_name)
                    .compareTo(collator.getCollationKey(((Poi) o2).dr_name));
        } else if (o1 instanceof String) {
            return collator.getCollationKey((String) o1)
                    .compareTo(collator.getCollationKey((String) o2));
        }
        // Any other type compares as equal, so a stable sort leaves such objects in their original
        // order.
        return 0;
    }
}
