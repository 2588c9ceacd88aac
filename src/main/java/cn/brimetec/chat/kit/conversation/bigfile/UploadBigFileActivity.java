/*
 * Takes one file from the system picker to the chat. onActivityResult stores the picked uri's name
 * and size and enables the button. upload streams the bytes in a PUT on a background thread and
 * posts progress to the UI thread. onUiUploaded then either shows a failure and allows a retry, or
 * sends a file message and flips sent so the button only closes the screen.
 */
package cn.brimetec.chat.kit.conversation.bigfile;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.MessageViewModel;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.model.Conversation;

import com.hsuccess.uikit.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Sends a big file into the conversation (extra conversation): the file picked from the system's
 * picker shows its name and size; the action uploads it with progress, then sends the file message.
 */
public class UploadBigFileActivity extends WfcBaseActivity {
    ImageView fileExtImageView;
    TextView fileNameTextView;
    TextView fileSizeTextView;
    TextView fileStatusTextView;
    ProgressBar fileUploadProgressBar;
    Button actionButton;
    /**
     * uri, name and size are set once in onActivityResult and read later by the upload body and by
     * the sent file message.
     */
    private Uri uri;
    private String name;
    private long size;
    private boolean sent;

    @Override
    protected int contentLayout() {
        return R.layout.upload_big_file_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("发送大文件");
        // The button stays disabled until a file has been picked, so upload never runs with a null
        // uri.
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sent) {
                    finish();
                } else {
                    upload();
                }
            }
        });
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves nothing to upload, so the screen closes instead of
        // showing an empty form.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        uri = data.getData();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        // Content uris give their name and size through OpenableColumns; when the resolver returns
        // no row, the uri's path is read as a plain file path instead.
        if (cursor != null && cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
            cursor.close();
        } else {
            name = new File(uri.getPath()).getName();
            size = new File(uri.getPath()).length();
        }
        fileNameTextView.setText(name);
        fileSizeTextView.setText(Formatter.formatShortFileSize(this, size));
        fileStatusTextView.setText("等待上传");
        actionButton.setText("上传");
        actionButton.setEnabled(true);
    }

    private void upload() {
        // The button is disabled for the whole upload so a second tap cannot start a parallel one;
        // onUiUploaded enables it again on success or failure.
        actionButton.setEnabled(false);
        fileStatusTextView.setText("上传中");
        final RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return size;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    // The content is streamed in 8192-byte reads, so even a large file is never
                    // held in memory whole.
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        sink.write(buffer, 0, n);
                        done += n;
                        // done is a long, so done * 100 cannot overflow for big files. For
                        // example, size 20000 after the first 8192-byte read gives 819200 / 20000
                        // = 40.
                        final int progress = (int) (done * 100 / size);
                        // writeTo runs on the upload thread, so the progress bar is updated
                        // through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                fileUploadProgressBar.setProgress(progress);
                            }
                        });
                    }
                }
            }
        };
        // The blocking execute call must stay off the main thread, where Android rejects network
        // access.
        new Thread(
                new Runnable() {
                    public void run() {
                        Request request = new Request.Builder().url(OKHttpHelper.url("https://www.app.example/jkapphelper/jkapphelper/upload_file")).put(body).build();
                        String url = null;
                        try (Response response = new OkHttpClient().newCall(request).execute()) {
                            // The server's JSON reply must carry the uploaded file's address in
                            // url; any failure, including a missing field, leaves url null.
                            url = new JSONObject(response.body().string()).getString("url");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final String remoteUrl = url;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                onUiUploaded(remoteUrl);
                            }
                        });
                    }
                }).start();
    }

    private void onUiUploaded(String remoteUrl) {
        actionButton.setEnabled(true);
        // A null url means the upload failed; sent stays false, so the re-enabled button runs
        // upload again from the start.
        if (remoteUrl == null) {
            fileStatusTextView.setText("上传失败，请重试");
            return;
        }
        // through the view model the chat shows, so the file is in it on the way back
        WfcUIKit.getAppScopeViewModel(MessageViewModel.class).sendMessage(getIntent().<Conversation>getParcelableExtra("conversation"),
                new FileMessageContent(name, size, remoteUrl));
        // From here on the button closes the screen instead of uploading again, so the same file
        // is not sent twice.
        sent = true;
        fileStatusTextView.setText("已发送");
        actionButton.setText("完成");
    }
}
