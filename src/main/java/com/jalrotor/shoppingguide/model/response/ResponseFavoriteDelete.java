/*
 * Wraps the favorite/delete answer: a status code plus a data object whose deleted field holds the
 * count the server reports.
 */
package com.jalrotor.shoppingguide.model.response;

/** Answer of favorite/delete: how many favorites were deleted. */
public class ResponseFavoriteDelete {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int deleted;

        public int getDeleted() {
            return deleted;
        }
    }
}
