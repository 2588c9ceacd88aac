/*
 * A form for starting a conference. The create button is enabled only while the trimmed title is
 * non-empty, and the advanced switch forces and locks the audience switch. Creating starts the
 * conference through the AV engine, opens ConferenceActivity and closes the form.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Intent;
import android.text.Editable;
import android.widget.Button;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;
import cn.wildfirechat.avenginekit.AVEngineKit;

import com.hsuccess.uikit.R;

/**
 * Opens a conference hosted by the user: title (needed), description, video, joining as audience,
 * advanced (everyone joins as audience, so the audience switch is set and fixed).
 */
public class CreateConferenceActivity extends WfcBaseActivity {
    FixedTextInputEditText titleEditText;
    FixedTextInputEditText descEditText;
    SwitchMaterial videoSwitch;
    SwitchMaterial audienceSwitch;
    SwitchMaterial advancedSwitch;
    Button createButton;

    @Override
    protected int contentLayout() {
        return R.layout.create_conference_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("发起会议");
    }

    void conferenceTitleChannelName(Editable editable) {
        // Whitespace-only titles count as empty, so a title of two spaces keeps the button
        // disabled.
        createButton.setEnabled(editable.toString().trim().length() > 0);
    }

    void conferenceDescChannelName(Editable editable) {
        // Ignores the description and re-checks the title, so editing the description never
        // changes the enable rule.
        conferenceTitleChannelName(titleEditText.getText());
    }

    void advancedChecked(CompoundButton button, boolean checked) {
        audienceSwitch.setChecked(checked);
        // Turning advanced off unlocks the switch but leaves it checked.
        audienceSwitch.setEnabled(!checked);
    }

    void onClickCreateBtn() {
        // Video off means audio only, hence the negation. The title and description are trimmed,
        // as in the enable check.
        AVEngineKit.Instance().startConference(titleEditText.getText().toString().trim(), descEditText.getText().toString().trim(),
                !videoSwitch.isChecked(), audienceSwitch.isChecked(), advancedSwitch.isChecked(), null);
        startActivity(new Intent(this, ConferenceActivity.class));
        // Finishing removes the form, so going back from the conference doesn't return to it.
        finish();
    }
}
