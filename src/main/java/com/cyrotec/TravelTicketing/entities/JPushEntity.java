/*
 * Models a push message: the outer JPushEntity carries the notification texts, an int type and a
 * nested JPushBean payload, while the integer constants give the type codes the type field is
 * compared against. Only the nested JPushBean is Parcelable, writing and reading its three fields
 * in a fixed order, so the payload can travel between Android components without the outer object.
 * Every field here is plain state with no validation.
 */
package com.cyrotec.TravelTicketing.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushEntity {

    // 异地登录，400
    public static final int Offline = 400;
    // 绑定极光ID 401
    public static final int BIND_REGIST_ID = 401;

    // 资源线下订单，101
    public static final int ZYXOrder = 101;
    // 团队订单，102
    public static final int GroupOrder = 102;
    // 设置中的反馈，200
    public static final int FeedBack = 200;
    // 新闻、活动，300
    public static final int NewsActivity = 300;
    // 无任何区分，0
    public static final int None = 0;

    private String content;
    private JPushBean data;
    private String notificationAlert;
    private String notificationTitle;
    private String title;
    /**
     * An unset type reads 0, the same value as the None constant, so a message with no type
     * matches None.
     */
    private int type;

    public String getContent() {
        return content;
    }

    public JPushBean getData() {
        return data;
    }

    public String getNotificationAlert() {
        return notificationAlert;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(JPushBean data) {
        this.data = data;
    }

    public void setNotificationAlert(String notificationAlert) {
        this.notificationAlert = notificationAlert;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only this nested payload implements Parcelable, so it can be put into an Intent or Bundle on
     * its own; the outer JPushEntity cannot be parcelled.
     */
    public static class JPushBean implements Parcelable {

        private int MsgId;
        private String Signature;
        private String RelationEntityId;

        public int getMsgId() {
            return MsgId;
        }

        public String getRelationEntityId() {
            return RelationEntityId;
        }

        public String getSignature() {
            return Signature;
        }

        public void setMsgId(int MsgId) {
            this.MsgId = MsgId;
        }

        public void setRelationEntityId(String RelationEntityId) {
            this.RelationEntityId = RelationEntityId;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        @Override
        public int describeContents() {
            // 0 tells Android the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out in the order MsgId, Signature, RelationEntityId, and the Parcel
            // constructor reads them back in that same order; a new field must sit at the same
            // position in both, or every later value is read into the wrong field.
            dest.writeInt(this.MsgId);
            dest.writeString(this.Signature);
            dest.writeString(this.RelationEntityId);
        }

        /**
         * Empty constructor for code that builds the bean and fills it through its setters.
         */
        public JPushBean() {
        }

        protected JPushBean(Parcel in) {
            this.MsgId = in.readInt();
            this.Signature = in.readString();
            this.RelationEntityId = in.readString();
        }

        /**
         * Android finds this static CREATOR by name to rebuild a JPushBean; createFromParcel hands
         * the Parcel to the protected constructor, and newArray only allocates an array whose
         * slots are all null.
         */
        public static final Parcelable.Creator<JPushBean> CREATOR = new Parcelable.Creator<JPushBean>() {
            @Override
            public JPushBean createFromParcel(Parcel source) {
                return new JPushBean(source);
            }

            @Override
            public JPushBean[] newArray(int size) {
                return new JPushBean[size];
            }
        };
    }
}
