/*
 * A panel entry that opens the location picker for a result and sends the returned place as a
 * location message through the bound MessageViewModel and conversation.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.third.location.ui.activity.MyLocationActivity;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.model.Conversation;

import com.hsuccess.uikit.R;

/**
 * Picks a place in MyLocationActivity and sends it into the chat.
 */
public class LocationExt extends ConversationExt {

    @Override
    public int priority() {
        // This sorts it above FileExt, whose priority is 80.
        return 90;
    }

    @Override
    public int iconResId() {
        return R.mipmap.ic_func_location;
    }

    @Override
    public String title(Context context) {
        return "位置";
    }

    @ExtContextMenuItem
    public void pickLocation(View containerView, Conversation conversation) {
        // The ext's own startActivityForResult tags 100 with this ext's panel index, so the result
        // is routed back to onActivityResult below.
        startActivityForResult(new Intent(activity, MyLocationActivity.class), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The picker must return title, latitude and longitude extras, and missing coordinates
            // become 0. requestCode arrives already stripped back to 100 and is not checked.
            messageViewModel.sendMessage(conversation, new LocationMessageContent(data.getStringExtra("title"),
                    data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)));
        }
    }

    @Override
    public String contextMenuTitle(Context context, String tag) {
        return title(context);
    }
}
