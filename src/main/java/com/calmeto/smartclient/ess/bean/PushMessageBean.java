package com.calmeto.smartclient.ess.bean;

/**
 * A push message: its body and, in extra, its type and the JSON of its ExtraInfoBean.
 */
public class PushMessageBean {
    private BodyBean body;
    private ExtraBean extra;

    public BodyBean getBody() {
        return body;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public static class BodyBean {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }

    public static class ExtraBean {
        private String type;
        private String extraInfo;

        public String getType() {
            return type;
        }

        public String getExtraInfo() {
            return extraInfo;
        }
    }
}
