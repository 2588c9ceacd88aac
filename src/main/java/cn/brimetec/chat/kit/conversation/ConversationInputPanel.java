/*
 * Switches between text and voice input and between the emoji and ext panels, at most one of which
 * is open, and sends what is entered through the app-scope MessageViewModel. Holding the voice
 * button records an AMR file into the cache directory and sends it on release with its length in
 * whole seconds. setupConversation must be called before anything is sent or an activity result is
 * forwarded, since it supplies the conversation, the model and the ConversationExtension.
 */
package cn.brimetec.chat.kit.conversation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExtension;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ToastUtils;
import com.hsuccess.uikit.R;
import com.lqr.emoji.EmotionLayout;

/**
 * The input bar of a conversation: text with a send button that replaces the ext button while
 * there is text, hold-to-talk voice, the emoji panel, the ext panel and the quoted message row.
 */
public class ConversationInputPanel extends FrameLayout {
    LinearLayout inputContainerLinearLayout;
    TextView disableInputTipTextView;
    ImageView audioImageView;
    Button audioButton;
    EditText editText;
    ImageView emotionImageView;
    ImageView extImageView;
    Button sendButton;
    KeyboardHeightFrameLayout emotionContainerFrameLayout;
    EmotionLayout emotionLayout;
    KeyboardHeightFrameLayout extContainerFrameLayout;
    ViewPagerFixed extViewPager;
    RelativeLayout refRelativeLayout;
    EditText refEditText;

    private ConversationFragment fragment;
    private Conversation conversation;
    private MessageViewModel messageViewModel;
    private ConversationExtension extension;
    private MediaRecorder recorder;
    private File audioFile;

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this panel as root and attachToRoot true puts the layout inside the
        // panel, where ButterKnife.bind(this) then finds the views.
        LayoutInflater.from(context).inflate(R.layout.conversation_input_panel, this, true);
        ButterKnife.bind(this);
        emotionLayout.attachEditText(editText);
        audioButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // The length is the time held, truncated to whole seconds: 1900 ms gives 1,
                    // while 900 ms gives 0 and is rejected as too short.
                    stopRecord((int) ((event.getEventTime() - event.getDownTime()) / 1000));
                }
                // Consuming every event keeps the later up or cancel coming to this listener after
                // the down.
                return true;
            }
        });
    }

    public void setupConversation(ConversationFragment fragment, Conversation conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
        messageViewModel = WfcUIKit.getAppScopeViewModel(MessageViewModel.class);
        extension = new ConversationExtension(fragment, messageViewModel, conversation, extViewPager);
    }

    void showRecordPanel() {
        // A second tap while the voice button shows switches back to text input.
        if (audioButton.getVisibility() == View.VISIBLE) {
            audioButton.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without the microphone permission, it is requested through the fragment with request
            // code 100 and the panel stays on text. A later tap, once the permission is granted,
            // switches to voice.
            fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
            return;
        }
        // The panels and keyboard are hidden first, since they serve no purpose while holding to
        // talk.
        collapse();
        editText.setVisibility(View.GONE);
        audioButton.setVisibility(View.VISIBLE);
    }

    void onInputTextChanged(CharSequence s, int start, int before, int count) {
        boolean empty = TextUtils.isEmpty(s);
        // While there is text, the send button replaces the ext button; with none, the ext button
        // returns.
        sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        extImageView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    void afterInputTextChanged(Editable editable) {
    }

    void onEmotionImageViewClick() {
        showPanel(emotionContainerFrameLayout);
    }

    void onExtImageViewClick() {
        showPanel(extContainerFrameLayout);
    }

    void sendMessage() {
        String text = editText.getText().toString().trim();
        // Text is trimmed first, so an all-whitespace entry sends nothing and leaves the box
        // unchanged.
        if (text.isEmpty()) {
            return;
        }
        if (refRelativeLayout.getVisibility() == View.VISIBLE) {
            // The quote goes in front of the text: a quote "A: hi" and text "ok" send "「A:
            // hi」\nok". The quote row is then cleared, so each quote is used once.
            text = "「" + refEditText.getText() + "」\n" + text;
            onClearRefImageButtonClick();
        }
        messageViewModel.sendTextMessage(conversation, text);
        editText.setText("");
    }

    void onClearRefImageButtonClick() {
        refEditText.setText("");
        refRelativeLayout.setVisibility(View.GONE);
    }

    /** Shows the message in the quote row; it goes out ahead of the next text sent. */
    public void quoteMessage(UiMessage message) {
        Message m = message.message;
        // The quote text is the sender's display name and the message digest, fixed at the moment
        // of quoting.
        refEditText.setText(ChatManager.Instance().getUserInfo(m.sender, false).displayName + ": " + m.content.digest(m));
        refRelativeLayout.setVisibility(View.VISIBLE);
    }

    /** Puts a text into the input (as re-editing a recalled message does). */
    public void setInputText(String text) {
        audioButton.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        editText.setText(text);
        // Puts the cursor after the inserted text.
        editText.setSelection(text.length());
    }

    /** Hides the emoji and ext panels and the soft keyboard. */
    public void collapse() {
        emotionContainerFrameLayout.setVisibility(View.GONE);
        extContainerFrameLayout.setVisibility(View.GONE);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    void onExtActivityResult(int requestCode, int resultCode, Intent data) {
        extension.onActivityResult(requestCode, resultCode, data);
    }

    private void showPanel(View panel) {
        // Visibility is read before collapse hides both panels. So tapping the button of the open
        // panel closes it, and tapping the other button switches panels.
        boolean show = panel.getVisibility() != View.VISIBLE;
        collapse();
        if (show) {
            audioButton.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            panel.setVisibility(View.VISIBLE);
        }
    }

    private void startRecord() {
        // Each recording gets a new timestamped file in the app's cache directory.
        audioFile = new File(getContext().getCacheDir(), "audio_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(audioFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            audioButton.setText("松开 发送");
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            ToastUtils.showShort("无法录音");
        }
    }

    private void stopRecord(int seconds) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            seconds = 0;
        }
        // The recorder is released on every path and nulled, so a later stray up event returns
        // early.
        recorder.release();
        recorder = null;
        audioButton.setText("按住 说话");
        // Under one second, the file is deleted and nothing is sent.
        if (seconds < 1) {
            audioFile.delete();
            ToastUtils.showShort("说话时间太短");
            return;
        }
        messageViewModel.sendAudioFile(conversation, audioFile, seconds);
    }
}
