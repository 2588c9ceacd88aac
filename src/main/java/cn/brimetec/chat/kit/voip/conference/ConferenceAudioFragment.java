/*
 * Lays out an audio conference. Each refresh updates CallFragment's shared state, sets the member
 * count label and places participants in the grid and the focus container.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import cn.brimetec.chat.kit.voip.CallFragment;

import com.hsuccess.uikit.R;

/**
 * An audio conference: its participants, mute, speaker, invite participants, minimize, hang up.
 */
public class ConferenceAudioFragment extends CallFragment {
    TextView durationTextView;
    TextView manageParticipantTextView;
    GridLayout participantGridView;
    FrameLayout focusAudioContainerFrameLayout;
    ImageView speakerImageView;
    ImageView audioImageView;

    @Override
    protected int layout() {
        return R.layout.conference_audio_fragment;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Shows one more than the session's participant id count, so 3 ids read 成员(4).
        manageParticipantTextView.setText("成员(" + (session.getParticipantIds().size() + 1) + ")");
        showParticipants(participantGridView, focusAudioContainerFrameLayout);
    }
}
