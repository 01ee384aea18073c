/*
 * Builds an invitation card on screen and writes it out as an image file. onCreate reads the
 * launch extras to pick a background (a frame drawable, a decoded file, or the layout's own) and
 * to fill the fixed card fields, then wires every toolbar button: stickers and backgrounds come
 * from two horizontal galleries, photos come back from ImagePickerActivity through
 * onActivityResult into setImage, and typed text lands in a rotating set of hidden TextViews. Each
 * placed view gets its own MultiTouchListener, and the style, colour, size, alignment and clear
 * buttons all act on whatever view the static MultiTouchListener.view1 holds at the time. Saving,
 * sharing and the back dialogs all render relativeLayout2 into a bitmap and write it to a file
 * named with the current time.
 */
package com.torvivan.allinvitationcards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.podcopic.animationlib.library.AnimationType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static com.podcopic.animationlib.library.StartSmartAnimation.startAnimation;
import static com.torvivan.allinvitationcards.MultiTouchListener.view1;

/**
 * All editing state lives in instance fields, except n, no and temp, which are static and so
 * outlive a single instance of this activity.
 */
public class CardMaking1 extends AppCompatActivity {

    //integer array for frames
    Integer[] mImageIds ={R.array.imgarr0,};
    /**
     * relativeLayout2 is the card itself: its background is the chosen frame, photo or gallery
     * image, and it is the view drawn into every saved or shared bitmap.
     */
    RelativeLayout relativeLayout2;
    RelativeLayout relativeLayout1;
    /**
     * gallery lists stickers from emojiImages and gallery1 lists backgrounds from bgImages; each
     * gets its adapter and click listener only when its button opens it.
     */
    Gallery gallery;
    Gallery gallery1;
    /**
     * The position clicked in a gallery is used directly as an index into the matching typed
     * array, so the adapter built from that array must list items in the same order.
     */
    TypedArray emojiImages;
    TypedArray bgImages;
    /**
     * Resource id of the frame array, taken from mImageIds at index framepos.
     */
    int frameArrayId;
    /**
     * File path from the extras; it is decoded as the card background only when activity is 2.
     */
    String path;
    /**
     * Frame drawables; onCreate reads the entry at gridposition.
     */
    TypedArray frameImages;
    /**
     * ivImage to ivImage4 receive picked photos (setImage) and ivImage5 to ivImage9 receive
     * stickers.
     */
    private ImageView ivImage,ivImage1,ivImage2,ivImage3,ivImage4,ivImage5,ivImage6,ivImage7,ivImage8,ivImage9;
    LinearLayout linearLayout1, linearLayout2, linearLayout;
    /**
     * textView to textView8 receive typed text from the text dialog; titleText through name2Text
     * are filled from the extras, and andText only gets a touch listener here.
     */
    TextView textView, textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8,textView9,titleText,msgText,fromText, venueText,dateText,timeText,name1Text,name2Text,andText;
    String inputText;
    /**
     * Each counter picks the next free slot of its kind and wraps to 0 after its last slot, so the
     * next item reuses the first slot.
     */
    int imageCount =0, emojiCount =0, textCount=0;
    // toggle counters, one a button: n for the background gallery, no for the sticker gallery
    public static int n, no;
    /**
     * Each of these is 1 after its button's first press and back to 0 after the second. They count
     * presses per button, not per view: bold on text A (boldNo 1, A bold), then select text B and
     * press bold again (boldNo 2), and B is set to normal instead of bold.
     */
    int boldNo, italicNo, boldItalicNo, centerNo, rightNo;
    /**
     * Starts at 3 and is set to 0 each time a text is placed; being static, the value carries into
     * later instances in the same process.
     */
    public static int temp=3;
    int status;
    /**
     * Request code that ties the picker's reply to this activity in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;

    /**
     * Card texts from the extras; each is null when its key is absent.
     */
    String title,msg,from,venue,date,time,name11,name22;
    /**
     * Value 2 makes onCreate use the file at path as background instead of a frame.
     */
    int activity;
    /**
     * framepos chooses the frame array and gridposition the drawable inside it; skip and skip1
     * choose which setup branch onCreate runs.
     */
    int datapos,framepos,msgpos,gridposition,skip,skip1;
    /**
     * Captured when the activity is constructed; used to build the text dialog, its EditText and
     * the colour picker.
     */
    final Context context = this;
    Button bgBtn ,stickersBtn, textBtn, bold11,boldItalic1,italic1, left1, center1,right1, txtclr1, imageBtn, saveGallery, shareImg, save1,clear1,help1,close,back;
    TextView helpdesc;
    SeekBar seekBar1;
    /**
     * Created once in onCreate and reused on every press of the help button.
     */
    Dialog mdialouge;
    int startpos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //to make full screen(hide activity title bar and other controls)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //passing activity
        setContentView(R.layout.card_making1);
        // hide the title bar
        getSupportActionBar().hide();

