/*
 * Reads the frame, the skip flags and an optional starting text from the launching intent, binds
 * the eight text fields, and forwards all of it to the class held in editor. It does so when the
 * button is pressed or, with skip1 equal to 2, at once in onCreate before finishing. A subclass
 * can change editor before calling super.onCreate, because openEditor reads the field only when it
 * builds the intent.
 */
package com.torvivan.allinvitationcards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The card's details for other events; its button opens CardMaking. A text tap sends the frame as
 * "id" and the text as "data"; a skip menu sends the frame as "position" with "skip1" 2 (no text),
 * and then the editor opens at once.
 */
public class DetailActivity extends AppCompatActivity {

    /**
     * This defaults to the other-event editor; DetailActivity1 replaces it before super.onCreate
     * runs.
     */
    Class<?> editor = CardMaking.class;
    EditText titleEdit, msgEdit, fromEdit, venueEdit, dateEdit, timeEdit, name1Edit, name2Edit;
    int position, skip, skip1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Bundle extras = getIntent().getExtras();
        // A skip-menu launch carries "position" and a text tap carries only "id", so the fallback
        // reads the frame from whichever is present. With neither key, frame 0 is used.
        position = extras.getInt("position", extras.getInt("id"));
        skip = extras.getInt("skip");
        skip1 = extras.getInt("skip1");

        titleEdit = findViewById(R.id.title);
        msgEdit = findViewById(R.id.msg);
        fromEdit = findViewById(R.id.from);
        venueEdit = findViewById(R.id.venue);
        dateEdit = findViewById(R.id.date);
        timeEdit = findViewById(R.id.time);
        name1Edit = findViewById(R.id.name11);
        name2Edit = findViewById(R.id.name22);
        // On the skip path there is no "data", and setText(null) shows an empty field.
        msgEdit.setText(extras.getString("data"));

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor();
            }
        });
        // The views are already bound at this point, so openEditor sends their blank texts.
        // Finishing removes this form, so going back from the editor does not return to an empty
        // screen.
        if (skip1 == 2) {
            openEditor();
            finish();
        }
    }

    void openEditor() {
        Intent intent = new Intent(getApplicationContext(), editor);
        intent.putExtra("position", position);
        intent.putExtra("skip", skip);
        intent.putExtra("skip1", skip1);
        // Each field travels as its own string extra; a field left untouched sends "".
        intent.putExtra("title", titleEdit.getText().toString());
        intent.putExtra("msg", msgEdit.getText().toString());
        intent.putExtra("from", fromEdit.getText().toString());
        intent.putExtra("venue", venueEdit.getText().toString());
        intent.putExtra("date", dateEdit.getText().toString());
        intent.putExtra("time", timeEdit.getText().toString());
        intent.putExtra("name11", name1Edit.getText().toString());
        intent.putExtra("name22", name2Edit.getText().toString());
        startActivity(intent);
    }
}
