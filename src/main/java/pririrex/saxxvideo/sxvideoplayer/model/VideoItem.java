/*
 * A mutable Parcelable bean for one video or track, filled through setters. writeToParcel and the
 * private Parcel constructor must keep the same field order, because a Parcel carries no field
 * names; reading in a different order would shift values into the wrong fields. Several fields
 * have setters but no getters, so they travel through parcels without being exposed. getSize asks
 * the file system on every call.
 */
package pririrex.saxxvideo.sxvideoplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One video or playlist track, handed between screens as EXTRA_TRACK / EXTRA_VIDEOS.
 */
public class VideoItem implements Parcelable {
    /**
     * Parcel and Intent extras use this to rebuild items; newArray serves typed array extras.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    private String id;
    private String title;
    private String path;
    private String type;
    private String bucketId;
    private String bucketName;
    private String duration;
    private String dateAdded;
    private String resolution;
    private boolean live;
    private String artwork;
    private String source;

    public VideoItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a null string that was written comes back
     * as null.
     */
    private VideoItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        path = in.readString();
        type = in.readString();
        bucketId = in.readString();
        bucketName = in.readString();
        duration = in.readString();
        dateAdded = in.readString();
        resolution = in.readString();
        // Any nonzero int reads as true, matching the 1 or 0 written below.
        live = in.readInt() != 0;
        artwork = in.readString();
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeString(duration);
        dest.writeString(dateAdded);
        dest.writeString(resolution);
        dest.writeInt(live ? 1 : 0);
        dest.writeString(artwork);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no flags are set.
        return 0;
    }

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setArtwork(String artwork) {
        this.artwork = artwork;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The length of the file at the path.
     */
    public long getSize() {
        // Reads the length now rather than a stored size. It gives 0 when the file is missing, and
        // File throws NullPointerException if path is null.
        return new File(path).length();
    }
}
