/*
 * Keeps the one recording marked as playing in playingModel. Whenever the mark moves, it redraws
 * the whole list through notifyDataSetChanged, so the row marked before turns back to the play
 * icon. The play button toggles: a tap on the marked row clears the mark and then calls
 * onStopPlay, and a tap on any other row moves the mark there and then calls playRecording with
 * that model. The listener is optional; without one, only the icons change.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseSoundRecordingModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * A house's call recordings: a row per recording with a play/stop button; at most one plays.
 * Tapping a row (outside the button) goes to the item click listener.
 */
public class HouseSoundRecordingListAdapter extends BaseListAdapter<HouseSoundRecordingModel> {

    private PlayRecordingListener listener;
    /**
     * Rows are matched against this by reference. After the items are replaced with new objects,
     * no row shows as playing, even if one has the same content.
     */
    private HouseSoundRecordingModel playingModel;

    public interface PlayRecordingListener {
        void playRecording(HouseSoundRecordingModel model);

        void onStopPlay();
    }

    public void setOnPlaySoundRecordingListener(PlayRecordingListener listener) {
        this.listener = listener;
    }

    static class RecordingHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView play;

        RecordingHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvRecordingName);
            play = view.findViewById(R.id.ivPlay);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_sound_recording, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordingHolder holder = (RecordingHolder) viewHolder;
        final HouseSoundRecordingModel model = items.get(position);
        // The title uses the row's 1-based position, not a model field: the third row passes 3 to
        // the format string.
        holder.name.setText(holder.itemView.getContext().getString(R.string.house_sound_recording_item_format, position + 1));
        // Set on every bind because a recycled holder keeps the icon of the row it showed before.
        holder.play.setImageResource(model == playingModel ? R.drawable.ic_stop_green_32dp : R.drawable.ic_play_circle_outline_green_32dp);
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model == playingModel) {
                    stopCurrent();
                    if (listener != null) {
                        listener.onStopPlay();
                    }
                } else {
                    // The mark moves before the listener is called, so playingModel already names
                    // the new row when playRecording runs.
                    playingModel = model;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.playRecording(model);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
    }

    /** Clears the playing row without telling the listener (playback ended elsewhere). */
    public void stopCurrent() {
        playingModel = null;
        notifyDataSetChanged();
    }
}
