/*
 * Stand-in for the IM client library's ChatManager (the library is not served by any registry):
 * a small in-memory IM store with the members this project calls. connect() signs a user in and
 * loads the store from the data file stubs/data/im.json ({server} in it becomes the server
 * setting app.server): users, group read receipts and the messages of the user's conversations,
 * kept encoded (MessagePayload) and decoded by content type when read. receiveMessage() is the
 * server's push: it stores a message from a peer and tells the receive listeners. It also keeps the
 * conversation list (stuck-on-top and silent ones), file records, the PC clients signed in as
 * the user and the user's favorites (as the kit's FavoriteItem, which its favorite rows show).
 */
package cn.wildfirechat.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.brimetec.chat.kit.favorite.FavoriteItem;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.ConferenceInviteMessageContent;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.message.notification.TipNotificationContent;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.model.UserInfo;

public class ChatManager {
    private static ChatManager instance;
    private static final Map<Integer, Class<? extends MessageContent>> contentTypes = new HashMap<>();

    static {
        for (Class<? extends MessageContent> type : Arrays.asList(TextMessageContent.class, SoundMessageContent.class,
                ImageMessageContent.class, FileMessageContent.class, RecallMessageContent.class, TipNotificationContent.class,
                CallStartMessageContent.class, ConferenceInviteMessageContent.class, LocationMessageContent.class)) {
            contentTypes.put(type.getAnnotation(ContentTag.class).type(), type);
        }
    }

    private final Context context;
    private String userId;
    private String token;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, ChannelInfo> channels = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> groupReads = new HashMap<>();
    private final List<Row> rows = new ArrayList<>();
    private final List<OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    private long lastId;

    private static class Row {
        long id;
        String sender;
        Conversation conversation;
        MessageDirection direction;
        MessageStatus status;
        long time;
        MessagePayload payload;
    }

    private ChatManager(Context context) {
        this.context = context;
    }

    /**
     * Takes only a Context and starts no client service or server connection. The library's init
     * is also given the IM server host.
     */
    public static void init(Context context) {
        instance = new ChatManager(context);
    }

    public static ChatManager Instance() {
        return instance;
    }

    /**
     * Signs the user in to the IM store; later calls act as this user.
     */
    public boolean connect(String userId, String token) {
        // This runs synchronously. It reloads the whole store from the data file and then returns
        // true, and an unreadable or malformed file throws IllegalStateException. The library's
        // connect starts a connection to the IM server and reports its progress to connection
        // status listeners. Every call reloads the store, so messages sent or received and any
        // other changes since the previous connect are lost. The library keeps them in its local
        // database.
        this.userId = userId;
        this.token = token;
        try {
            load();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("IM data: " + e, e);
        }
        return true;
    }

    public String getUserId() {
        return userId;
    }

    /** Makes messages of this content class readable from the store. */
    public void registerMessageContent(Class<? extends MessageContent> type) {
        contentTypes.put(type.getAnnotation(ContentTag.class).type(), type);
    }

    /**
     * refresh is ignored here, while the library asks the server again when it is true. Unlike the
     * library, an id that matches no user is also compared with each user's mobile number.
     */
    public UserInfo getUserInfo(String userId, boolean refresh) {
        UserInfo info = users.get(userId);
        for (UserInfo user : users.values()) {
            if (info == null && userId.equals(user.mobile)) {
                info = user;
            }
        }
        if (info == null) {
            info = new UserInfo();
            info.uid = userId;
            info.displayName = userId;
        }
        return info;
    }

    public ChannelInfo getChannelInfo(String channelId, boolean refresh) {
        return channels.get(channelId);
    }

