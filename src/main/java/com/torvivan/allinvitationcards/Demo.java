/*
 * Collects the files of the two save folders into one list in onCreate, then shows them in a
 * two-column GridView built in code with no layout resource. The adapter reads that list for its
 * count, its items and its thumbnails, and the click listener reads it again to send the tapped
 * file's absolute path to CardMaking. The list is filled before the adapter is set, and this class
 * adds nothing to it later, so grid positions index straight into it.
 */
package com.torvivan.allinvitationcards;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The saved cards: the files of both folders that the editors save to (InvitationCard at the
 * storage root, and Pictures/InvitationCard), as images. A tap opens the card in CardMaking as its
 * background ("activity" 2 with its "path").
 */
public class Demo extends AppCompatActivity {
    /**
     * Files of the root folder come first, then those of Pictures; within each folder the order is
     * whatever listFiles returns, which the platform does not sort.
     */
    final ArrayList<File> cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("जतन केलेल्या पत्रिका");
        File[] folders = {
                new File(Environment.getExternalStorageDirectory(), "InvitationCard"),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "InvitationCard")};
        for (File folder : folders) {
            // listFiles returns null when the folder does not exist or is not a directory, so
            // before any save the grid is simply empty.
            File[] files = folder.listFiles();
            if (files != null) {
                cards.addAll(Arrays.asList(files));
            }
        }

        GridView gridView = new GridView(this);
        gridView.setNumColumns(2);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cards.size();
            }

            @Override
            public Object getItem(int position) {
                return cards.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused; the cast holds because this adapter only ever creates
                // ImageViews.
                ImageView imageView = convertView == null ? new ImageView(Demo.this) : (ImageView) convertView;
                // 200 dp in pixels: at density 2.0 each cell is 400 px tall and spans its column's
                // full width.
                int height = (int) (200 * getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 keeps one pixel in four on each side, so a 1080×1920 card
                // decodes to 270×480, a sixteenth of the memory. decodeFile gives null for a file
                // that is not an image, which leaves that cell blank.
                options.inSampleSize = 4;
                imageView.setImageBitmap(BitmapFactory.decodeFile(cards.get(position).getPath(), options));
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), CardMaking.class);
                intent.putExtra("activity", 2);
                intent.putExtra("path", cards.get(position).getAbsolutePath());
                startActivity(intent);
            }
        });
        setContentView(gridView);
    }
}
