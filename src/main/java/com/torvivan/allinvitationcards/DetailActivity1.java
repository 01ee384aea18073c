package com.torvivan.allinvitationcards;

import android.os.Bundle;
import android.view.View;

/**
 * DetailActivity for weddings: the form also takes the two names, and its button opens
 * CardMaking1.
 */
public class DetailActivity1 extends DetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        editor = CardMaking1.class;
        super.onCreate(savedInstanceState);
        findViewById(R.id.names).setVisibility(View.VISIBLE);
    }
}
