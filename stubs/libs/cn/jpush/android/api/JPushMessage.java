/**
 * Stand-in for JPush's JPushMessage (not served by the package registries here): the result of a
 * tag, alias or mobile-number operation, read from broadcast extras "sequence", "code" (int),
 * "alias", "tags" (string list), "check_tag", "tag_check_state" (boolean) and "mobile_number".
 */
package cn.jpush.android.api;

import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private final String alias;
    private final Set<String> tags;
    private final String checkTag;
    private final boolean tagCheckStateResult;
    private final String mobileNumber;

    public JPushMessage(Bundle extras) {
        sequence = extras.getInt("sequence");
        errorCode = extras.getInt("code");
        alias = extras.getString("alias");
        List<String> tagList = extras.getStringArrayList("tags");
        tags = tagList == null ? null : new LinkedHashSet<>(tagList);
        checkTag = extras.getString("check_tag");
        tagCheckStateResult = extras.getBoolean("tag_check_state");
        mobileNumber = extras.getString("mobile_number");
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
