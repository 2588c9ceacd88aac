/*
 * Lays out a video conference. Each refresh updates CallFragment's shared state, then rewrites the
 * member count label and redistributes participants between the grid and the focus container.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import cn.brimetec.chat.kit.voip.CallFragment;

import com.hsuccess.uikit.R;

/**
 * A video conference: its participants, mute, video, switch camera, share the screen, invite
 * participants, minimize, hang up.
 */
public class ConferenceVideoFragment extends CallFragment {
    RelativeLayout rootLinearLayout;
    LinearLayout topBarView;
    FrameLayout bottomPanel;
    TextView durationTextView;
    TextView manageParticipantTextView;
    GridLayout participantGridView;
    FrameLayout focusVideoContainerFrameLayout;
    ImageView muteImageView;
    ImageView videoImageView;
    ImageView shareScreenImageView;

    @Override
    protected int layout() {
        return R.layout.conference_video_fragment;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // The count is recomputed on every refresh, for example 5 participant ids give 成员(6), so
        // it follows joins and leaves whenever refresh runs.
        manageParticipantTextView.setText("成员(" + (session.getParticipantIds().size() + 1) + ")");
        showParticipants(participantGridView, focusVideoContainerFrameLayout);
    }
}
