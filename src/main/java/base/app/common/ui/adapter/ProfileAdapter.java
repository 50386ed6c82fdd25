/*
 * Turns a list of SettingItem into list rows that are built in code, with no layout files. getView
 * picks a builder from each item's view type: a hairline divider, a 10dp light-grey spacer, a head
 * row showing App.getUserId(), or an icon, title and subtitle row. Every call builds a new view
 * and convertView is never reused, so the adapter keeps no view state between calls. The items
 * list is held by reference, so edits to it appear on the list's next redraw.
 */
package base.app.common.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import base.app.common.App;
import base.app.common.ui.model.SettingItem;

/**
 * Shows the profile rows: the head row with the signed-in account, plain rows (icon, title,
 * subtitle and a mark when checked), dividers and spacers.
 */
public class ProfileAdapter extends BaseAdapter {

    public interface SwitchListener {
        void updateItem(SettingItem item, boolean checked);
    }

    private final Context context;
    /**
     * Not copied: getCount, getItem and getView read this list on every call, so callers' edits
     * take effect on the next redraw.
     */
    private final List<SettingItem> items;

    /**
     * No row has a switch, so switchListener is never called.
     */
    public ProfileAdapter(Context context, SwitchListener switchListener, List<SettingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SettingItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must exceed every value getViewType returns. The four SettingItem constants 0 to 3
        // fit; a value outside 0..3 breaks the ListView's view recycling.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingItem item = items.get(position);
        // Any view type other than divider, spacer and head, VIEW_TYPE_NORMAL included, falls
        // through to row.
        switch (item.getViewType()) {
            case SettingItem.VIEW_TYPE_DIVIDER:
                // A height of 1 is one raw pixel, not dp, so the divider stays a hairline at every
                // screen density.
                return line(1, Color.LTGRAY);
            case SettingItem.VIEW_TYPE_SPACER:
                return line(dp(10), Color.rgb(0xF2, 0xF2, 0xF2));
            case SettingItem.VIEW_TYPE_HEAD:
                // The account is read on each draw, so after a new sign-in the head shows the new
                // id once the list redraws.
                TextView head = text(App.getUserId(), 20, Color.BLACK);
                head.setPadding(dp(16), dp(24), dp(16), dp(24));
                return head;
            default:
                return row(item);
        }
    }

    private View row(SettingItem item) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), dp(12), dp(16), dp(12));
        ImageView icon = new ImageView(context);
        icon.setImageResource(item.getIconId());
        row.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = text(item.getTitle(), 16, Color.BLACK);
        title.setPadding(dp(12), 0, 0, 0);
        // Width 0 with weight 1 gives the title all the space the icon and subtitle leave. This
        // pushes the subtitle and mark to the right edge.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(text(item.getSubtitle(), 13, Color.GRAY));
        // Only checked items get the 8dp red square; unchecked rows end at the subtitle.
        if (item.isChecked()) {
            View mark = new View(context);
            mark.setBackgroundColor(Color.RED);
            LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(dp(8), dp(8));
            markParams.leftMargin = dp(6);
            row.addView(mark, markParams);
        }
        return row;
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        // The one-argument setTextSize takes sp, so text follows the user's font scale.
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private View line(int height, int color) {
        View line = new View(context);
        line.setBackgroundColor(color);
        // AbsListView.LayoutParams is used because this view is the list row itself. The height is
        // taken in pixels as passed: callers give 1 or dp(10).
        line.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return line;
    }

    private int dp(int dp) {
        // Scales by the screen density and truncates. At density 2.625, dp(10) is 26.25 and
        // becomes 26 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
