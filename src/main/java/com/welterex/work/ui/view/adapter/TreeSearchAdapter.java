/*
 * Lists TreeModel search results as single-line text rows. setItems swaps in a new result set and
 * refreshes the list, and views are recycled through a holder stored in each view's tag.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.TreeModel;

import java.util.List;

public class TreeSearchAdapter extends BaseAdapter {

    private Context context;

    private List<TreeModel> items;

    public TreeSearchAdapter(Context context, List<TreeModel> items){
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference rather than copying it. The new list must be non-null, since
     * getCount reads its size.
     */
    public void setItems(List<TreeModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_tree_list_search, null);
            TextView label = convertView.findViewById(R.id.tvTreeListSearchItemContent);
            holder = new SearchItemHolder(label);
            convertView.setTag(holder);
        } else {
            holder = (SearchItemHolder) convertView.getTag();
        }

        holder.getLabel().setText(items.get(position).getLabel());
        return convertView;
    }

    private class SearchItemHolder {

        private TextView label;

        public SearchItemHolder(TextView label) {
            this.label = label;
        }

        public TextView getLabel() {
            return label;
        }
    }
}
