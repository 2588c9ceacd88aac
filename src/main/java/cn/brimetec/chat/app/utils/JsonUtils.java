package cn.brimetec.chat.app.utils;

public class JsonUtils extends cn.brimetec.chat.kit.net.JsonUtils {
}
