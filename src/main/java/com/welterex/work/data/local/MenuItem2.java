package com.welterex.work.data.local;

public class MenuItem2 {

    private int iconRes;
    private int label;

    public MenuItem2(int label, int iconRes) {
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
