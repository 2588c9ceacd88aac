/*
 * Wraps a Message with isPlaying, a flag that the audio holder sets while its player owns this
 * message.
 */
package cn.brimetec.chat.kit.conversation.message.model;

import cn.wildfirechat.message.Message;

/**
 * A message as the conversation list shows it.
 */
public class UiMessage {
    public Message message;
    public boolean isPlaying;

    public UiMessage(Message message) {
        this.message = message;
    }
}
