/*
 * Holds one news entry, with an id, two image strings, a headline and a release date, which unlike
 * the other model classes can be changed after construction through setters.
 */
package tech.vallalor.cricket.model;

public class NewsItem {

    /**
     * All values are kept as strings with no format checks, so newsReleaseDate stays in whatever
     * form it was received.
     */
    String id, img, img_large, headline, newsReleaseDate;

    /**
     * The imgF argument is what fills img_large.
     */
    public NewsItem(String id, String imgF, String headline, String newsReleaseDate) {
        this.id = id;
        this.img = img;
        this.img_large = imgF;
        this.headline = headline;
        this.newsReleaseDate = newsReleaseDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_large() {
        return img_large;
    }

    public void setImg_large(String img_large) {
        this.img_large = img_large;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getNewsReleaseDate() {
        return newsReleaseDate;
    }

    public void setNewsReleaseDate(String newsReleaseDate) {
        this.newsReleaseDate = newsReleaseDate;
    }
}
