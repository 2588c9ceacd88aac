/*
 * Binds a ConferenceVideoFragment to its inflated layout. The constructor stores ten views in the
 * fragment's fields: the root, the top bar, the bottom panel, the duration and participant labels,
 * the participant grid, the focus container and three state icons. It then attaches click
 * listeners to seven more views, which forward to minimize, addParticipant, mute, switchCamera,
 * video, hangup and shareScreen. The layout must exist before construction, and unbind reverses
 * every step, nulls the fragment's fields and may run only once.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class ConferenceVideoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null here means the bindings were
     * already released.
     */
    private ConferenceVideoFragment target;

    /**
     * These seven views are held only so unbind can detach their listeners; the fragment has no
     * field for them.
     */
    private View minimizeView;
    private View manageParticipantView;
    private View muteView;
    private View switchCameraView;
    private View videoView;
    private View hangupView;
    private View shareScreenView;

    public ConferenceVideoFragment_ViewBinding(final ConferenceVideoFragment target, View source) {
        this.target = target;

        // The view with id rootView must be a RelativeLayout, although it is stored in the field
        // named rootLinearLayout; a view of another class makes this lookup throw.
        target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLinearLayout'", RelativeLayout.class);
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", LinearLayout.class);
        target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottomPanel, "field 'bottomPanel'", FrameLayout.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.manageParticipantTextView = Utils.findRequiredViewAsType(source, R.id.manageParticipantTextView, "field 'manageParticipantTextView'", TextView.class);
        // The grid is found through the id videoContainerGridLayout, while the focused participant
        // goes into a separate FrameLayout.
        target.participantGridView = Utils.findRequiredViewAsType(source, R.id.videoContainerGridLayout, "field 'participantGridView'", GridLayout.class);
        target.focusVideoContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.focusVideoContainerFrameLayout, "field 'focusVideoContainerFrameLayout'", FrameLayout.class);

        target.muteImageView = Utils.findRequiredViewAsType(source, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        target.videoImageView = Utils.findRequiredViewAsType(source, R.id.videoImageView, "field 'videoImageView'", ImageView.class);
        target.shareScreenImageView = Utils.findRequiredViewAsType(source, R.id.shareScreenImageView, "field 'shareScreenImageView'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        minimizeView = view;
        // All these listeners share the library's debounce gate, so a second debounced click is
        // dropped if it arrives before the main-thread post from the first click re-opens the
        // gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.minimize();
            }
        });
        view = Utils.findRequiredView(source, R.id.manageParticipantView, "method 'addParticipant'");
        manageParticipantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addParticipant();
            }
        });
        view = Utils.findRequiredView(source, R.id.muteView, "method 'mute'");
        muteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mute();
            }
        });
        // The camera switch is triggered by the image with id switchCameraImageView, not by a
        // wrapping container view.
        view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.videoView, "method 'video'");
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.video();
            }
        });
        view = Utils.findRequiredView(source, R.id.hangupView, "method 'hangup'");
        hangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hangup();
            }
        });
        // The share-screen button is wired last, but its icon was already stored in
        // shareScreenImageView above.
        view = Utils.findRequiredView(source, R.id.shareScreenView, "method 'shareScreen'");
        shareScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareScreen();
            }
        });
    }

    @Override
    public void unbind() {
        ConferenceVideoFragment target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // instead of touching views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the fragment must not use them after unbind until a new
        // binding is created.
        target.rootLinearLayout = null;
        target.topBarView = null;
        target.bottomPanel = null;
        target.durationTextView = null;
        target.manageParticipantTextView = null;
        target.participantGridView = null;
        target.focusVideoContainerFrameLayout = null;

        target.muteImageView = null;
        target.videoImageView = null;
        target.shareScreenImageView = null;
        // Detaching each click listener removes the listener's captured reference to the fragment,
        // so late clicks no longer reach it.
        minimizeView.setOnClickListener(null);
        minimizeView = null;
        manageParticipantView.setOnClickListener(null);
        manageParticipantView = null;
        muteView.setOnClickListener(null);
        muteView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        hangupView.setOnClickListener(null);
        hangupView = null;
        shareScreenView.setOnClickListener(null);
        shareScreenView = null;
    }
}
