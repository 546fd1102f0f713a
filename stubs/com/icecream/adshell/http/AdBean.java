// Stand-in for the ad shell's config model (the ad service cannot be had): an ad source and its
// operation (in-house) ads, as the ad config stand-in holds them.
package com.icecream.adshell.http;

import java.util.List;

public class AdBean {

    public static class AdSource {
        private List<OperationData> operationData;
        private int width;
        private int height;

        public List<OperationData> getOperationData() {
            return operationData;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class OperationData {
        private String url;
        private String imgUrl;
        private String interactId;

        public String getUrl() {
            return url;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getInteractId() {
            return interactId;
        }
    }
}
