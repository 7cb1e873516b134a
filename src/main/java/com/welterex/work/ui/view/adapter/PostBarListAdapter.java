/*
 * Binds the rows of a post list: the model goes in through data binding, and the video link, up to
 * three image thumbnails and the click handlers are set in code. Row clicks go to the inherited
 * item click listener. The delete icon, top icon and reward area forward the post id to an
 * optional PostBarListListener. The myPostsOnly flag is passed into each row binding as its top
 * value, and removeItemById drops a post by id.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.PostBarListItemBinding;
import com.welterex.work.data.model.PostBarListModel;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

public class PostBarListAdapter extends BaseListAdapter<PostBarListModel> {

    /**
     * Read on every bind. Changing it through the setter does not redraw rows already on screen.
     */
    private boolean myPostsOnly;
    private PostBarListListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PostBarListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setMyPostsOnly(boolean myPostsOnly) {
        this.myPostsOnly = myPostsOnly;
    }

    public void setOnPostBarActionListener(PostBarListListener listener) {
        this.listener = listener;
    }

    public PostBarListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        PostBarListItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_post_bar_list, parent, false);
        return new PostBarListViewHolder(rowBinding);
    }

    public void bindViewHolder(final PostBarListViewHolder holder, final int position) {
        PostBarListItemBinding binding = holder.getBinding();
        binding.setTop(myPostsOnly);

        Context context = binding.getRoot().getContext();

        final PostBarListModel model = items.get(position);
        final String videoUrl = model.getVideo_url();
        if (!TextUtils.isEmpty(videoUrl)) {
            binding.videoUrlView.setVisibility(View.VISIBLE);
            String videoUrlText = context.getString(R.string.post_bar_video_label);
            SpannableString spannableString = new SpannableString(videoUrlText + videoUrl);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));
            // Only the URL after the label is colored and underlined, and tapping the link opens
            // that URL.
            spannableString.setSpan(fcs, videoUrlText.length(), videoUrlText.length() + videoUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, videoUrlText.length(), videoUrlText.length() + videoUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.videoUrlView.setText(spannableString);
            binding.videoUrlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.openUrl(v.getContext(), videoUrl);
                }
            });
        } else {
            binding.videoUrlView.setVisibility(View.GONE);
        }

        // The image slots are touched only when the id string is non-empty.
        if (!TextUtils.isEmpty(model.getImg_file_ids())) {
            // Splits on the comma resource string into URLs, of which at most the first three are
            // shown.
            final String[] urls = model.getImg_file_ids().split(context.getString(R.string.comma_english));
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view's id picks the start index in the viewer: sivSecond gives 1,
                    // sivThird gives 2, and any other id gives 0.
                    int position = 0;
                    switch (v.getId()) {
                        case R.id.sivSecond:
                            position = 1;
                            break;
                        case R.id.sivThird:
                            position = 2;
                            break;
                        default:
                            break;
                    }
                    final ArrayList<String> urlList = new ArrayList<>();
                    urlList.addAll(Arrays.asList(urls));
                    v.getContext().startActivity(new Intent(v.getContext(), ShowPicturesActivity.class).putStringArrayListExtra("urlList", urlList).putExtra("position", position));
                }
            };
            // Each slot is shown only if it has a URL. An empty slot becomes INVISIBLE rather than
            // GONE so it keeps its space, and its click is cleared so a reused row does not open
            // the viewer. Example: two URLs fill the first two slots and leave the third
            // invisible.
            if (0 < urls.length) {
                binding.firstImageView.setVisibility(View.VISIBLE);
                binding.firstImageView.setOnClickListener(onClickListener);
                ImageLoader.loadImage(binding.firstImageView, urls[0]);
            } else {
                binding.firstImageView.setVisibility(View.INVISIBLE);
                binding.firstImageView.setOnClickListener(null);
            }
            if (1 < urls.length) {
                binding.secondImageView.setVisibility(View.VISIBLE);
                binding.secondImageView.setOnClickListener(onClickListener);
                ImageLoader.loadImage(binding.secondImageView, urls[1]);
            } else {
                binding.secondImageView.setVisibility(View.INVISIBLE);
                binding.secondImageView.setOnClickListener(null);
            }
            if (2 < urls.length) {
                binding.thirdImageView.setVisibility(View.VISIBLE);
                binding.thirdImageView.setOnClickListener(onClickListener);
                ImageLoader.loadImage(binding.thirdImageView, urls[2]);
            } else {
                binding.thirdImageView.setVisibility(View.INVISIBLE);
                binding.thirdImageView.setOnClickListener(null);
            }
        }

        binding.setModel(model);

        // Listeners are set again on each bind so they capture the model now shown in this
        // recycled row.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        binding.deleteIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(model.getId());
                }
            }
        });
        binding.topIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(model.getId());
                }
            }
        });
        binding.rewardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A post whose section type is 1 gets the essence action, and any other type
                    // gets the top action.
                    if (model.getSection_type() == 1) {
                        listener.onSetEssence(model.getId());
                    } else {
                        listener.onSetTop(model.getId());
                    }
                }
            }
        });

        binding.executePendingBindings();
    }

    /**
     * Compares the string form of each post id and removes only the first match, then notifies its
     * list index plus one. The break right after the removal stops the loop on the shifted list,
     * and no match leaves the list unchanged.
     */
    public void removeItemById(String id) {
        for (int i = 0; i < items.size(); i++) {
            PostBarListModel model = items.get(i);
            if (String.valueOf(model.getId()).equals(id)) {
                items.remove(model);
                notifyItemRemoved(i + 1);
                break;
            }
        }
    }

    public class PostBarListViewHolder extends RecyclerView.ViewHolder {
        private PostBarListItemBinding binding;

        public PostBarListViewHolder(PostBarListItemBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
        }

        public PostBarListItemBinding getBinding() {
            return binding;
        }

    }

    /**
     * Each callback receives a post id, and the adapter calls it only when a listener has been
     * set.
     */
    public interface PostBarListListener {

        /**
         * 删除
         *
         * @param articleId 文章ID
         */
        void onDelete(String articleId);

        /**
         * 分享
         *
         * @param articleId 文章ID
         */
        void onShare(String articleId);

        /**
         * 置顶
         *
         * @param articleId 文章ID
         */
        void onSetTop(String articleId);

        /**
         * 加精
         *
         * @param articleId 文章ID
         */
        void onSetEssence(String articleId);

    }

}
