/*
 * Shows a fixed list of MoreMenuItem entries as icon-and-label rows. Views are recycled through a
 * holder stored in each view's tag.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.local.MoreMenuItem;

import java.util.List;

public class MoreItemAdapter extends BaseAdapter {

    private Context context;

    private List<MoreMenuItem> items;

    public MoreItemAdapter(Context context, List<MoreMenuItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the MoreMenuItem. Callers must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MoreItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_more, null);
            ImageView icon = convertView.findViewById(R.id.ivIcon);
            TextView label = convertView.findViewById(R.id.tvLabel);
            holder = new MoreItemHolder(icon, label);
            convertView.setTag(holder);
        } else {
            holder = (MoreItemHolder) convertView.getTag();
        }

        MoreMenuItem item = items.get(position);
        holder.getIcon().setImageResource(item.getIconRes());
        holder.getLabel().setText(item.getLabel());

        return convertView;
    }

    /**
     * Holds the two child views looked up once at inflation, so rebinding a recycled row needs no
     * view searches.
     */
    private class MoreItemHolder {

        private ImageView icon;

        private TextView label;

        public MoreItemHolder(ImageView icon, TextView label) {
            this.icon = icon;
            this.label = label;
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getLabel() {
            return label;
        }
    }
}
