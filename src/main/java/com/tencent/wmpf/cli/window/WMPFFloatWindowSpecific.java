/*
 * Describes a floating window's size, position, corner radius and behaviour so the description can
 * cross processes as a Parcelable. Width and height are kept separately for portrait and
 * landscape, and initOrientation picks the starting orientation using the PORTRAIT and LANDSCAPE
 * constants. The dragged position starts equal to x and y and then moves on its own through its
 * setters, while x and y have no setters. writeToParcel and the private Parcel constructor must
 * keep the same field order, because the parcel carries no field names.
 */
package com.tencent.wmpf.cli.window;

import android.os.Parcel;
import android.os.Parcelable;

public class WMPFFloatWindowSpecific implements Parcelable {
    /**
     * Values for initOrientation; a new instance starts at 0, PORTRAIT, unless setInitOrientation
     * changes it.
     */
    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;

    public static final Parcelable.Creator<WMPFFloatWindowSpecific> CREATOR = new Parcelable.Creator<WMPFFloatWindowSpecific>() {
        @Override
        public WMPFFloatWindowSpecific createFromParcel(final Parcel in) {
            return new WMPFFloatWindowSpecific(in);
        }

        @Override
        public WMPFFloatWindowSpecific[] newArray(final int size) {
            return new WMPFFloatWindowSpecific[size];
        }
    };
    private int landscapeWidth;
    private int landscapeHeight;
    private int portraitWidth;
    private int portraitHeight;
    private float cornerRadius;
    private int initOrientation;
    private int x;
    private int y;
    /**
     * Defaults to true; no public constructor argument sets it, so only setFixed or the parcel
     * changes it.
     */
    private boolean isFixed = true;
    /**
     * Current dragged position, kept apart from the initial x and y.
     */
    private int draggedX;
    private int draggedY;
    private boolean requestFocus;

    /**
     * Portrait size comes first here, unlike the landscape-first parcel order; initOrientation
     * keeps its default and isFixed stays true.
     */
    public WMPFFloatWindowSpecific(int portraitWidth, int portraitHeight,
                            final int landscapeWidth, final int landscapeHeight,
                            final float cornerRadius, int x, int y, boolean requestFocus) {
        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;
        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;
        this.cornerRadius = cornerRadius;
        this.x = x;
        this.y = y;
        this.draggedX = x;
        this.draggedY = y;
        this.requestFocus = requestFocus;
    }

    public int getLandscapeWidth() {
        return landscapeWidth;
    }

    public int getLandscapeHeight() {
        return landscapeHeight;
    }

    public int getPortraitWidth() {
        return portraitWidth;
    }

    public int getPortraitHeight() {
        return portraitHeight;
    }

    public void setLandscapeWidth(final int landscapeWidth) {
        this.landscapeWidth = landscapeWidth;
    }

    public void setLandscapeHeight(final int landscapeHeight) {
        this.landscapeHeight = landscapeHeight;
    }

    public void setPortraitWidth(final int portraitWidth) {
        this.portraitWidth = portraitWidth;
    }

    public void setPortraitHeight(final int portraitHeight) {
        this.portraitHeight = portraitHeight;
    }

    public int getInitOrientation() {
        return initOrientation;
    }

    public void setInitOrientation(int initOrientation) {
        this.initOrientation = initOrientation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(final float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public boolean isRequestFocus() {
        return requestFocus;
    }

    public void setRequestFocus(final boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Order: landscape height, landscape width, portrait height, portrait width, orientation,
        // radius, x, y, focus, dragged x, dragged y, fixed. Height goes before width, and the
        // reader mirrors this order exactly.
        dest.writeInt(this.landscapeHeight);
        dest.writeInt(this.landscapeWidth);
        dest.writeInt(this.portraitHeight);
        dest.writeInt(this.portraitWidth);
        dest.writeInt(this.initOrientation);
        dest.writeFloat(this.cornerRadius);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        // The focus flag is written as a one-element boolean array, so the reader must read it
        // into an array of length one.
        dest.writeBooleanArray(new boolean[]{this.requestFocus});
        dest.writeInt(this.draggedX);
        dest.writeInt(this.draggedY);
        // Written as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(this.isFixed? 1: 0);
    }

    private WMPFFloatWindowSpecific(final Parcel in) {
        this.landscapeHeight = in.readInt();
        this.landscapeWidth = in.readInt();
        this.portraitHeight = in.readInt();
        this.portraitWidth = in.readInt();
        this.initOrientation = in.readInt();
        this.cornerRadius = in.readFloat();
        this.x = in.readInt();
        this.y = in.readInt();
        boolean[] requestFocusTemp = new boolean[1];
        // readBooleanArray fills the given array and needs its length to match the length written,
        // here 1.
        in.readBooleanArray(requestFocusTemp);
        this.requestFocus = requestFocusTemp[0];
        this.draggedX = in.readInt();
        this.draggedY = in.readInt();
        this.isFixed = in.readInt() != 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WMPFFloatWindowSpecific that = (WMPFFloatWindowSpecific) o;

        // Equality covers both sizes, the corner radius, x, y and the focus flag. initOrientation,
        // the dragged position and isFixed don't take part, so two windows that differ only there
        // compare equal.
        if (landscapeWidth != that.landscapeWidth) return false;
        if (landscapeHeight != that.landscapeHeight) return false;
        if (portraitWidth != that.portraitWidth) return false;
        if (portraitHeight != that.portraitHeight) return false;
        // Float.compare treats 0.0f and -0.0f as different and treats NaN as equal to itself,
        // unlike ==.
        if (Float.compare(that.cornerRadius, cornerRadius) != 0) return false;
        if (x != that.x) return false;
        if (y != that.y) return false;
        return requestFocus == that.requestFocus;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, multiplying by 31 at each step, so equal objects get
        // equal hashes.
        int result = landscapeWidth;
        result = 31 * result + landscapeHeight;
        result = 31 * result + portraitWidth;
        result = 31 * result + portraitHeight;
        // Both 0.0f and -0.0f compare equal to +0.0f here and hash to 0; any other radius hashes
        // by its bit pattern.
        result = 31 * result + (cornerRadius != +0.0f ? Float.floatToIntBits(cornerRadius) : 0);
        result = 31 * result + x;
        result = 31 * result + y;
        result = 31 * result + (requestFocus ? 1 : 0);
        return result;
    }

    public int getDraggedX() {
        return draggedX;
    }

    public void setDraggedX(final int draggedX) {
        this.draggedX = draggedX;
    }

    public int getDraggedY() {
        return draggedY;
    }

    public void setDraggedY(final int draggedY) {
        this.draggedY = draggedY;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public void setFixed(final boolean fixed) {
        isFixed = fixed;
    }

    @Override
    public String toString() {
        return "WMPFFloatWindowSpecific{" +
                "landscapeWidth=" + landscapeWidth +
                ", landscapeHeight=" + landscapeHeight +
                ", portraitWidth=" + portraitWidth +
                ", portraitHeight=" + portraitHeight +
                ", cornerRadius=" + cornerRadius +
                ", initOrientation=" + initOrientation +
                ", x=" + x +
                ", y=" + y +
                ", isFixed=" + isFixed +
                ", draggedX=" + draggedX +
                ", draggedY=" + draggedY +
                ", requestFocus=" + requestFocus +
                '}';
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