    /** Up to count messages before beforeMessageId (0: the latest), oldest first. */
    public List<Message> getMessages(Conversation conversation, long beforeMessageId, int count) {
        List<Message> messages = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0 && messages.size() < count; i--) {
            Row row = rows.get(i);
            if (row.conversation.equals(conversation) && (beforeMessageId == 0 || row.id < beforeMessageId) && contentTypes.containsKey(row.payload.type)) {
                messages.add(0, message(row));
            }
        }
        return messages;
    }

    public ConversationInfo getConversationInfo(Conversation conversation) {
        ConversationInfo info = conversationInfo(conversation);
        for (Row row : rows) {
            if (row.conversation.equals(conversation) && row.status == MessageStatus.Unread) {
                info.unreadCount.unread++;
            }
        }
        return info;
    }

    public void clearUnreadStatus(Conversation conversation) {
        for (Row row : rows) {
            if (row.conversation.equals(conversation) && row.status == MessageStatus.Unread) {
                row.status = MessageStatus.Readed;
            }
        }
    }

    /** Group members' read times of the group's messages (userId → time). */
    public Map<String, Long> getConversationRead(Conversation conversation) {
        Map<String, Long> reads = groupReads.get(conversation.target);
        return reads == null ? new HashMap<>() : reads;
    }

    /** Sends a new message, or again a stored one (same messageId); fills in the message's fields. */
    public void sendMessage(Message message) {
        // This completes at once and takes no callback. The status goes straight to Sent, never
        // through Sending, and no server is involved. The library sends asynchronously and reports
        // the outcome to a callback.
        Row row = find(message.messageId);
        if (row == null) {
            row = new Row();
            row.id = ++lastId;
            row.sender = userId;
            row.conversation = message.conversation;
            row.direction = MessageDirection.Send;
        }
        rows.remove(row);
        rows.add(row);
        row.payload = message.content.encode();
        row.status = MessageStatus.Sent;
        row.time = System.currentTimeMillis();
        message.messageId = row.id;
        message.sender = row.sender;
        message.direction = row.direction;
        message.status = row.status;
        message.serverTime = row.time;
    }

    /** Replaces the message's content with a recall notice (which keeps a text for re-editing). */
    public void recallMessage(Message message) {
        // This changes only the local store, at once. The library asks the server to recall the
        // message and reports the outcome to a callback.
        String text = message.content instanceof TextMessageContent ? ((TextMessageContent) message.content).getContent() : null;
        message.content = new RecallMessageContent(userId, text);
        find(message.messageId).payload = message.content.encode();
    }

    public void deleteMessage(Message message) {
        rows.remove(find(message.messageId));
    }

    /** A message from a peer arrives (as the server pushes it): stored, then the listeners are told on the main thread. */
    public void receiveMessage(String sender, Conversation conversation, MessageContent content) {
        Row row = new Row();
        row.id = ++lastId;
        row.sender = sender;
        row.conversation = conversation;
        row.direction = MessageDirection.Receive;
        row.payload = content.encode();
        row.status = content.getClass().getAnnotation(ContentTag.class).flag() == PersistFlag.Persist_And_Count ? MessageStatus.Unread : MessageStatus.Readed;
        row.time = System.currentTimeMillis();
        rows.add(row);
        final List<Message> messages = Collections.singletonList(message(row));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnReceiveMessageListener listener : new ArrayList<>(receiveListeners)) {
                    listener.onReceiveMessage(messages, false);
                }
            }
        });
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    private Row find(long messageId) {
        for (Row row : rows) {
            if (row.id == messageId) {
                return row;
            }
        }
        return null;
    }

    private Message message(Row row) {
        Message message = new Message();
        message.messageId = row.id;
        message.sender = row.sender;
        message.conversation = row.conversation;
        message.direction = row.direction;
        message.status = row.status;
        message.serverTime = row.time;
        try {
            message.content = contentTypes.get(row.payload.type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        message.content.decode(row.payload);
        return message;
    }

    private void load() throws IOException, JSONException {
        users.clear();
        groupReads.clear();
        rows.clear();
        // The relative path stubs/data/im.json is resolved against the working directory. The
        // library keeps its data in a local database that is synced with the server, not in a
        // file.
        String text = new String(Files.readAllBytes(Paths.get("stubs", "data", "im.json")), StandardCharsets.UTF_8);
        JSONObject data = new JSONObject(text.replace("{server}", System.getProperty("app.server", "")));
        loadSessions(data);
        JSONArray list = data.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject u = list.getJSONObject(i);
            UserInfo info = new UserInfo();
            info.uid = u.getString("uid");
            info.displayName = u.getString("displayName");
            info.portrait = u.optString("portrait", null);
            info.mobile = u.optString("mobile", null);
            users.put(info.uid, info);
        }
        channels.clear();
        loadChannels(data.getJSONArray("channels"));
        JSONObject reads = data.getJSONObject("groupReads");
        for (Iterator<String> groups = reads.keys(); groups.hasNext(); ) {
            String group = groups.next();
            Map<String, Long> times = new HashMap<>();
            for (Iterator<String> members = reads.getJSONObject(group).keys(); members.hasNext(); ) {
                String member = members.next();
                times.put(member, reads.getJSONObject(group).getLong(member));
            }
            groupReads.put(group, times);
        }
        list = data.getJSONArray("messages");
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.getJSONObject(i);
            String from = m.getString("from");
            boolean group = m.has("group");
            String to = group ? m.getString("group") : m.getString("to");
            if (!group && !from.equals(userId) && !to.equals(userId)) {
                continue;
            }
            Row row = new Row();
            row.id = ++lastId;
            row.sender = from;
            row.direction = from.equals(userId) ? MessageDirection.Send : MessageDirection.Receive;
            row.conversation = new Conversation(group ? Conversation.ConversationType.Group : Conversation.ConversationType.Single,
                    group || row.direction == MessageDirection.Send ? to : from, 0);
            row.status = row.direction == MessageDirection.Send ? (m.optBoolean("failed") ? MessageStatus.Send_Failure : MessageStatus.Sent)
                    : (m.optBoolean("unread") ? MessageStatus.Unread : MessageStatus.Readed);
            row.time = m.getLong("time");
            row.payload = new MessagePayload();
            row.payload.type = m.getInt("type");
            row.payload.searchableContent = m.optString("searchable", null);
            row.payload.content = m.optString("content", null);
            row.payload.binaryContent = m.has("binary") ? m.get("binary").toString().getBytes() : null;
            row.payload.remoteMediaUrl = m.optString("url", null);
            rows.add(row);
        }
        loadContacts(data.getJSONObject("contacts"));
    }

    // ---- contacts, groups, channels, chat rooms (seeded from im.json's "contacts") ----
    private final List<String[]> friendPairs = new ArrayList<>();
    private final Map<String, String> aliases = new HashMap<>();
    private final List<FriendRequest> friendRequests = new ArrayList<>();
    private final List<String> blacklist = new ArrayList<>();
    private final Map<String, GroupInfo> groups = new LinkedHashMap<>();
    private final Map<String, List<GroupMember>> groupMembers = new HashMap<>();
    private final List<String> listens = new ArrayList<>();
    private final Map<String, List<String>> chatRooms = new HashMap<>();
    private final Map<String, String> chatRoomNames = new HashMap<>();

    public List<String> getMyFriendList(boolean refresh) {
        List<String> friends = new ArrayList<>();
        for (String[] pair : friendPairs) {
            if (pair[0].equals(userId) || pair[1].equals(userId)) {
                friends.add(pair[0].equals(userId) ? pair[1] : pair[0]);
            }
        }
        return friends;
    }

    public boolean isMyFriend(String userId) {
        return getMyFriendList(false).contains(userId);
    }

    /** The requests sent to (incoming) or by the signed-in user, newest first. */
    public List<FriendRequest> getFriendRequest(boolean incoming) {
        List<FriendRequest> list = new ArrayList<>();
        for (FriendRequest request : friendRequests) {
            if ((incoming ? request.to : request.from).equals(userId)) {
                list.add(0, request);
            }
        }
        return list;
    }

    public int getUnreadFriendRequestStatus() {
        int count = 0;
        for (FriendRequest request : getFriendRequest(true)) {
            count += 1 - request.readStatus;
        }
        return count;
    }

    public void clearUnreadFriendRequestStatus() {
        for (FriendRequest request : getFriendRequest(true)) {
            request.readStatus = 1;
        }
    }

    public void sendFriendRequest(String userId, String reason) {
        FriendRequest request = new FriendRequest();
        request.from = this.userId;
        request.to = userId;
        request.reason = reason;
        friendRequests.add(request);
    }

    /** Accepting a pending request from userId makes the two friends. */
    public void handleFriendRequest(String userId, boolean accept) {
        for (FriendRequest request : getFriendRequest(true)) {
            if (request.from.equals(userId) && request.status == 0) {
                request.status = accept ? 1 : 2;
                if (accept) {
                    friendPairs.add(new String[]{this.userId, userId});
                }
            }
        }
    }

    public String getFriendAlias(String userId) {
        return aliases.get(this.userId + "/" + userId);
    }

    public void setFriendAlias(String userId, String alias) {
        aliases.put(this.userId + "/" + userId, alias);
    }

    /** The alias the signed-in user gave, else the user's own name. */
    public String getUserDisplayName(String userId) {
        String alias = getFriendAlias(userId);
        return alias != null && !alias.isEmpty() ? alias : getUserInfo(userId, false).displayName;
    }

    /** Changes the signed-in user's "displayName", "portrait" or "name" (account name). */
    public void modifyMyInfo(String field, String value) {
        UserInfo me = users.get(userId);
        if ("portrait".equals(field)) {
            me.portrait = value;
        } else if ("name".equals(field)) {
            me.name = value;
        } else {
            me.displayName = value;
        }
    }

    /** The messages the user sent in the signed-in user's conversations, oldest first. */
    public List<Message> getUserMessages(String userId) {
        List<Message> messages = new ArrayList<>();
        for (Row row : rows) {
            if (row.sender.equals(userId) && contentTypes.containsKey(row.payload.type)) {
                messages.add(message(row));
            }
        }
        return messages;
    }

    public List<String> getBlackList(boolean refresh) {
        List<String> list = new ArrayList<>();
        for (String entry : blacklist) {
            if (entry.startsWith(userId + "/")) {
                list.add(entry.substring(userId.length() + 1));
            }
        }
        return list;
    }

    public List<GroupInfo> getMyGroups() {
        List<GroupInfo> list = new ArrayList<>();
        for (GroupInfo group : groups.values()) {
            if (getGroupMember(group.target, userId) != null) {
                list.add(group);
            }
        }
        return list;
    }

    /**
     * refresh is ignored here too.
     */
    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return groups.get(groupId);
    }

    public List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        return groupMembers.get(groupId);
    }

    public GroupMember getGroupMember(String groupId, String memberId) {
        for (GroupMember member : groupMembers.get(groupId)) {
            if (member.memberId.equals(memberId)) {
                return member;
            }
        }
        return null;
    }

    public void addGroupMembers(String groupId, List<String> memberIds) {
        for (String id : memberIds) {
            if (getGroupMember(groupId, id) == null) {
                GroupMember member = new GroupMember();
                member.groupId = groupId;
                member.memberId = id;
                groupMembers.get(groupId).add(member);
            }
        }
    }

    public void modifyGroupInfo(String groupId, ModifyGroupInfoType type, String value) {
        GroupInfo group = groups.get(groupId);
        switch (type) {
            case Modify_Group_Name:
                group.name = value;
                break;
            case Modify_Group_Announcement:
                group.announcement = value;
                break;
            case Modify_Group_JoinType:
                group.joinType = Integer.parseInt(value);
                break;
            case Modify_Group_Searchable:
                group.searchable = Integer.parseInt(value);
                break;
            case Modify_Group_Mute:
                group.mute = Integer.parseInt(value);
                break;
            default:
                group.privateChat = Integer.parseInt(value);
        }
    }

    /** Makes exactly these members (never the owner) the managers, the muted or the allowed ones. */
    public void setGroupMemberType(String groupId, GroupMember.GroupMemberType type, List<String> memberIds) {
        for (GroupMember member : groupMembers.get(groupId)) {
            if (member.type != GroupMember.GroupMemberType.Owner) {
                if (memberIds.contains(member.memberId)) {
                    member.type = type;
                } else if (member.type == type) {
                    member.type = GroupMember.GroupMemberType.Normal;
                }
            }
        }
    }

    /** The channels the user created. */
    public List<String> getMyChannels() {
        List<String> ids = new ArrayList<>();
        for (ChannelInfo channel : channels.values()) {
            if (userId.equals(channel.owner)) {
                ids.add(channel.channelId);
            }
        }
        return ids;
    }

    /** The channels the user follows. */
    public List<String> getListenedChannels() {
        List<String> ids = new ArrayList<>();
        for (String channelId : channels.keySet()) {
            if (isListenedChannel(channelId)) {
                ids.add(channelId);
            }
        }
        return ids;
    }

    public boolean isListenedChannel(String channelId) {
        return listens.contains(userId + "/" + channelId);
    }

    public void listenChannel(String channelId, boolean listen) {
        listens.remove(userId + "/" + channelId);
        if (listen) {
            listens.add(userId + "/" + channelId);
        }
    }

    /**
     * This runs at once and builds the id locally from the channel count. With two channels
     * loaded, the new id is "ch3". The library creates the channel on the server and returns it
     * through a callback.
     */
    public ChannelInfo createChannel(String name, String portrait, String desc) {
        ChannelInfo channel = new ChannelInfo();
        channel.channelId = "ch" + (channels.size() + 1);
        channel.name = name;
        channel.portrait = portrait;
        channel.desc = desc;
        channel.owner = userId;
        channels.put(channel.channelId, channel);
        return channel;
    }

    /** Enters one of the chat rooms. */
    public void joinChatRoom(String chatRoomId) {
        chatRooms.get(chatRoomId).remove(userId);
        chatRooms.get(chatRoomId).add(userId);
    }

    public String getChatRoomName(String chatRoomId) {
        return chatRoomNames.get(chatRoomId);
    }

    private void loadContacts(JSONObject data) throws JSONException {
        JSONArray list = data.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject u = list.getJSONObject(i);
            UserInfo info = new UserInfo();
            info.uid = u.getString("uid");
            info.displayName = u.getString("displayName");
            info.mobile = u.optString("mobile", null);
            users.put(info.uid, info);
        }
        friendPairs.clear();
        for (String pair : strings(data.getJSONArray("friends"))) {
            friendPairs.add(pair.split("/"));
        }
        aliases.clear();
        JSONObject map = data.getJSONObject("aliases");
        for (Iterator<String> keys = map.keys(); keys.hasNext(); ) {
            String key = keys.next();
            aliases.put(key, map.getString(key));
        }
        friendRequests.clear();
        list = data.getJSONArray("friendRequests");
        for (int i = 0; i < list.length(); i++) {
            JSONObject r = list.getJSONObject(i);
            FriendRequest request = new FriendRequest();
            request.from = r.getString("from");
            request.to = r.getString("to");
            request.reason = r.getString("reason");
            request.status = r.getInt("status");
            request.readStatus = r.getInt("read");
            friendRequests.add(request);
        }
        blacklist.clear();
        blacklist.addAll(strings(data.getJSONArray("blacklist")));
        listens.clear();
        listens.addAll(strings(data.getJSONArray("listens")));
        groups.clear();
        groupMembers.clear();
        list = data.getJSONArray("groups");
        for (int i = 0; i < list.length(); i++) {
            JSONObject g = list.getJSONObject(i);
            GroupInfo group = new GroupInfo();
            group.target = g.getString("target");
            group.name = g.getString("name");
            group.owner = g.getString("owner");
            group.announcement = g.optString("announcement", null);
            groups.put(group.target, group);
            groupMembers.put(group.target, new ArrayList<GroupMember>());
            addGroupMembers(group.target, strings(g.getJSONArray("members")));
            getGroupMember(group.target, group.owner).type = GroupMember.GroupMemberType.Owner;
            getGroupMember(group.target, g.getString("manager")).type = GroupMember.GroupMemberType.Manager;
        }
        loadChannels(data.getJSONArray("channels"));
        chatRooms.clear();
        JSONObject rooms = data.getJSONObject("chatRooms");
        for (Iterator<String> ids = rooms.keys(); ids.hasNext(); ) {
            String room = ids.next();
            chatRooms.put(room, new ArrayList<String>());
            chatRoomNames.put(room, rooms.getString(room));
        }
    }

    private void loadChannels(JSONArray list) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            JSONObject c = list.getJSONObject(i);
            ChannelInfo info = new ChannelInfo();
            info.channelId = c.getString("channelId");
            info.name = c.getString("name");
            info.portrait = c.optString("portrait", null);
            info.desc = c.optString("desc", null);
            info.owner = c.optString("owner", null);
            channels.put(info.channelId, info);
        }
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    // conversation list, stick-top and silent, clear and search, PC session, file records

    private final Set<Conversation> topConversations = new HashSet<>();
    private final Set<Conversation> silentConversations = new HashSet<>();
    private final List<PCOnlineInfo> pcOnlineInfos = new ArrayList<>();
    private boolean muteWhenPcOnline;
    private final List<FavoriteItem> favorites = new ArrayList<>();

    /** The user's conversations: stuck-on-top ones first, then by their last message, newest first. */
    public List<ConversationInfo> getConversationList() {
        List<ConversationInfo> infos = new ArrayList<>();
        Set<Conversation> seen = new HashSet<>();
        for (Row row : rows) {
            if (seen.add(row.conversation)) {
                infos.add(getConversationInfo(row.conversation));
            }
        }
        Collections.sort(infos, (a, b) -> a.isTop != b.isTop ? (a.isTop ? -1 : 1) : Long.compare(b.timestamp, a.timestamp));
        return infos;
    }

    public void setConversationTop(Conversation conversation, boolean top) {
        mark(topConversations, conversation, top);
    }

    public void setConversationSilent(Conversation conversation, boolean silent) {
        mark(silentConversations, conversation, silent);
    }

    public void clearMessages(Conversation conversation) {
        rows.removeIf(row -> row.conversation.equals(conversation));
    }

    /** The conversation's messages whose searchable text holds the keyword, oldest first. */
    public List<Message> searchMessage(Conversation conversation, String keyword) {
        List<Message> messages = new ArrayList<>();
        for (Row row : rows) {
            if (row.conversation.equals(conversation) && row.payload.searchableContent != null
                    && row.payload.searchableContent.contains(keyword) && contentTypes.containsKey(row.payload.type)) {
                messages.add(message(row));
            }
        }
        return messages;
    }

    /** File messages, newest first, of a conversation (null: all) sent by a user (null: anyone). */
    public List<Message> getFileRecords(Conversation conversation, String fromUser) {
        List<Message> files = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Row row = rows.get(i);
            if (contentTypes.get(row.payload.type) == FileMessageContent.class && (conversation == null || row.conversation.equals(conversation))
                    && (fromUser == null || row.sender.equals(fromUser))) {
                files.add(message(row));
            }
        }
        return files;
    }

    /** The messages the user saved (favorites), as seeded. */
    public List<FavoriteItem> getFavorites() {
        return new ArrayList<>(favorites);
    }

    public List<PCOnlineInfo> getPCOnlineInfos() {
        return new ArrayList<>(pcOnlineInfos);
    }

    public void kickoffPCClient(String clientId) {
        pcOnlineInfos.removeIf(info -> info.clientId.equals(clientId));
    }

    public boolean isMuteNotificationWhenPcOnline() {
        return muteWhenPcOnline;
    }

    public void muteNotificationWhenPcOnline(boolean mute) {
        muteWhenPcOnline = mute;
    }

    private static void mark(Set<Conversation> set, Conversation conversation, boolean on) {
        if (on) {
            set.add(conversation);
        } else {
            set.remove(conversation);
        }
    }

    private ConversationInfo conversationInfo(Conversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.conversation = conversation;
        info.isTop = topConversations.contains(conversation);
        info.isSilent = silentConversations.contains(conversation);
        for (Row row : rows) {
            if (row.conversation.equals(conversation) && row.time >= info.timestamp && contentTypes.containsKey(row.payload.type)) {
                info.lastMessage = message(row);
                info.timestamp = row.time;
            }
        }
        return info;
    }

    /** The file helper user, the PC clients signed in as the user, the user's favorites and the channels' messages. */
    private void loadSessions(JSONObject data) throws JSONException {
        topConversations.clear();
        silentConversations.clear();
        pcOnlineInfos.clear();
        muteWhenPcOnline = false;
        JSONObject helper = data.getJSONObject("fileHelper");
        UserInfo user = new UserInfo();
        user.uid = helper.getString("uid");
        user.displayName = helper.getString("displayName");
        users.put(user.uid, user);
        JSONArray list = data.getJSONObject("pcOnline").optJSONArray(userId);
        for (int i = 0; list != null && i < list.length(); i++) {
            PCOnlineInfo info = new PCOnlineInfo();
            info.clientId = list.getJSONObject(i).getString("clientId");
            info.platform = list.getJSONObject(i).getString("platform");
            pcOnlineInfos.add(info);
        }
        favorites.clear();
        list = data.getJSONObject("favorites").optJSONArray(userId);
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject f = list.getJSONObject(i);
            FavoriteItem item = new FavoriteItem();
            item.favType = f.getInt("type");
            item.sender = f.getString("sender");
            item.timestamp = f.getLong("time");
            item.title = f.optString("title", null);
            item.content = f.optString("content", null);
            item.url = f.optString("url", null);
            item.thumbUrl = f.optString("thumbUrl", null);
            item.size = f.optLong("size");
            item.duration = f.optInt("duration");
            favorites.add(item);
        }
        list = data.getJSONArray("channelMessages");
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.getJSONObject(i);
            Row row = new Row();
            row.id = ++lastId;
            row.sender = m.getString("from");
            row.direction = row.sender.equals(userId) ? MessageDirection.Send : MessageDirection.Receive;
            row.conversation = new Conversation(Conversation.ConversationType.Channel, m.getString("channel"), 0);
            row.status = m.optBoolean("unread") ? MessageStatus.Unread : MessageStatus.Readed;
            row.time = m.getLong("time");
            row.payload = new MessagePayload();
            row.payload.type = m.getInt("type");
            row.payload.searchableContent = m.optString("searchable", null);
            row.payload.content = m.optString("content", null);
            row.payload.remoteMediaUrl = m.optString("url", null);
            rows.add(row);
        }
    }
}
