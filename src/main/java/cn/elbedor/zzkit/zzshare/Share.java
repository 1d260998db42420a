package cn.elbedor.zzkit.zzshare;

/**
 * What ZZShare.openShare shares: title, text, link and an image (a drawable resource, or a path
 * or URL when drawable is 0).
 */
public class Share {

    private String title;

    private String content;

    private String url;

    private int drawable;

    private String imagePath;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The image as a drawable resource id; 0 means none (imagePath is used instead). */
    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
