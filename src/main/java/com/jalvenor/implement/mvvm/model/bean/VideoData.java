/*
 * Pairs two int ids with video and pic strings. The ints read as 0 when unset, while getPic and
 * getVideo return an empty string in place of null.
 */
package com.jalvenor.implement.mvvm.model.bean;

public class VideoData {
    public int id;
    public int data_id;
    public String video;
    public String pic;

    public int getData_id() {
        return data_id;
    }

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