        //getting intent for receiving values related to text and images
        Bundle extras=getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a launch without skip, skip1 or activity
        // falls through to the last setup branch below.
        datapos = extras.getInt("datapos");
        // framepos indexes mImageIds, which holds one entry, so only 0 is in range; that entry
        // names the same array later loaded into bgImages, so frames and backgrounds come from one
        // list.
        framepos = extras.getInt("pos");
        msgpos = extras.getInt("lstpos");
        startpos = extras.getInt("position1");
        gridposition = extras.getInt("position");
        status = extras.getInt("status");
        skip = extras.getInt("skip");
        skip1 = extras.getInt("skip1");
        activity = extras.getInt("activity");
        // getString returns null for a missing key.
        path = extras.getString("path");
        title = extras.getString("title");
        msg = extras.getString("msg");
        from = extras.getString("from");
        venue = extras.getString("venue");
        date = extras.getString("date");
        time = extras.getString("time");
        name11 = extras.getString("name11");
        name22 = extras.getString("name22");

        //frame selection based on integer value
        frameArrayId = mImageIds[framepos];

        //frame array and emojis array
        frameImages = getResources().obtainTypedArray(frameArrayId);
        // Sticker and background arrays are loaded once here and stay for the life of the
        // activity.
        gallery = findViewById(R.id.gallery1);
        emojiImages = getResources().obtainTypedArray(R.array.emojiarr);

        //bg emojis array
        gallery1 = findViewById(R.id.gallery2);
        bgImages = getResources().obtainTypedArray(R.array.imgarr0);

        // views are looked up by id
        ivImage = findViewById(R.id.ivImage);
        ivImage1 = findViewById(R.id.ivImage1);
        ivImage2 = findViewById(R.id.ivImage2);
        ivImage3 = findViewById(R.id.ivImage3);
        ivImage4 = findViewById(R.id.ivImage4);
        ivImage5 = findViewById(R.id.ivImage5);
        ivImage6 = findViewById(R.id.ivImage6);
        ivImage7 = findViewById(R.id.ivImage7);
        ivImage8 = findViewById(R.id.ivImage8);
        ivImage9 = findViewById(R.id.ivImage9);
        textView = findViewById(R.id.tvText);
        textView1 = findViewById(R.id.tvText1);
        textView2 = findViewById(R.id.tvText2);
        textView3 = findViewById(R.id.tvText3);
        textView4 = findViewById(R.id.tvText4);
        textView5 = findViewById(R.id.tvText5);
        textView6 = findViewById(R.id.tvText6);
        textView7 = findViewById(R.id.tvText7);
        textView8 = findViewById(R.id.tvText8);
        textView9 = findViewById(R.id.tvText9);
        titleText = findViewById(R.id.titletxt);
        msgText = findViewById(R.id.msgtxt);
        fromText = findViewById(R.id.fromtxt);
        venueText = findViewById(R.id.venuetxt);
        dateText = findViewById(R.id.datetxt);
        timeText = findViewById(R.id.timetxt);
        name1Text = findViewById(R.id.name1txt);
        name2Text = findViewById(R.id.name2txt);
        andText = findViewById(R.id.andtxt);
        txtclr1 = findViewById(R.id.textclr);
        textBtn = findViewById(R.id.txtbtn);
        bold11 = findViewById(R.id.bold);
        italic1 = findViewById(R.id.italic);
        boldItalic1 = findViewById(R.id.normal);
        center1 = findViewById(R.id.center);
        right1 = findViewById(R.id.right);
        back = findViewById(R.id.backBtn);

