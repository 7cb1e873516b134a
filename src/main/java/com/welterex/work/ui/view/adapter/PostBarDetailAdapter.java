/*
 * Backs a post detail list in which position 0 shows the post itself and later positions show the
 * replies from the inherited items list, offset by one. getItemViewType returns a layout resource
 * id, onCreateViewHolder inflates that id directly, and bindViewHolder casts the holder's generic
 * binding to the post or reply type by position. The post arrives later through setPostBarInfo,
 * and until then row 0 gets no data. Reply actions are forwarded to an optional listener, and
 * removeReply and markBestReply shift their notifications by one for the post row.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.binding.ImageUrlBinding;
import com.welterex.work.binding.PostBarInfoItemBinding;
import com.welterex.work.binding.PostBarReplyItemBinding;
import com.welterex.work.data.model.PostBarInfoModel;
import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostBarDetailAdapter extends BaseListAdapter<PostBarReplyListModel> {

    /**
     * The post shown in row 0; it stays null until setPostBarInfo is called.
     */
    private PostBarInfoModel postBarInfo;
    private PostBarDetailListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PostBarDetailViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setPostBarInfo(PostBarInfoModel postBarInfo) {
        this.postBarInfo = postBarInfo;
        // Only row 0 depends on the post, so only that row is redrawn.
        notifyItemChanged(0);
    }

    public void setListener(PostBarDetailListener listener) {
        this.listener = listener;
    }

    public PostBarDetailViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so this one call inflates either the
        // post layout or the reply layout.
        ViewDataBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new PostBarDetailViewHolder(rowBinding);
    }

    // Position 0 is the post itself, the replies follow.
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    public void bindViewHolder(final PostBarDetailViewHolder holder, final int position) {
        // The casts below rely on getItemViewType choosing the layout by the same position test,
        // so row 0 holds a post binding and every other row holds a reply binding.
        ViewDataBinding binding = holder.getBinding();
        Context context = binding.getRoot().getContext();
        if (position == 0) {
            final PostBarInfoItemBinding infoItemBinding = (PostBarInfoItemBinding) binding;
            // With no post set yet, the row is left as is and only the pending bindings run.
            if (postBarInfo != null) {
                infoItemBinding.setModel(postBarInfo);

                final String videoUrl = postBarInfo.getVideo_url();
                if (!TextUtils.isEmpty(videoUrl)) {
                    infoItemBinding.videoUrlView.setVisibility(View.VISIBLE);
                    String videoUrlText = context.getString(R.string.post_bar_video_label);
                    SpannableString spannableString = new SpannableString(videoUrlText + videoUrl);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));
                    // The color and underline cover only the URL after the label. For example, a
                    // 5-character label and a 20-character URL give a span from index 5 to 25.
                    spannableString.setSpan(fcs, videoUrlText.length(), videoUrlText.length() + videoUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    spannableString.setSpan(underlineSpan, videoUrlText.length(), videoUrlText.length() + videoUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    infoItemBinding.videoUrlView.setText(spannableString);
                    infoItemBinding.videoUrlView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.openUrl(v.getContext(), videoUrl);
                        }
                    });
                } else {
                    infoItemBinding.videoUrlView.setVisibility(View.GONE);
                }

                LinearLayout imageLayout = infoItemBinding.imagesLayout;
                // The row may be reused, so image views added on an earlier bind are cleared
                // before the current images are added.
                imageLayout.removeAllViews();

                if (!TextUtils.isEmpty(postBarInfo.getImg_file_ids())) {
                    imageLayout.setVisibility(View.VISIBLE);

                    // Splits the id string on the comma resource string, and each piece is handed
                    // to an image binding as its URL.
                    final String[] urls = postBarInfo.getImg_file_ids().split(context.getString(R.string.comma_english));
                    for (int i = 0; i < urls.length; i++) {
                        final String url = urls[i];

                        final ImageUrlBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_image_list, null, false);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Every image gets a 10 dp top margin, and only the last one also gets a
                        // 10 dp bottom margin. Three images are therefore spaced 10 dp apart, with
                        // 10 dp below the last.
                        layoutParams.topMargin = DensityUtils.dpToPx(10);
                        if (i == urls.length - 1) {
                            layoutParams.bottomMargin = DensityUtils.dpToPx(10);
                        }
                        rowBinding.imageView.setLayoutParams(layoutParams);
                        rowBinding.setUrl(url);
                        imageLayout.addView(rowBinding.getRoot());

                        // The loop index is copied into a final local so each click listener opens
                        // the viewer at its own image.
                        final int position1 = i;
                        rowBinding.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final ArrayList<String> urlList = new ArrayList<>();
                                urlList.addAll(Arrays.asList(urls));
                                // The viewer gets the whole URL list plus the tapped index, so it
                                // can page through all the images starting from the tapped one.
                                context.startActivity(new Intent(v.getContext(), ShowPicturesActivity.class).putStringArrayListExtra("urlList", urlList).putExtra("position", position1));
                            }
                        });
                    }
                } else {
                    imageLayout.setVisibility(View.GONE);
                }
            }
        } else {
            final PostBarReplyItemBinding replyItemBinding = (PostBarReplyItemBinding) binding;
            // Reply rows are shifted by one because row 0 is the post.
            PostBarReplyListModel postBarReplyListModel = items.get(position - 1);
            final PostBarReplyListModel.ModelBean modelBean = postBarReplyListModel.getModel();
            replyItemBinding.setModel(modelBean);

            // The delete button shows only when the reply's isDel equals 1.
            replyItemBinding.deleteView.setVisibility(modelBean.getIsDel() == 1 ? View.VISIBLE : View.GONE);
            replyItemBinding.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteReply(modelBean.getId());
                    }
                }
            });
            replyItemBinding.bestView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLikeReply(modelBean.getId());
                    }
                }
            });
            // One listener is shared by the reply button and the nested-reply area, so tapping
            // either starts a reply to this top-level reply.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReplyClicked(modelBean);
                    }
                }
            };
            replyItemBinding.replyView.setOnClickListener(onClickListener);

            final List<PostBarReplyListModel.ModelBean> list = postBarReplyListModel.getListSub();
            // A null or empty sub-reply list hides the nested area.
            if (list != null && 0 != list.size()) {
                replyItemBinding.secondReplyLayout.setVisibility(View.VISIBLE);
                replyItemBinding.secondReplyLayout.setOnClickListener(onClickListener);

                // The last child of the layout is not a reply text view.
                int textViewCount = replyItemBinding.secondReplyLayout.getChildCount() - 1;
                int listSize = list.size();
                // The count hint appears only for more than two sub-replies, because at most two
                // are shown.
                if (2 < listSize) {
                    replyItemBinding.secondCountView.setVisibility(View.VISIBLE);
                    replyItemBinding.secondCountView.setText(String.format(context.getString(R.string.post_bar_detail_second_reply_hint), listSize));
                } else {
                    replyItemBinding.secondCountView.setVisibility(View.GONE);
                }

                // Text views are reused across binds, and max covers both the views already
                // present and those needed. Example: 0 reusable views and 5 sub-replies give max
                // 2, so two views are created. 3 reusable views and 1 sub-reply give max 3, so one
                // view is filled and two are hidden.
                int showCount = Math.min(list.size(), 2);
                int max = Math.max(textViewCount, showCount);
                for (int i = 0; i < max; i++) {
                    TextView textView;
                    if (i < textViewCount) {
                        textView = (TextView) replyItemBinding.secondReplyLayout.getChildAt(i);
                    } else {
                        textView = createReplyTextView(context);
                        // New views go just before the last child, which keeps that child at the
                        // end of the layout.
                        replyItemBinding.secondReplyLayout.addView(textView, replyItemBinding.secondReplyLayout.getChildCount() - 1);
                    }

                    if (i < showCount) {
                        textView.setVisibility(View.VISIBLE);
                        final PostBarReplyListModel.ModelBean bean = list.get(i);
                        String orgName = bean.getOrgName() == null ? "" : bean.getOrgName();
                        String senderName = bean.getName() == null ? "" : bean.getName();
                        // Example: org "A" and name "B" give "A B". When both are empty, the
                        // trimmed text is empty and the not-available value is used instead.
                        String name = CommonUtils.valueOrNotAvailable((orgName + " " + senderName).trim());
                        String replyName = bean.getReplyName();
                        if (!TextUtils.isEmpty(replyName)) {
                            replyName = " " + replyName;
                        } else {
                            replyName = "";
                        }
                        // A reply target, if present, gets a leading space and goes before the
                        // colon and the content.
                        String content = replyName + context.getString(R.string.colon) + CommonUtils.valueOrNotAvailable(bean.getCont());
                        SpannableString spannableString = new SpannableString(name + content);
                        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.postBarReplyNameColor));
                        // Only the sender part, from 0 to the name length, is colored.
                        spannableString.setSpan(fcs, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString);
                    } else {
                        // Extra reused views are hidden and cleared so they show nothing left over
                        // from an earlier row.
                        textView.setVisibility(View.GONE);
                        textView.setText(null);
                    }
                }

            } else {
                replyItemBinding.secondReplyLayout.setVisibility(View.GONE);
            }
        }
        binding.executePendingBindings();
    }

    private TextView createReplyTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setLineSpacing(DensityUtils.dpToPx(2), 1f);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
        return textView;
    }

    /**
     * Matches on the string form of each reply id and removes only the first match, notifying its
     * index plus one to account for the post row. The break right after the removal keeps the loop
     * off the shifted list, and no match leaves the list unchanged.
     */
    public void removeReply(String replyId) {
        for (int i = 0; i < items.size(); i++) {
            PostBarReplyListModel model = items.get(i);
            if (String.valueOf(model.getModel().getId()).equals(replyId)) {
                items.remove(model);
                notifyItemRemoved(i + 1);
                break;
            }
        }
    }

    /**
     * replyId must not be null. Every reply gets isBest set to 0, and the one whose id matches
     * also gets isTrue set to 1. All reply rows, starting at position 1, are then redrawn.
     */
    public void markBestReply(String replyId) {
        for (int i = 0; i < items.size(); i++) {
            PostBarReplyListModel.ModelBean model = items.get(i).getModel();
            if (replyId.equals(model.getId())) {
                model.setIsTrue(1);
            }
            model.setIsBest(0);
        }
        notifyItemRangeChanged(1, items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id doubles as the view type and is inflated directly in
        // inflateViewHolder.
        return position == 0 ? R.layout.item_post_bar_detail : R.layout.item_post_bar_reply_list;
    }

    public class PostBarDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held as the generic binding type because this holder serves both layouts.
         */
        private ViewDataBinding binding;

        public PostBarDetailViewHolder(ViewDataBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }

    /**
     * Receives the reply actions. Each click checks the listener for null, so setting one is
     * optional.
     */
    public interface PostBarDetailListener {

        void onReplyClicked(PostBarReplyListModel.ModelBean replyModel);

        void onDeleteReply(String replyId);

        void onLikeReply(String replyId);

    }

}
