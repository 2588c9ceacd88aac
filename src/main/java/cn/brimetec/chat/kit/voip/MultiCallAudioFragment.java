/*
 * Lays out the group audio call. On every refresh it lets CallFragment update the shared state
 * first, then fills the grid with the participants.
 */
package cn.brimetec.chat.kit.voip;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.hsuccess.uikit.R;

/**
 * A group audio call: everyone in it, mute, speaker, add participants, minimize, hang up.
 */
public class MultiCallAudioFragment extends CallFragment {
    TextView durationTextView;
    GridLayout audioContainerGridLayout;
    ImageView speakerImageView;
    ImageView muteImageView;

    @Override
    protected int layout() {
        return R.layout.voip_multi_audio_fragment;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Passes no focus container here, where the video screen passes one for its large view.
        showParticipants(audioContainerGridLayout, null);
    }
}