        linearLayout = findViewById(R.id.linear);
        linearLayout1 = findViewById(R.id.linear1);
        linearLayout2 = findViewById(R.id.linear2);
        relativeLayout1 = findViewById(R.id.relativeLayout);
        relativeLayout2 = findViewById(R.id.relative);
        // Hides both pickers and resets n and no, so the next press of the sticker or
        // background button shows its picker again.
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery.setVisibility(View.GONE);
                gallery1.setVisibility(View.GONE);
                n = 0;
                no = 0;
            }
        });

        // Four cases: skip 1 with skip1 2 leaves the card as the layout draws it; skip 1 alone
        // fills the text fields and keeps the layout's background; skip1 2 alone sets the frame
        // background and leaves the fields unfilled; otherwise activity 2 loads the file at path
        // as background with no text, and any other value sets the frame and fills the text. For
        // example skip 0, skip1 0, activity 2 shows only the photo.
        if (skip == 1 && skip1==2){

        }else if (skip ==1){
            //fonts imported and font apply on textview
            Typeface tf = ResourcesCompat.getFont(this, R.font.marathi);
            titleText.setText(title);
            msgText.setText(msg);
            // The from and venue labels in this branch differ from those in the default branch
            // further down; the date and time labels are the same in both.
            fromText.setText("निमंत्रक,\n" +from);
            venueText.setText("विवाह स्थळ :\n"+venue);
            dateText.setText("दिनांक :"+date);
            // Only the date and time fields get the loaded font; the other fields keep the
            // typeface from the layout.
            dateText.setTypeface(tf);
            timeText.setText("वेळ :"+time);
            timeText.setTypeface(tf);
            name1Text.setText(name11);
            name2Text.setText(name22);
        }else if (skip1==2){
            // gridposition must be a valid index into frameImages.
            relativeLayout2.setBackground(frameImages.getDrawable(gridposition));
        }else {
            if (activity ==2){
                // The file is decoded at full size, without the downsampling that
                // getImageFromStorage applies to photos.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);
                relativeLayout2.setBackground(background);
            }else {
                relativeLayout2.setBackground(frameImages.getDrawable(gridposition));
                //fonts imported and font apply on textview
                Typeface tf = ResourcesCompat.getFont(this, R.font.marathi);
                titleText.setText(title);
                msgText.setText(msg);
                fromText.setText("आपले नम्र,\n" +from);
                venueText.setText("ठिकाण :\n"+venue);
                dateText.setText("दिनांक :"+date);
                dateText.setTypeface(tf);
                timeText.setText("वेळ :"+time);
                timeText.setTypeface(tf);
                name1Text.setText(name11);
                name2Text.setText(name22);
            }

        }

        // Shows the same three-choice dialog as onBackPressed: the positive button saves but keeps
        // the activity open, the neutral button finishes without saving, and the negative button
        // only closes the dialog.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(CardMaking1.this);
                builder1.setMessage("आपण मागे जाऊ इच्छित असाल तर आपण निर्मित केलेली आमंत्रण पत्रिका गमावू शकता ... आपण हे जतन करू इच्छिता?");
                builder1.setPositiveButton(
                        "हो ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // The drawing cache is switched on for the capture and destroyed
                                // after the try block, whether the write succeeded or failed.
                                relativeLayout2.setDrawingCacheEnabled(true);
                                // This path saves into an InvitationCard folder at the top of
                                // shared external storage, while the save and share buttons use an
                                // InvitationCard folder under Pictures.
                                File root =  Environment.getExternalStorageDirectory();
                                File folder = new File(root.getAbsolutePath() + "/InvitationCard/");
                                // The result is ignored; when the folder already exists mkdirs
                                // returns false and nothing changes.
                                folder.mkdirs();
                                // The bitmap matches the card's current size at 4 bytes a pixel,
                                // so a 1080 by 1500 card needs 6,480,000 bytes.
                                Bitmap bitmap =  Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                                final Canvas canvas = new Canvas(bitmap);
                                // layout is called with the bounds the card already has, so its
                                // size does not change before drawing; draw then paints the
                                // background and every visible child, and views set GONE are left
                                // out.
                                relativeLayout2.layout(relativeLayout2.getLeft(),relativeLayout2.getTop(),relativeLayout2.getRight(),relativeLayout2.getBottom());
                                relativeLayout2.draw(canvas);
                                // File names carry the time of saving, so a new card never
                                // replaces an earlier one.
                                String fname = "Savedimg11-" + System.currentTimeMillis() + ".jpeg";
                                File file = new File(folder, fname);

                                OutputStream fOutputStream = null;

                                try {
                                    fOutputStream = new FileOutputStream(file);
                                    // Quality 100 is the highest JPEG setting; JPEG keeps no alpha
                                    // channel.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

                                    fOutputStream.flush();
                                    fOutputStream.close();
                                    // The application context is used so the toast does not depend
                                    // on the dialog.
                                    Toast.makeText(getApplication(), "आमंत्रण पत्रिका डिव्हाइस गॅलरीमध्ये यशस्वीरित्या जतन केले", Toast.LENGTH_LONG).show();

                                } catch (Exception e) {
                                    // Any failure in opening, compressing, flushing or closing the
                                    // file lands here.
                                    Toast.makeText(getApplication(), "आमंत्रण पत्रिका जतन करता आली नाही", Toast.LENGTH_LONG).show();
                                }
                                relativeLayout2.destroyDrawingCache();
                            }
                        });


                builder1.setNegativeButton(
                        "रद्द करा ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                // The only choice in this dialog that leaves the activity.
                builder1.setNeutralButton("मागे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                builder1.create().show();
            }
        });


        // **************************************************************************************** //

        //image add on frame by gallery
        imageBtn = findViewById(R.id.imgbtn);
        imageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.imgbtn), AnimationType.Swing, 1000, 0, true);
                // The chosen photo comes back through onActivityResult and setImage.
                pickImage();
            }
        });

        // **************************************************************************************** //

         //emojis add on frame by using touch gesture
        stickersBtn = findViewById(R.id.emojibtn);
        stickersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.emojibtn), AnimationType.Swing, 1000, 0, true);
                // no is used only by this button: 1 shows the sticker picker and 2 hides it and
                // resets to 0. Being static, the value also carries over to a new instance of
                // this activity in the same process.
                no++;
                if (no==1){
                    // A fresh adapter and a fresh click listener are set each time the picker
                    // opens, replacing the earlier ones.
                    gallery.setAdapter(new GallaryImageAdapter(CardMaking1.this, emojiImages));
                    gallery.setVisibility(View.VISIBLE);
                    // The strip starts at index 2, with items spaced 3 pixels apart.
                    gallery.setSelection(2);
                    gallery.setSpacing(3);

                    gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Five picks fill ivImage5 to ivImage9 and reset the counter, so the
                            // sixth pick replaces the sticker in ivImage5.
                            emojiCount++;
                            if (emojiCount ==1){
                                ivImage5.setVisibility(View.VISIBLE);
                                startAnimation(findViewById(R.id.ivImage5), AnimationType.Bounce, 2000, 0, true);
                                // Stickers are set as the view background, while photos from
                                // setImage are set as the image content.
                                ivImage5.setBackground(emojiImages.getDrawable(position));
                            }else if (emojiCount == 2){
                                ivImage6.setVisibility(View.VISIBLE);
                                startAnimation(findViewById(R.id.ivImage6), AnimationType.Bounce, 2000, 0, true);
                                ivImage6.setBackground(emojiImages.getDrawable(position));
                            }else if (emojiCount == 3){
                                ivImage7.setVisibility(View.VISIBLE);
                                startAnimation(findViewById(R.id.ivImage7), AnimationType.Bounce, 2000, 0, true);
                                ivImage7.setBackground(emojiImages.getDrawable(position));
                            }else if (emojiCount == 4){
                                ivImage8.setVisibility(View.VISIBLE);
                                startAnimation(findViewById(R.id.ivImage8), AnimationType.Bounce, 2000, 0, true);
                                ivImage8.setBackground(emojiImages.getDrawable(position));
                            }else if (emojiCount == 5){
                                ivImage9.setVisibility(View.VISIBLE);
                                startAnimation(findViewById(R.id.ivImage9), AnimationType.Bounce, 2000, 0, true);
                                ivImage9.setBackground(emojiImages.getDrawable(position));
                                emojiCount =0;
                            }
                            // Both toolbar rows are made visible after every pick.
                            linearLayout2.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.VISIBLE);
                        }

                    });
                }else if (no==2){
                    // The second press hides the picker and resets no, so the third press rebuilds
                    // it as on the first.
                    gallery.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    no=0;
                }

            }
        });

        // **************************************************************************************** //

        //Background changer is used by gallery
        bgBtn = findViewById(R.id.emojibtn1);
        bgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startAnimation(findViewById(R.id.emojibtn1), AnimationType.Swing, 1000, 0, true);

                // Same two-state toggle as no, for the background gallery.
                n++;
                if (n==1){
                    gallery1.setAdapter(new GallaryImageAdapter(CardMaking1.this, bgImages));
                    gallery1.setVisibility(View.VISIBLE);
                    gallery1.setSelection(2);
                    gallery1.setSpacing(3);
                    gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Replaces whatever background the card had, including a frame or
                            // photo set in onCreate.
                            relativeLayout2.setBackground(bgImages.getDrawable(position));
                            linearLayout2.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.VISIBLE);
                        }

                    });
                }else if (n ==2){
                    gallery1.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    n=0;
                }

            }
        });

        // **************************************************************************************** //

        // Text add on frame
        textBtn = findViewById(R.id.txtbtn);
        textBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.txtbtn), AnimationType.Swing, 1000, 0, true);

                // A new dialog and a new empty EditText are built on each press, so no earlier
                // text is prefilled.
                final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("मजकूर एडिट करा");
                dialog.setMessage("येथे आपला मजकूर प्रविष्ट करा");
                final EditText input = new EditText(context);
                dialog.setView(input);
                dialog.setPositiveButton("ठीक आहे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The counter advances even for empty input, so an empty OK still takes a
                        // slot. Nine OKs fill textView to textView8 and reset it, and the tenth
                        // overwrites textView.
                        textCount++;
                        inputText = input.getEditableText().toString();
                        if (textCount ==1){
                            temp=0;
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(inputText);
                        }else if (textCount == 2){
                            temp=0;
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setText(inputText);
                        }else if (textCount == 3){
                            temp=0;
                            textView2.setVisibility(View.VISIBLE);
                            textView2.setText(inputText);
                        }else if (textCount == 4){
                            temp=0;
                            textView3.setVisibility(View.VISIBLE);
                            textView3.setText(inputText);
                        }else if (textCount == 5){
                            temp=0;
                            textView4.setVisibility(View.VISIBLE);
                            textView4.setText(inputText);
                        }else if (textCount == 6){
                            temp=0;
                            textView5.setVisibility(View.VISIBLE);
                            textView5.setText(inputText);
                        }else if (textCount == 7){
                            temp=0;
                            textView6.setVisibility(View.VISIBLE);
                            textView6.setText(inputText);
                        }else if (textCount == 8){
                            temp=0;
                            textView7.setVisibility(View.VISIBLE);
                            textView7.setText(inputText);
                        }else if (textCount == 9){
                            temp=0;
                            textView8.setVisibility(View.VISIBLE);
                            textView8.setText(inputText);
                            textCount =0;
                        }
                    }
                });
                dialog.setNegativeButton("रद्द करा", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                dialog.create().show();
            }
        });

        // **************************************************************************************** //

        //texts and images move on frame by using touch gesture.
        // we have added this listener on every view.
        ivImage.setOnTouchListener(new MultiTouchListener());
        ivImage1.setOnTouchListener(new MultiTouchListener());
        ivImage2.setOnTouchListener(new MultiTouchListener());
        ivImage3.setOnTouchListener(new MultiTouchListener());
        ivImage4.setOnTouchListener(new MultiTouchListener());
        ivImage5.setOnTouchListener(new MultiTouchListener());
        ivImage6.setOnTouchListener(new MultiTouchListener());
        ivImage7.setOnTouchListener(new MultiTouchListener());
        ivImage8.setOnTouchListener(new MultiTouchListener());
        ivImage9.setOnTouchListener(new MultiTouchListener());

        textView.setOnTouchListener(new MultiTouchListener());
        textView1.setOnTouchListener(new MultiTouchListener());
        textView2.setOnTouchListener(new MultiTouchListener());
        textView3.setOnTouchListener(new MultiTouchListener());
        textView4.setOnTouchListener(new MultiTouchListener());
        textView5.setOnTouchListener(new MultiTouchListener());
        textView6.setOnTouchListener(new MultiTouchListener());
        textView7.setOnTouchListener(new MultiTouchListener());
        textView8.setOnTouchListener(new MultiTouchListener());
        textView9.setOnTouchListener(new MultiTouchListener());

        // The fixed card fields can be moved in the same way as added text and images.
        titleText.setOnTouchListener(new MultiTouchListener());
        msgText.setOnTouchListener(new MultiTouchListener());
        fromText.setOnTouchListener(new MultiTouchListener());
        timeText.setOnTouchListener(new MultiTouchListener());
        dateText.setOnTouchListener(new MultiTouchListener());
        venueText.setOnTouchListener(new MultiTouchListener());
        name1Text.setOnTouchListener(new MultiTouchListener());
        name2Text.setOnTouchListener(new MultiTouchListener());
        andText.setOnTouchListener(new MultiTouchListener());

        // **************************************************************************************** //

        // here select text view and select color.
        txtclr1 = findViewById(R.id.textclr);
        // The chosen colour is applied in openDialog's positive button.
        txtclr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.textclr), AnimationType.Swing, 1000, 0, true);

                openDialog();
            }
        });

        // **************************************************************************************** //

        //how text bold view change.
        bold11 = findViewById(R.id.bold);
        bold11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.bold), AnimationType.Swing, 1000, 0, true);

                // First press sets bold; second sets normal and resets boldNo to 0.
                boldNo++;
                if (boldNo ==1) {
                    // view1 is a static field of MultiTouchListener. If it is null the call throws
                    // a NullPointerException, and if it holds a non-text view the cast throws a
                    // ClassCastException; both land in the catch, which shows a toast asking to
                    // select text.
                    try {
                        ((TextView) view1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                }else if (boldNo ==2) {
                    try {
                        ((TextView) view1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                    boldNo=0;
                }
            }
        });

        // **************************************************************************************** //

        // how text italic view change.
        italic1 = findViewById(R.id.italic);
        italic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.italic), AnimationType.Swing, 1000, 0, true);

                // Counts separately from boldNo, so italic after bold gives italic only, as each
                // press sets one whole style.
                italicNo++;
                if (italicNo ==1) {
                    try {
                        ((TextView) view1).setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    } catch (Exception e){
                        Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                }else if (italicNo ==2) {
                    try {
                        ((TextView) view1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } catch (Exception e){
                        Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                    italicNo=0;
                }
            }
        });

        // **************************************************************************************** //

        // how text bold-italic view change
        boldItalic1 = findViewById(R.id.normal);
        boldItalic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.normal), AnimationType.Swing, 1000, 0, true);

                boldItalicNo++;
                if (boldItalicNo ==1) {
                    // Applies BOLD_ITALIC on the first press and NORMAL on the second.
                    try {
                        ((TextView) view1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                    } catch (Exception e){
                        Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                }else if (boldItalicNo ==2) {
                    try {
                        ((TextView) view1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } catch (Exception e){
                        Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                    boldItalicNo=0;
                }
            }
        });

        // **************************************************************************************** //

        //text allign center
        center1 = findViewById(R.id.center);
        center1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.center), AnimationType.Swing, 1000, 0, true);

                centerNo++;
                // Second press passes Gravity.NO_GRAVITY, which TextView treats as top
                // and start.
                if (centerNo ==1) {
                    // Gravity.CENTER centres the text both across and down inside the view.
                    try {
                        ((TextView) view1).setGravity(Gravity.CENTER);
                    } catch (Exception e){
                        Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                }else if (centerNo ==2) {
                    try {
                        ((TextView) view1).setGravity(Gravity.NO_GRAVITY);
                    } catch (Exception e){
                        Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                    centerNo=0;
                }
            }
        });

        // **************************************************************************************** //

        //text allign right.
        right1 = findViewById(R.id.right);
        right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.right), AnimationType.Swing, 1000, 0, true);

                // centerNo and rightNo count separately: center (centerNo 1) then right (rightNo
                // 1) leaves right alignment, and pressing center again resets the gravity because
                // centerNo reaches 2.
                rightNo++;
                if (rightNo ==1) {
                    try {
                        ((TextView) view1).setGravity(Gravity.RIGHT);
                    } catch (Exception e){
                        Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                }else if (rightNo ==2) {
                    try {
                        ((TextView) view1).setGravity(Gravity.NO_GRAVITY);
                    } catch (Exception e){
                        Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                    }
                    rightNo=0;
                }
            }
        });

        // **************************************************************************************** //

        // text style_size.
        seekBar1  = findViewById(R.id.seekbar);
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // The progress value is used directly as the size in sp, so 30 gives 30sp and 0
                // gives 0. fromUser is ignored, and while nothing is selected each change of
                // progress during a drag shows another toast.
                try {
                    ((TextView) view1).setTextSize(progresValue);
                } catch (Exception e){
                    Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        // **************************************************************************************** //

        // if any according text remove from screen.
        clear1 = findViewById(R.id.clear);
        clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.clear), AnimationType.Swing, 1000, 0, true);

                // A text view is emptied but stays in place; a view that fails the cast, such as
                // an image, is hidden instead; with nothing selected both calls throw and the
                // toast shows.
                try {
                    ((TextView) view1).setText("");
                } catch (Exception e) {
                    try {
                        view1.setVisibility(View.GONE);
                    } catch (Exception ec) {
                        Toast.makeText(CardMaking1.this, "कृपया मजकूर किंवा प्रतिमा निवडा", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // **************************************************************************************** //

        // here we can save the card and share it
        shareImg = findViewById(R.id.share);
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.share), AnimationType.Swing, 1000, 0, true);

                // Captures the card the same way as the save paths, but as PNG under Pictures,
                // then hands the file to a share chooser.
                relativeLayout2.setDrawingCacheEnabled(true);
                File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File folder = new File(root, "InvitationCard");
                folder.mkdirs();
                Bitmap bitmap = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                relativeLayout2.draw(canvas);
                // PNG is lossless and keeps the alpha channel.
                String fname = "Savedimg11-" + System.currentTimeMillis() + ".png";
                File file = new File(folder, fname);

                OutputStream fOutputStream = null;

                try {
                    fOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);

                    fOutputStream.flush();
                    fOutputStream.close();

                    // The authority must match a FileProvider declared in the manifest whose paths
                    // cover this folder; otherwise getUriForFile throws and the catch below
                    // handles it.
                    Uri u1 = FileProvider.getUriForFile(CardMaking1.this, "com.torvivan.allinvitationcards.provider", file);
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("image/*");
                    // Lets the app chosen in the chooser read the content URI without any storage
                    // permission.
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, u1);
                    startActivity(Intent.createChooser(sharingIntent, "Share Image"));
                } catch (Exception e) {
                    // Failures here are only logged; no toast is shown.
                    e.printStackTrace();
                }
                relativeLayout2.destroyDrawingCache();
            }
        });

        // **************************************************************************************** //

        // here we can directly save in gallery
        save1 = findViewById(R.id.save);
        // Asks first, then saves like the back dialog but into Pictures/InvitationCard.
        save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.save), AnimationType.Swing, 1000, 0, true);

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(CardMaking1.this);
                alertDialog.setTitle("आमंत्रण पत्रिका जतन करा");
                alertDialog.setMessage("आपण डिव्हाइस गॅलरीमध्ये आमंत्रण पत्रिका जतन करू इच्छिता?");
                alertDialog.setPositiveButton("हो ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                relativeLayout2.setDrawingCacheEnabled(true);
                                // The folder is made only when it does not exist. mkdirs returns
                                // false rather than throwing, and a write that then fails shows
                                // the failure toast instead of the success one.
                                File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                File folder = new File(root, "InvitationCard");
                                if (!folder.exists())
                                    folder.mkdirs();
                                // Same capture steps as the back dialog: size the bitmap to the
                                // card, keep the card's bounds, draw.
                                Bitmap bitmap =  Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                                final Canvas canvas = new Canvas(bitmap);
                                relativeLayout2.layout(relativeLayout2.getLeft(),relativeLayout2.getTop(),relativeLayout2.getRight(),relativeLayout2.getBottom());
                                relativeLayout2.draw(canvas);
                                String fname = "Savedimg11-" + System.currentTimeMillis() + ".jpeg";
                                File file = new File(folder, fname);

                                OutputStream fOutputStream = null;

                                try {
                                    fOutputStream = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

                                    fOutputStream.flush();
                                    fOutputStream.close();
                                    Toast.makeText(getApplication(), "आमंत्रण पत्रिका डिव्हाइस गॅलरीमध्ये यशस्वीरित्या जतन केले", Toast.LENGTH_LONG).show();

                                } catch (Exception e) {
                                    Toast.makeText(getApplication(), "आमंत्रण पत्रिका जतन करता आली नाही", Toast.LENGTH_LONG).show();
                                }
                                relativeLayout2.destroyDrawingCache();
                            }
                        });


                alertDialog.setNegativeButton(
                        "रद्द करा ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                alertDialog.create().show();
            }
        });

        // **************************************************************************************** //

        // opens the saved cards screen
        saveGallery = findViewById(R.id.gallery);
        saveGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.gallery), AnimationType.Swing, 1000, 0, true);

                // The new screen opens on top of this one, so the card stays as it is when the
                // user returns.
                startActivity(new Intent(CardMaking1.this, Demo.class));
            }
        });

        // **************************************************************************************** //

        // app uses help dilouge.
        mdialouge = new Dialog(this);
        help1 = findViewById(R.id.help);
        help1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(findViewById(R.id.help), AnimationType.Swing, 1000, 0, true);

                // The popup layout is set again on every press, so the close button is looked up
                // and given its listener each time.
                mdialouge.setContentView(R.layout.popup);
                helpdesc = mdialouge.findViewById(R.id.tv);
                // The size is in sp.
                helpdesc.setTextSize(20);
                close = mdialouge.findViewById(R.id.ib_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdialouge.dismiss();
                    }
                });
                mdialouge.getWindow().setBackgroundDrawableResource(R.drawable.rounded_corner);
                mdialouge.show();
            }
        });

        // **************************************************************************************** //


    }
    // opens the image picker screen
    public void pickImage() {
        // ImagePickerActivity is expected to reply with RESULT_OK and the chosen file path in the
        // "image_path" extra.
        startActivityForResult(new Intent(this, ImagePickerActivity.class), REQUEST_PICK_IMAGE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only the first requested permission is checked, and a grant reopens the picker. An
        // interrupted request delivers empty arrays, and indexing [0] then throws.
        if (permissions[0].equals(android.Manifest.permission.CAMERA)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK only prints a line and places nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                setImage(data.getStringExtra("image_path"));
            }
        } else {
            System.out.println("Failed to load image");
        }
    }

    // image set on frame
    private void setImage(String path) {
        // Five photos fill ivImage to ivImage4 and reset the counter, so the sixth photo replaces
        // the one in ivImage.
        imageCount++;
        if (imageCount== 1){
            ivImage.setVisibility(View.VISIBLE);
            // Each photo is decoded with downsampling through getImageFromStorage.
            ivImage.setImageBitmap(getImageFromStorage(path));
        }else if (imageCount ==2){
            ivImage1.setVisibility(View.VISIBLE);
            ivImage1.setImageBitmap(getImageFromStorage(path));
        }else if (imageCount ==3){
            ivImage2.setVisibility(View.VISIBLE);
            ivImage2.setImageBitmap(getImageFromStorage(path));
        }else if (imageCount ==4){
            ivImage3.setVisibility(View.VISIBLE);
            ivImage3.setImageBitmap(getImageFromStorage(path));
        }else if (imageCount ==5){
            ivImage4.setVisibility(View.VISIBLE);
            ivImage4.setImageBitmap(getImageFromStorage(path));
            imageCount =0;
        }
    }

    //get image from storage
    private Bitmap getImageFromStorage(String path) {
        // Decodes in two passes: the first reads only the image size, the second decodes the
        // pixels at the sample size that size allows.
        try {
            File f=new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth
            // and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), options);
            // Must be reset before the second pass, or decodeStream would again return no bitmap.
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateInSampleSize(options, 512, 512);
            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (FileInputStream in = new FileInputStream(f)) {
                return  BitmapFactory.decodeStream(in, null, options);
            }

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    // calculate size of image
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Finds the largest power of two that keeps both halved dimensions above the requested
        // ones. For 3000 by 2000 with 512 by 512: halves are 1500 and 1000, 1500 > 512 and 1000 >
        // 512 gives 2, then 750 and 500 fail because 500 ≤ 512, so 2 is returned and the bitmap
        // decodes at 1500 by 1000.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image no larger than 512 in both dimensions keeps sample size 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Both halves must exceed the limit to double again, so one small side stops the loop:
            // 4000 tall by 600 wide halves to 2000 and 300, 300 fails, and the image decodes at
            // full size.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // how text color change using color picker.
    private void openDialog()
    {

        // Opens a flower-wheel picker starting at green; only the OK button applies the colour.
        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose color")
                .initialColor(Color.GREEN)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Live selection changes are ignored; the colour is read when OK is pressed.
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                try {
                    ((TextView) view1).setTextColor(selectedColor);
                } catch (Exception e){
                    Toast.makeText(CardMaking1.this,"कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();
                }
            }
        })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    // here dialog box open on mobile back press confirm msg.
    @Override
    public  void onBackPressed()
    {
        // Replaces the default back behaviour without calling super, so back never leaves
        // directly; only the neutral button finishes.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(CardMaking1.this);
        builder1.setMessage("आपण मागे जाऊ इच्छित असाल तर आपण निर्मित केलेली आमंत्रण पत्रिका गमावू शकता ... आपण आमंत्रण पत्रिका जतन करू इच्छित असाल तर 'हो' या बटण वरती क्लिक करा.");
        builder1.setPositiveButton(
                "हो ",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        relativeLayout2.setDrawingCacheEnabled(true);
                        // Like the back button's dialog, this saves into the InvitationCard folder
                        // at the top of shared external storage rather than under Pictures.
                        File root =  Environment.getExternalStorageDirectory();
                        File folder = new File(root.getAbsolutePath() + "/InvitationCard/");
                        folder.mkdirs();
                        // Same capture as the other save paths: a bitmap the size of the card,
                        // bounds kept, card drawn onto it.
                        Bitmap bitmap =  Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                        final Canvas canvas = new Canvas(bitmap);
                        relativeLayout2.layout(relativeLayout2.getLeft(),relativeLayout2.getTop(),relativeLayout2.getRight(),relativeLayout2.getBottom());
                        relativeLayout2.draw(canvas);
                        String fname = "Savedimg11-" + System.currentTimeMillis() + ".jpeg";
                        File file = new File(folder, fname);

                        OutputStream fOutputStream = null;

                        try {
                            fOutputStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

                            fOutputStream.flush();
                            fOutputStream.close();
                            Toast.makeText(getApplication(), "आमंत्रण पत्रिका डिव्हाइस गॅलरीमध्ये यशस्वीरित्या जतन केले", Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(getApplication(), "आमंत्रण पत्रिका जतन करता आली नाही", Toast.LENGTH_LONG).show();
                        }
                        // Runs after either toast, so the cache is always released and the
                        // activity stays open after saving.
                        relativeLayout2.destroyDrawingCache();
                    }
                });


        builder1.setNegativeButton(
                "रद्द करा ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder1.setNeutralButton("मागे ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CardMaking1.this.finish();
            }
        });

        builder1.create().show();
    }
}
