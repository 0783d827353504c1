/*
 * Wraps a list of uploaded result photos. Each entry is built with its file name, URL, size and
 * type and has no setters, so it cannot change afterwards.
 */
package com.melmevan.artexam.organ.bean.main.exam;

import java.util.List;

public class PostExamResultBean {
    /**
     * Null until setResultPhotos is called.
     */
    private List<ResultPhotosBean> resultPhotos;

    public List<ResultPhotosBean> getResultPhotos() {
        return resultPhotos;
    }

    public void setResultPhotos(List<ResultPhotosBean> resultPhotos) {
        this.resultPhotos = resultPhotos;
    }

    public static class ResultPhotosBean {
        private String fileName;
        private String url;
        private long size;
        private String type;

        /**
         * Size is a long, so byte counts beyond the int range fit.
         */
        public ResultPhotosBean(String fileName, String url, long size, String type) {
            this.fileName = fileName;
            this.url = url;
            this.size = size;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }

        public long getSize() {
            return size;
        }

        public String getType() {
            return type;
        }
    }
}
