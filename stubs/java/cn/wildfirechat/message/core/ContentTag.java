/*
 * Stand-in for the IM client library's ContentTag (the library is not served by any registry):
 * the content type number and persist flag a message content is stored and sent under.
 */
package cn.wildfirechat.message.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ContentTag {
    int type();

    PersistFlag flag();
}
