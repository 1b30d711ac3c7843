package com.example.administrator.dmtest.bean;

/**
 * Comment request: videoId is the commented item, videoCommentId the parent comment of a reply,
 * toUserId the replied user; type uses the like/comment codes (1 video by default).
 */
public class AddCommentInput {
    private String videoId;
    private String content;
    private String toUserId;
    private String videoCommentId;
    private int type = 1;

    public AddCommentInput(String videoId) {
        this.videoId = videoId;
    }

    public AddCommentInput(String videoId, String content, int type) {
        this.videoId = videoId;
        this.content = content;
        this.type = type;
    }

    public AddCommentInput(String videoId, String toUserId, String videoCommentId) {
        this.videoId = videoId;
        this.toUserId = toUserId;
        this.videoCommentId = videoCommentId;
    }

    public AddCommentInput(String videoId, String toUserId, String videoCommentId, int type) {
        this(videoId, toUserId, videoCommentId);
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AddCommentInput{videoId=" + videoId + ", content=" + content + ", toUserId=" + toUserId
                + ", videoCommentId=" + videoCommentId + ", type=" + type + "}";
    }
}
