/*
 * Holds a label and an icon resource as ints; the constructor takes the label first, the reverse
 * of the field order.
 */
package com.welterex.work.data.local;

public class MoreMenuItem {

    private int iconRes;
    private int label;

    public MoreMenuItem(int label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getLabel() {
        return label;
    }
}
