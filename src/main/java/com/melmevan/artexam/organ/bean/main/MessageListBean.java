/*
 * Holds one page of messages from the server reply: a list of DataBean rows, each a plain set of
 * fields with getters and setters and no logic. MessageListAdapter reads title, content,
 * createTime and status from each row to fill one list item.
 */
package com.melmevan.artexam.organ.bean.main;

import java.util.List;

/** One page of messages. */
public class MessageListBean {
    /**
     * Null until setData runs, so callers iterating it need a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is kept as a string, not a number.
         */
        private String id;
        private String title;
        private String content;
        /**
         * The time is shown as received; nothing here parses or formats it.
         */
        private String createTime;
        /**
         * The adapter treats 0 as unread and shows the dot, and any other value hides it. Being an
         * int, an unset status defaults to 0 and so reads as unread.
         */
        private int status;
        private int typeId;
        private String remarks;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
