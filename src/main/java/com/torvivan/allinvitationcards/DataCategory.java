/*
 * Reads three int extras in onCreate and keeps them in fields so that the row click listener and
 * the toolbar skip action can forward them later. Which detail activity the skip action opens
 * depends on the "index" value. Ads load only when the no-ads product is not reported as
 * purchased.
 */
package com.torvivan.allinvitationcards;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the event categories. Tapping one opens DataList with the row position as "catpos" and
 * passes "id", "index" and "skip" through unchanged.
 */
public class DataCategory extends AppCompatActivity {

    ListView listView ;
    Bundle extras;
    int pos,position1,skpos;
    String ivalue;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_list);
        setTitle("कृपया मजकूर निवडा");

        // The starting intent must carry extras, or getExtras returns null and these reads fail. A
        // key that is absent reads as 0, the Bundle.getInt default.
        extras = getIntent().getExtras();
        pos = extras.getInt("id");
        position1 = extras.getInt("index");
        skpos = extras.getInt("skip");


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads only when MainActivity.bp reports the product as not purchased. Any
        // exception from that check is swallowed, and the banner is left without an ad.
        try{
            if(! MainActivity.bp.isPurchased("noads.marathiinvitationcard"))
            {
                mAdView.loadAd(adRequest);
            }
        }catch (Exception e)
        {

        }


        listView = findViewById(R.id.list_View);

        final String[] categorylist = getResources().getStringArray(R.array.category_name);
        ArrayAdapter<String> adapt = new ArrayAdapter<>(this, R.layout.list_adapter, R.id.textview, categorylist);
        listView.setAdapter(adapt);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), DataList.class);
                intent.putExtra("catpos",position);
                intent.putExtra("id", pos);
                intent.putExtra("index", position1);
                intent.putExtra("skip", skpos);
                startActivity(intent);
            }
        });


    }

    /**
     * An index of 0 opens DetailActivity1 and an index of 1 opens DetailActivity. Both get
     * "position" taken from the "id" extra, the incoming "skip", and "skip1" fixed at 2. Any other
     * index starts nothing, yet the click is still reported as handled.
     */
    MenuItem.OnMenuItemClickListener SkipClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            if(position1 == 0)
            {
                Intent intent = new Intent(getApplication(), DetailActivity1.class);
                intent.putExtra("position",pos);
                intent.putExtra("skip",skpos);
                intent.putExtra("skip1",2);
                startActivity(intent);

            }
            else if(position1 == 1)
            {
                Intent intent = new Intent(getApplication(), DetailActivity.class);
                intent.putExtra("position",pos);
                intent.putExtra("skip",skpos);
                intent.putExtra("skip1",2);
                startActivity(intent);

            }
            return true;
        }
    };

    public boolean onCreateOptionsMenu(Menu menu) {
        // The empty label given to add is replaced at once by setTitle, so the toolbar item shows
        // the setTitle text.
        menu.add("")
                .setTitle("पुढे जा")
                .setOnMenuItemClickListener(SkipClickListener)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }



}
