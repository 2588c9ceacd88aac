/*
 * Lays out the group video call. Each refresh updates the shared state through CallFragment, then
 * places the participants across the grid and the focus container.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.hsuccess.uikit.R;

/**
 * A group video call: the first peer in big, everyone else in the grid; mute, video, switch
 * camera, share the screen, add participants, minimize, hang up.
 */
public class MultiCallVideoFragment extends CallFragment {
    RelativeLayout rootLinearLayout;
    TextView durationTextView;
    TextView fullScreenDurationTextView;
    GridLayout participantGridView;
    FrameLayout focusVideoContainerFrameLayout;
    ImageView muteImageView;
    ImageView videoImageView;
    View topActionContainer;
    View callControlActionContainer;

    @Override
    protected int layout() {
        return R.layout.voip_multi_video_fragment;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Unlike the audio screen, this one passes a focus container, giving one participant the
        // large view.
        showParticipants(participantGridView, focusVideoContainerFrameLayout);
    }
}
