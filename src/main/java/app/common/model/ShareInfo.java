/*
 * Nothing here sets the wrapped DataBean or its three strings: they have getters only and stay
 * null unless a deserializer fills them.
 */
package app.common.model;

/**
 * The share card the server hands out.
 */
public class ShareInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String codeUrl;
        private String content;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
