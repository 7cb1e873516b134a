/*
 * Shows micro-marketing articles. Each row gets its image URL through a binding variable, and its
 * title, type label and date are written straight into the views. Taps go to the item click
 * listener. The type label comes from articleType, so it is the same for every row.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.ArticleListItemBinding;
import com.welterex.work.data.model.MicroMarketingArticleListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * Articles of one type for micro-marketing: picture, title and date; a tap opens the article.
 */
public class MicroMarketingArticleListAdapter extends BaseListAdapter<MicroMarketingArticleListModel> {
    /**
     * Index into micro_marketing_article_type. It stays 0 until setArticleType is called, and a
     * value outside the array makes every bind throw ArrayIndexOutOfBoundsException.
     */
    private int articleType;

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticleListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_article_list, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MicroMarketingArticleListModel model = items.get(position);
        ArticleListItemBinding binding = ((ItemViewHolder) holder).binding;
        binding.setImageUrl(model.getImg());
        // These texts are set on the views directly, so executePendingBindings below only concerns
        // the image URL.
        binding.titleText.setText(model.getTitle());
        // The array is read from resources again on each bind. With articleType 1, every row shows
        // the array's second entry.
        binding.typeText.setText(holder.itemView.getContext().getResources().getStringArray(R.array.micro_marketing_article_type)[articleType]);
        binding.dateText.setText(model.getCreate_date());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        binding.executePendingBindings();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ArticleListItemBinding binding;

        ItemViewHolder(ArticleListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
