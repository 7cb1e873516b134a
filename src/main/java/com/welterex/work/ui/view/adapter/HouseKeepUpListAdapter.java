/*
 * Lists the follow-up records for a house, with a play/stop icon on records that have an audio
 * file. At most one record is held as playingModel. Each record's play flag is changed through
 * setPlaying, which rebinds that row so its icon swaps. The audio itself is left to
 * OnSoundRecordingPlayListener, which is told through onPlay and onStopPlay. The host can call
 * stopCurrent to reset the icon state without any listener callback.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.HouseKeepUpItemBinding;
import com.welterex.work.data.model.HouseKeepUpModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * 房源录音跟进Adapter
 */

public class HouseKeepUpListAdapter extends BaseListAdapter {

    private OnSoundRecordingPlayListener listener;
    /**
     * The record whose icon shows stop, or null when there is none; it lets a tap on another row
     * stop the previous record first.
     */
    private HouseKeepUpModel playingModel;

    public class HouseKeepViewHolder extends RecyclerView.ViewHolder {

        private HouseKeepUpItemBinding binding;

        public HouseKeepViewHolder(HouseKeepUpItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public HouseKeepUpItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HouseKeepUpListAdapter.HouseKeepViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HouseKeepUpListAdapter.HouseKeepViewHolder createHolder(ViewGroup parent, int viewType) {

        HouseKeepUpItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_house_keep_up_list, parent, false);

        return new HouseKeepUpListAdapter.HouseKeepViewHolder(binding);
    }

    public void bindHolder(HouseKeepUpListAdapter.HouseKeepViewHolder holder, int position) {
        HouseKeepUpItemBinding binding = holder.getBinding();
        final HouseKeepUpModel model = (HouseKeepUpModel) this.items.get(position);
        // Rows without a file_path hide the icon, so only records with a recording can start
        // playback.
        if (TextUtils.isEmpty(model.getFile_path())) {
            binding.playIcon.setVisibility(View.GONE);
        } else {
            binding.playIcon.setVisibility(View.VISIBLE);
        }
        // The icon follows the model's play flag, so after setPlaying rebinds a row it shows stop
        // while playing and play otherwise.
        binding.playIcon.setImageResource(model.isPlay() ? R.drawable.ic_stop_green_32dp : R.drawable.ic_play_circle_outline_green_32dp);
        binding.playIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // There are three cases. Tapping the same record again toggles it, and stopModel
                // reports onStopPlay. Tapping a different record silently clears the old one, then
                // starts the new one. If nothing is playing, the tapped record just starts. For
                // example, with A playing, tapping B runs stopModel(A, false), which clears A's
                // flag without onStopPlay. It then runs startPlaying(B), which sets B's flag,
                // calls onPlay(B) and makes B the playingModel.
                if (HouseKeepUpListAdapter.this.playingModel != null) {
                    if (HouseKeepUpListAdapter.this.playingModel.getId().equals(model.getId())) {
                        if (model.isPlay()) {
                            HouseKeepUpListAdapter.this.stopModel(model, true);
                        } else {
                            HouseKeepUpListAdapter.this.startPlaying(model);
                        }
                    } else {
                        HouseKeepUpListAdapter.this.stopModel(HouseKeepUpListAdapter.this.playingModel, false);
                        HouseKeepUpListAdapter.this.startPlaying(model);
                    }
                } else {
                    HouseKeepUpListAdapter.this.startPlaying(model);
                }

            }
        });
        binding.setHouseKeepUpModel(model);
        binding.executePendingBindings();

    }

    /**
     * Finds the first record with this id and updates its flag; an unknown id changes nothing.
     */
    public void setPlaying(String id, boolean isPlay) {
        for (int i = 0; i < this.items.size(); i++) {
            HouseKeepUpModel model = (HouseKeepUpModel) items.get(i);
            if (model.getId().equals(id)) {
                model.setPlay(isPlay);
                // the adapter position is offset by one from the list index
                notifyItemChanged(i + 1);
                break;
            }
        }
    }

    /**
     * Clears the current record's flag and forgets it without calling the listener.
     */
    public void stopCurrent() {
        if (this.playingModel != null) {
            this.setPlaying(this.playingModel.getId(), false);
        }

        this.playingModel = null;
    }

    /**
     * isUser decides whether onStopPlay is sent. It is false when the stop is only a side effect
     * of starting another record.
     */
    private void stopModel(HouseKeepUpModel model, boolean isUser) {
        this.setPlaying(model.getId(), false);
        this.playingModel = null;
        if (isUser && this.listener != null) {
            this.listener.onStopPlay();
        }

    }

    /**
     * The flag is set and the row rebound before the listener is told. Then the model becomes
     * playingModel, so the next tap is compared against it.
     */
    private void startPlaying(HouseKeepUpModel model) {
        this.setPlaying(model.getId(), true);
        if (this.listener != null) {
            this.listener.onPlay(model);
        }

        this.playingModel = model;
    }

    public interface OnSoundRecordingPlayListener {
        void onStopPlay();

        void onPlay(HouseKeepUpModel model);
    }

    public void setOnPlaySoundRecordingListener(OnSoundRecordingPlayListener listener) {
        this.listener = listener;
    }
}
