/*
 * Wraps a TypedArray of drawables for a Gallery: the count is the array length, both item and id
 * are the position itself, and each view is a 64 dp square ImageView showing that entry's
 * drawable. getView reads the array on every call, so the caller must keep the array unrecycled
 * while the strip is showing.
 */
package com.torvivan.allinvitationcards;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Adapter of the editors' sticker and background strips: one image per item of the array, so
 * position n shows item n.
 */
public class GallaryImageAdapter extends BaseAdapter {
    private final Context mContext;
    private final TypedArray images;

    public GallaryImageAdapter(Context context, TypedArray images) {
        mContext = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused; the cast holds because this adapter creates only ImageViews.
        ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        // 64 dp in pixels: at density 3.0 each cell is 192 px square, and FIT_CENTER keeps the
        // drawable's proportions inside it.
        int size = (int) (64 * mContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(images.getDrawable(position));
        return imageView;
    }
}
