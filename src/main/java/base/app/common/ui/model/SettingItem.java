/*
 * Holds one profile-list row. type is the value callers match on, and viewType decides how
 * ProfileAdapter draws the row; both are final. Title and icon are set only by the longer
 * constructor, while subtitle, checked and selected can change afterwards.
 */
package base.app.common.ui.model;

/**
 * One row of the profile list: a plain row (view type 0), the head row (3), a divider or a
 * spacer.
 */
public class SettingItem {

    /**
     * The view types run contiguously from 0 to 3 because ProfileAdapter reports four view types,
     * and the list needs every value to be below that count.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_DIVIDER = 1;
    public static final int VIEW_TYPE_SPACER = 2;
    public static final int VIEW_TYPE_HEAD = 3;

    /**
     * The type of dividers and spacers, which no tap handles.
     */
    public static final int TYPE_NONE = -1;

    private final int type;
    private final int viewType;
    private String title;
    private int iconId;
    private String subtitle;
    private boolean checked;
    private boolean selected;

    /**
     * Rows built here have a null title and subtitle and icon id 0. That fits dividers, spacers
     * and the head row, which ProfileAdapter draws without them.
     */
    public SettingItem(int type, int viewType) {
        this.type = type;
        this.viewType = viewType;
    }

    public SettingItem(int type, String title, int viewType, int iconId) {
        this(type, viewType);
        this.title = title;
        this.iconId = iconId;
    }

    public static SettingItem divider() {
        return new SettingItem(TYPE_NONE, VIEW_TYPE_DIVIDER);
    }

    public static SettingItem spacer() {
        return new SettingItem(TYPE_NONE, VIEW_TYPE_SPACER);
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * A checked row carries a mark.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
