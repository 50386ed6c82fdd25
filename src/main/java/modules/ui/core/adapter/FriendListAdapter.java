/*
 * Backs a ListView with the public list of invitees, drawing each as a system two-line row: the
 * name on top, and below it the text EventBus.formatTimestamp returns for join_time. Callers fill
 * list directly, and nothing here tells the view that the data changed. getCount and getItem read
 * the list live on every call.
 */
package modules.ui.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvarex.dingdatacontact.Entity.InviteFriendBean;

import java.util.ArrayList;
import java.util.List;

import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.EventBus;

/**
 * The invitee rows: name, and the time the invitee joined.
 */
public class FriendListAdapter extends BaseAdapter {

    /**
     * Public and mutable so the owner can replace it or append pages of invitees; every method
     * indexes straight into it, so a position past its end throws.
     */
    public List<InviteFriendBean.Invitee> list = new ArrayList<>();
    private final Context context;

    public FriendListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InviteFriendBean.Invitee getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow rows, not invitees, when list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; this adapter has one view type, so any convertView
        // already holds the simple_list_item_2 layout with text1 and text2.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        InviteFriendBean.Invitee invitee = list.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(invitee.name);
        ((TextView) row.findViewById(android.R.id.text2)).setText(EventBus.formatTimestamp(invitee.join_time));
        return row;
    }
}
