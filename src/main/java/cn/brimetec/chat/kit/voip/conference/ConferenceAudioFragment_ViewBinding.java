/*
 * Binds a ConferenceAudioFragment to its inflated layout. The constructor finds six views by
 * resource id and stores them in the fragment's fields. It then gives five more views click
 * listeners that call the fragment's minimize, addParticipant, mute, speaker and hangup methods.
 * The layout must already be inflated when the constructor runs, and unbind may be called only
 * once, after which those fragment fields are null.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class ConferenceAudioFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null here means the bindings were
     * already released.
     */
    private ConferenceAudioFragment target;

    /**
     * These five views are held only so unbind can detach their listeners, since the fragment
     * keeps no field for them.
     */
    private View minimizeView;
    private View manageParticipantView;
    private View muteView;
    private View speakerView;
    private View hangupView;

    public ConferenceAudioFragment_ViewBinding(final ConferenceAudioFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted description if the id is absent or the view is not of
        // the requested class, so the layout must contain every one of these ids.
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.manageParticipantTextView = Utils.findRequiredViewAsType(source, R.id.manageParticipantTextView, "field 'manageParticipantTextView'", TextView.class);
        target.participantGridView = Utils.findRequiredViewAsType(source, R.id.audioContainerGridLayout, "field 'participantGridView'", GridLayout.class);
        target.focusAudioContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.focusAudioContainerFrameLayout, "field 'focusAudioContainerFrameLayout'", FrameLayout.class);
        target.speakerImageView = Utils.findRequiredViewAsType(source, R.id.speakerImageView, "field 'speakerImageView'", ImageView.class);
        // The view with id muteImageView is stored in the field named audioImageView.
        target.audioImageView = Utils.findRequiredViewAsType(source, R.id.muteImageView, "field 'audioImageView'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        minimizeView = view;
        // DebouncingOnClickListener uses one shared gate that is re-opened by a post to the main
        // thread, so after one click, any other debounced click arriving before that post runs is
        // dropped, even on a different button.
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
        view = Utils.findRequiredView(source, R.id.speakerView, "method 'speaker'");
        speakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.speaker();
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
    }

    @Override
    public void unbind() {
        ConferenceAudioFragment target = this.target;
        // Copying target to a local and nulling the field before any other step makes a second
        // unbind throw rather than clear views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.durationTextView = null;
        target.manageParticipantTextView = null;
        target.participantGridView = null;
        target.focusAudioContainerFrameLayout = null;
        target.speakerImageView = null;
        target.audioImageView = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so a
        // late click cannot call into it after unbind.
        minimizeView.setOnClickListener(null);
        minimizeView = null;
        manageParticipantView.setOnClickListener(null);
        manageParticipantView = null;
        muteView.setOnClickListener(null);
        muteView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
        hangupView.setOnClickListener(null);
        hangupView = null;
    }
}
