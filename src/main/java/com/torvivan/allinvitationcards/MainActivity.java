package com.torvivan.allinvitationcards;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;

/**
 * Start screen. The frames of imgarr0 show in a grid; the user picks the kind, wedding (index 0)
 * or other event (index 1), and taps a frame, or skips the frame ("skip" 1) through the menu.
 * Weddings go straight to their texts in DataList, other events first to DataCategory.
 */
public class MainActivity extends AppCompatActivity {

    // The billing client. DataCategory and DataList load their banners unless the no-ads item is
    // purchased.
    public static BillingProcessor bp;
    RadioGroup kind;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bp = new BillingProcessor(this, null, null);

        TypedArray frames = getResources().obtainTypedArray(R.array.imgarr0);
        int[] imageIds = new int[frames.length()];
        for (int i = 0; i < imageIds.length; i++) {
            imageIds[i] = frames.getResourceId(i, 0);
        }
        frames.recycle();

        kind = findViewById(R.id.kind);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(new CustomGrid(this, imageIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openList(position, 0);
            }
        });
    }

    void openList(int position, int skip) {
        int index = kind.getCheckedRadioButtonId() == R.id.wedding ? 0 : 1;
        Intent intent = new Intent(getApplicationContext(), index == 0 ? DataList.class : DataCategory.class);
        intent.putExtra("id", position);
        intent.putExtra("index", index);
        intent.putExtra("skip", skip);
        startActivity(intent);
    }

    MenuItem.OnMenuItemClickListener SkipClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            openList(0, 1);
            return true;
        }
    };

    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("")
                .setTitle("पुढे जा")
                .setOnMenuItemClickListener(SkipClickListener)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        bp.release();
        super.onDestroy();
    }
}
