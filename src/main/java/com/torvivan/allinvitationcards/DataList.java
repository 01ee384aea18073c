/*
 * Shows the list of message texts for a chosen event and hands the tapped text to a detail screen.
 * The "index" extra selects the mode: 0 shows the wedding array and targets DetailActivity1, while
 * 1 shows the category array chosen by "catpos" and targets DetailActivity. The extras read in
 * onCreate are kept in fields that the row click listener and the toolbar skip action forward, so
 * onCreate must run before either of them fires.
 */
package com.torvivan.allinvitationcards;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DataList extends AppCompatActivity {

    ListView listView ;
    Bundle extras;
    int pos,position1,skpos,catpos;
    String ivalue;
    private AdView mAdView;
    /**
     * Holds the eight category text arrays in the fixed order they are added in onCreate.
     * "catpos", which DataCategory sets from the tapped row's position, is used as the index into
     * this list, so the add order decides which array each category row shows.
     */
    ArrayList<String[]> newarray = new ArrayList<String[]>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wedding_list);
        setTitle("कृपया मजकूर निवडा");

        // Extras must be present, or getExtras returns null and the reads below throw. Absent keys
        // read as 0, so an intent without "index" lands in wedding mode.
        extras = getIntent().getExtras();
        // get the value from here

        pos = extras.getInt("id");
        position1 = extras.getInt("index");
        skpos = extras.getInt("skip");

        // catpos is read only in mode 1; in mode 0 it stays 0 and is not used. The title lookup is
        // wrapped, so an out-of-range catpos leaves the default title instead of failing here.
        try {
            if (position1 == 1) {
                catpos = extras.getInt("catpos");
                String[] categorylist = getResources().getStringArray(R.array.category_name);
                setTitle(categorylist[catpos]);
            }
        }catch (Exception e)
        {

        }


        // With this add order, catpos 0 shows sakharpuda and catpos 7 shows namkaran; for example,
        // catpos 3 picks jagran.
        String[] sakharpudalist = getResources().getStringArray(R.array.sakharpuda);
        newarray.add(sakharpudalist);

        String[] satyanarayanlist = getResources().getStringArray(R.array.satyanarayan);
        newarray.add(satyanarayanlist);

        String[] vastushantilist = getResources().getStringArray(R.array.vastushanti);
        newarray.add(vastushantilist);

        String[] jagranlist = getResources().getStringArray(R.array.jagran);
        newarray.add(jagranlist);

        String[] partylist = getResources().getStringArray(R.array.party);
        newarray.add(partylist);

        String[] vadhdivaslist = getResources().getStringArray(R.array.vadhdivas);
        newarray.add(vadhdivaslist);

        String[] javalvidhilist = getResources().getStringArray(R.array.javalvidhi);
        newarray.add(javalvidhilist);

        String[] namkaranlist = getResources().getStringArray(R.array.namkaran);
        newarray.add(namkaranlist);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        try{
            if(! MainActivity.bp.isPurchased("noads.marathiinvitationcard"))
            {
                mAdView.loadAd(adRequest);
            }
        }catch (Exception e)
        {

        }

        listView = findViewById(R.id.list_View);

        // With an index other than 0 or 1, no adapter is set and the list stays empty.
        if(position1 == 0)
        {
            String[] weddinglist = getResources().getStringArray(R.array.wedding);
            ArrayAdapter<String> adapt = new ArrayAdapter<>(this, R.layout.list_adapter, R.id.textview, weddinglist);
            listView.setAdapter(adapt);
        }
        else if(position1 == 1)
        {
            // catpos must lie in 0..7, since a larger value throws here; this lookup sits outside
            // the try that guards the title.
            String[] data = newarray.get(catpos);
            ArrayAdapter<String> adapt = new ArrayAdapter<>(this, R.layout.list_adapter, R.id.textview, data);
            listView.setAdapter(adapt);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row text is read back from the tapped view's textview and sent as "data",
                // together with the row position as "datapos", so the detail screen receives both
                // the text and its index.
                String valueleft = ((TextView) view.findViewById(R.id.textview)).getText().toString();

                if (position1 == 0) {
                    Intent intent = new Intent(getApplicationContext(), DetailActivity1.class);
                    intent.putExtra("datapos", position);
                    intent.putExtra("id", pos);
                    intent.putExtra("index", position1);
                    intent.putExtra("itemval", ivalue);
                    intent.putExtra("data", valueleft);
                    intent.putExtra("skip", skpos);
                    startActivity(intent);
                }
                else if (position1 == 1)
                {

                    Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                    intent.putExtra("datapos", position);
                    intent.putExtra("id", pos);
                    intent.putExtra("index", position1);
                    intent.putExtra("itemval", ivalue);
                    intent.putExtra("data", valueleft);
                    intent.putExtra("skip", skpos);
                    startActivity(intent);
                }
            }
        });



    }

    /**
     * Mirrors the category screen's skip action. Mode 0 opens DetailActivity1 and mode 1 opens
     * DetailActivity, each given "position" from the "id" extra, the incoming "skip", and "skip1"
     * of 2. Other modes start nothing.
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
