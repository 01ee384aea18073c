/*
 * Supplies a grid with one image cell per drawable resource id in the array given at construction.
 * The item count is the array length, so every position the grid asks for is a valid index into
 * that array.
 */
package com.torvivan.allinvitationcards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class CustomGrid extends BaseAdapter {
    private Context mContext;
    private final int[] Imageid;


    public CustomGrid(Context c, int Imageid[] ) {
        mContext = c;
        this.Imageid = Imageid;

    }

    @Override
    public int getCount() {
        return Imageid.length;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the recycled cell when the grid passes one and inflates single_grid only when it
        // does not. Either way, only the thumbnail image is reset for the new position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_grid, null);
        }

        final ImageView imageView = convertView.findViewById(R.id.thumbnail);
        imageView.setImageResource(Imageid[position]);

        return convertView;
    }


}
