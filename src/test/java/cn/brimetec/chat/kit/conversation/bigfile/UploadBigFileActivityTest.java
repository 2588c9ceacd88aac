/*
 * Covers the big-file upload screen opened from a chat's ext panel, from the file pick through the
 * upload to the resulting message in the chat. pickFile() opens the chat, starts the screen,
 * answers its ACTION_GET_CONTENT request with a file written to the cache dir, and checks the name
 * and size shown. The upload runs off the main thread, so the tests poll the status text with
 * waitUntil. Then they compare the chat adapter, the FileMessageContent and the bytes served back
 * by the backend.
 */
package cn.brimetec.chat.kit.conversation.bigfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationTestBase;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.wildfirechat.message.FileMessageContent;

import com.hsuccess.R;

public class UploadBigFileActivityTest extends ConversationTestBase {
    /**
     * 30000 copies of one CJK character, each 3 bytes in UTF-8, so the file is 90000 bytes and is
     * shown as 90 kB.
     */
    private static final String TEXT = new String(new char[30000]).replace('\0', '检');

    /**
     * Kept in a field so the tests can check the chat's adapter after the upload screen sends.
     */
    private ConversationActivity chat;

    /** Opens the screen from the chat with 李四 (its ext 文件) and hands it the picked file 施工方案.txt. */
    private UploadBigFileActivity pickFile() throws Exception {
        chat = open(PEER);
        tapExt(chat, "文件");
        UploadBigFileActivity activity = startedFrom(chat, UploadBigFileActivity.class);
        // The screen asks for a file as soon as it starts, so the pick request is already queued.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "施工方案.txt");
        Files.write(file.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        // The picked file is handed back as a file: URI through the result of that same request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("施工方案.txt", ((TextView) activity.findViewById(R.id.fileNameTextView)).getText().toString());
        assertEquals("90 kB", ((TextView) activity.findViewById(R.id.fileSizeTextView)).getText().toString());
        return activity;
    }

    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.fileStatusTextView)).getText().toString();
    }

    @Test
    public void pickedFileUploadsWithProgressThenItsMessageIsInTheChat() throws Exception {
        UploadBigFileActivity activity = pickFile();
        // Count before sending, so the new message is expected at index count.
        int count = adapter(chat).getItemCount();
        click(activity, R.id.actionButton);
        waitUntil(() -> "已发送".equals(status(activity)));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.fileUploadProgressBar)).getProgress());

        assertEquals(count + 1, adapter(chat).getItemCount());
        FileMessageContent file = (FileMessageContent) adapter(chat).getItem(count).message.content;
        assertEquals("施工方案.txt", file.getName());
        assertEquals(90000, file.getSize());
        // Fetching remoteUrl back proves the uploaded bytes match the local file.
        assertEquals(TEXT, OKHttpHelper.getSync(file.remoteUrl));
        // After a successful send, the action button closes the screen.
        click(activity, R.id.actionButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedUploadSaysSoAndSendsNothing() throws Exception {
        UploadBigFileActivity activity = pickFile();
        int count = adapter(chat).getItemCount();
        // With the backend stopped the upload fails: the button is enabled again for a retry and
        // no message reaches the chat.
        backend.stop();
        click(activity, R.id.actionButton);
        waitUntil(() -> "上传失败，请重试".equals(status(activity)));
        assertTrue(activity.findViewById(R.id.actionButton).isEnabled());
        assertEquals(count, adapter(chat).getItemCount());
    }
}
