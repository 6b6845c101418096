/*
 * Sends alias and tag requests to JPush. Callers fill a TagAliasBean and pass it with a sequence
 * number to the shared instance.
 */
package com.nornelix.lawfirms.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名、标签的设置与清除。
 */
public class TagAliasOperatorHelper {
    /** 设置（登录、注册、找回密码后） */
    private static final int ACTION_SET = 2;
    /** 清除（退出登录） */
    private static final int ACTION_CLEAN = 4;
    /** 下一个请求的序号，每次请求后加一 */
    public static int sequence = 1;
    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    /**
     * 设置时 isAliasAction 为 true 设别名，否则设标签；清除时两者都清。
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        TagAliasOperatorHelper.sequence++;
        // An action other than 2 or 4 matches no case. It sends nothing and only advances the
        // static counter above.
        switch (bean.action) {
            case ACTION_SET:
                if (bean.isAliasAction) {
                    // JPush receives the sequence passed in as the parameter, not the static
                    // field, and reports the outcome tagged with that number.
                    JPushInterface.setAlias(context, sequence, bean.alias);
                } else {
                    JPushInterface.setTags(context, sequence, bean.tags);
                }
                break;
            case ACTION_CLEAN:
                // 退出登录：别名和标签都清除，之后不再收到该用户的推送
                JPushInterface.deleteAlias(context, sequence);
                JPushInterface.cleanTags(context, sequence);
                break;
        }
    }

    /**
     * Plain holder. On a clean request only `action` is read, while alias or tags matter only on a
     * set request, depending on isAliasAction.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
