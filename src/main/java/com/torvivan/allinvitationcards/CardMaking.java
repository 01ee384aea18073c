/*
 * An activity for building an invitation card on one RelativeLayout, relativeLayout2, starting
 * from intent extras that choose a background (a frame from a resource array or a decoded image
 * file) and may fill title, message, sender, venue, date and time. Buttons place user text into a
 * fixed pool of TextViews, stickers into one pool of ImageViews and picked photos into another,
 * each pool filled in turn by a counter that wraps back to its first slot. Every placed view gets
 * a MultiTouchListener, and the style, colour, size and clear controls all act on the shared
 * static MultiTouchListener.view1, catching the exception thrown when it is not a usable TextView.
 * Saving, sharing and leaving each render relativeLayout2 into a bitmap and write it as a
 * time-stamped JPEG. Photos arrive from ImagePickerActivity through onActivityResult and are
 * downsampled before display.
 */
package com.torvivan.allinvitationcards;

import android.Manifest;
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
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.podcopic.animationlib.library.AnimationType;
import com.podcopic.animationlib.library.StartSmartAnimation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CardMaking extends AppCompatActivity {
    Button close;
    TextView helpdesc;
    Dialog mdialouge;
    Button stickersBtn,bgBtn,imageBtn,txtclr1,textBtn,bold11,italic1,boldItalic1,center1,right1,back,shareImg,saveGallery,save1;
    Button help1,clear1,left1;
    TextView textView,textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8,textView9;
    TextView titleText,msgText,fromText,venueText,dateText,timeText;
    /**
     * Intent extras read in onCreate; framepos picks the resource array from mImageIds and
     * gridposition picks the drawable inside that array.
     */
    int datapos,msgpos,framepos,activity,startpos;
    SeekBar seekBar1;
    /**
     * skip, skip1 and activity choose which start branch onCreate takes; see the branch comment
     * there.
     */
    int gridposition,status,skip,skip1,frameArrayId;
    /**
     * Card texts from the intent, the image file path decoded as background when activity is 2,
     * and inputText, which holds the last text accepted in the text dialog.
     */
    String msg, from, venue, date, time, title,inputText,path;
    Gallery gallery,gallery1;
    /**
     * Drawable arrays read again on every strip click, so they must stay valid while the sticker
     * and background strips can be shown.
     */
    TypedArray emojiImages;
    TypedArray bgImages;
    TypedArray frameImages;
    RelativeLayout relativeLayout1,relativeLayout2;
    LinearLayout linearLayout,linearLayout1,linearLayout2;
    /**
     * ivImage to ivImage4 receive picked photos and ivImage5 to ivImage9 receive stickers; each is
     * made visible when it is filled.
     */
    private ImageView ivImage,ivImage1,ivImage2,ivImage3,ivImage4,ivImage5,ivImage6,ivImage7,ivImage8,ivImage9;
    // Toggle counters, one a button: no for the sticker strip, n for the background strip
    static int no;
    /**
     * One toggle counter per style button, shared by all text views rather than kept per view.
     * Press 1 applies the style and press 2 undoes it and resets the counter, whichever text is
     * selected at each press.
     */
    int n, boldNo, italicNo, boldItalicNo, centerNo, rightNo;
    /**
     * Slot counters for photos (1 to 5), texts (1 to 9) and stickers (1 to 5); each wraps to 0
     * after its last slot, so the next item overwrites the first slot.
     */
    int imageCount,textCount,emojiCount;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult for the
     * ImagePickerActivity result.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
    /**
     * Public and static, so other classes can read it; the text dialog sets it to 0 each time a
     * text is placed.
     */
    public static int temp=3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView and the action bar is hidden right
        // after, so the card layout gets the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.card_making);
        getSupportActionBar().hide();
        // The launching intent must carry extras, because getExtras() returns null without them
        // and every get call here would then fail. Missing int keys read as 0 and missing strings
        // as null.
        Bundle bundle = getIntent().getExtras();
        datapos = bundle.getInt("datapos");
        framepos= bundle.getInt("pos");
        msgpos = bundle.getInt("lstpos");
        startpos = bundle.getInt("position1");
        gridposition=bundle.getInt("position");
        status=bundle.getInt("status");
        skip=bundle.getInt("skip");
        skip1=bundle.getInt("skip1");
        activity=bundle.getInt("activity");
        path= bundle.getString("path");
        title = bundle.getString("title");
        msg = bundle.getString("msg");
        from = bundle.getString("from");
        venue= bundle.getString("venue");
        date = bundle.getString("date");
        time = bundle.getString("time");
        // mImageIds has a single entry, so framepos must be 0; any other value throws
        // ArrayIndexOutOfBoundsException.
        frameArrayId=mImageIds[framepos];
        frameImages = getResources().obtainTypedArray(frameArrayId);
        gallery = findViewById(R.id.gallery1);
        emojiImages=getResources().obtainTypedArray(R.array.emojiarr1);
        gallery1=findViewById(R.id.gallery2);
        bgImages = getResources().obtainTypedArray(R.array.imgarr0);
        ivImage =  findViewById(R.id.ivImage);
        ivImage1 =  findViewById(R.id.ivImage1);
        ivImage2 =  findViewById(R.id.ivImage2);
        ivImage3 =  findViewById(R.id.ivImage3);
        ivImage4 =  findViewById(R.id.ivImage4);
        ivImage5 =  findViewById(R.id.ivImage5);
        ivImage6 =  findViewById(R.id.ivImage6);
        ivImage7 =  findViewById(R.id.ivImage7);
        ivImage8 =  findViewById(R.id.ivImage8);
        ivImage9 =  findViewById(R.id.ivImage9);
        textView =  findViewById(R.id.tvText);
        textView1 =  findViewById(R.id.tvText1);
        textView2 =  findViewById(R.id.tvText2);
        textView3 =  findViewById(R.id.tvText3);
        textView4 =  findViewById(R.id.tvText4);
        textView5 =  findViewById(R.id.tvText5);
        textView6 =  findViewById(R.id.tvText6);
        textView7 =  findViewById(R.id.tvText7);
        textView8 =  findViewById(R.id.tvText8);
        textView9 =  findViewById(R.id.tvText9);
        titleText = findViewById(R.id.titletxt);
        msgText = findViewById(R.id.msgtxt);
        fromText = findViewById(R.id.fromtxt);
        venueText= findViewById(R.id.venuetxt);
        dateText = findViewById(R.id.datetxt);
        timeText = findViewById(R.id.timetxt);
        txtclr1=findViewById(R.id.textclr);
        textBtn=findViewById(R.id.txtbtn);
        bold11=findViewById(R.id.bold);
        italic1 =  findViewById(R.id.italic);
        boldItalic1 =  findViewById(R.id.normal);
        center1 = findViewById(R.id.center);
        right1 = findViewById(R.id.right);
        back=findViewById(R.id.backBtn);
        linearLayout=findViewById(R.id.linear);
        linearLayout1=findViewById(R.id.linear1);
        linearLayout2=findViewById(R.id.linear2);
        relativeLayout1=findViewById(R.id.relativeLayout);
        relativeLayout2 = findViewById(R.id.relative);

        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery.setVisibility(View.GONE);
                gallery1.setVisibility(View.GONE);

            }
        });
        // Four start cases. skip 1 with skip1 2 leaves the card as inflated. skip 1 alone fills
        // the texts over the layout's own background. skip1 2 alone sets only the frame at
        // gridposition. Otherwise, activity 2 decodes path as the background with no text, and any
        // other value sets the frame and fills the texts.
        if(skip==1 && skip1==2)
        {

        }
        else {
            if (skip == 1  ) {
                Typeface typeface = ResourcesCompat.getFont(this, R.font.marathi);
                titleText.setText(title);
                msgText.setText(msg);
                // The fixed prefixes are joined to the intent strings by concatenation, so a
                // missing extra shows up as the word null on the card.
                fromText.setText("आपले नम्र,\n" + from);
                venueText.setText("ठिकाण :\n" + venue);
                dateText.setText("दिनांक :" + date);
                // Only date and time get the bundled marathi font; the other texts keep whatever
                // typeface they already had.
                dateText.setTypeface(typeface);
                timeText.setText( "वेळ :" + time);
                timeText.setTypeface(typeface);

            } else {
                if (skip1 == 2  ) {
                    relativeLayout2.setBackground(frameImages.getDrawable(gridposition));

                } else {
                    if(activity==2 ){
                        // decodeFile returns null for an unreadable or undecodable path, and the
                        // BitmapDrawable built from it then draws nothing.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        Drawable d = new BitmapDrawable(getResources(), bitmap);
                        relativeLayout2.setBackground(d);
                    }else{
                    relativeLayout2.setBackground(frameImages.getDrawable(gridposition));

                    Typeface typeface = ResourcesCompat.getFont(this, R.font.marathi);
                    titleText.setText(title);
                    msgText.setText(msg);
                    fromText.setText("आपले नम्र,\n" + from);
                    venueText.setText("ठिकाण :\n" + venue);
                    dateText.setText("दिनांक :" + date);
                    dateText.setTypeface(typeface);
                    timeText.setText("वेळ :" + time);
                    timeText.setTypeface(typeface);
                    }
                }
            }
        }

        // Three choices: yes saves a copy and stays on this screen, cancel only closes the dialog,
        // and the neutral button finishes the activity without saving.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(CardMaking.this);
                builder1.setMessage("आपण मागे जाऊ इच्छित असाल तर आपण निर्मित केलेली आमंत्रण पत्रिका गमावू शकता ... आपण हे जतन करू इच्छिता?");

                builder1.setPositiveButton(
                        "हो ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                relativeLayout2.setDrawingCacheEnabled(true);
                                // This folder sits under the external storage root, not under
                                // Pictures as in the save button; mkdirs returns false when the
                                // folder already exists, and that result is ignored.
                                File s=Environment.getExternalStorageDirectory();
                                File f=new File(s.getAbsolutePath()+"/InvitationCard/");
                                f.mkdirs();
                                // The bitmap matches the card's current size. createBitmap throws
                                // for a width or height of 0, so the card must already be laid
                                // out.
                                Bitmap bitmap=Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                // Laying out with its own bounds keeps the card where it is; draw
                                // then renders the background and every visible child into the
                                // canvas.
                                relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                                relativeLayout2.draw(canvas);
                                // Named by the time of saving, so a new card never replaces
                                // an earlier one.
                                String fname = "Savedimg11-"+ System.currentTimeMillis()+".jpeg";
                                File file = new File (f, fname);
                                try{
                                    OutputStream outputStream=new FileOutputStream(file);
                                    // JPEG keeps no alpha, so any transparent area of the card
                                    // becomes opaque in the file; 100 is the highest quality
                                    // setting.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                    Toast.makeText(getApplication(), "आमंत्रण पत्रिका डिव्हाइस गॅलरीमध्ये यशस्वीरित्या जतन केले", Toast.LENGTH_LONG).show();
                                }catch (Exception e){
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
                builder1.setNeutralButton(
                        "मागे",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();

                            }
                        });
                builder1.show();

            }
        });

        imageBtn=findViewById(R.id.imgbtn);
        // The photo flow continues in pickImage, onActivityResult and setImage.
        imageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSmartAnimation.startAnimation(findViewById(R.id.imgbtn),
                        AnimationType.Swing, 1000,0, true);

               pickImage();
            }
        });
        // Tapping the card hides both strips and zeroes no and n, so the next press of either
        // strip button builds and shows its strip again instead of hiding it. This listener
        // replaces the one set earlier on the same view.
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery.setVisibility(View.GONE);
                gallery1.setVisibility(View.GONE);
                no = 0;
                n = 0;
            }
        });
        stickersBtn=findViewById(R.id.emojibtn);
        stickersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSmartAnimation.startAnimation(findViewById(R.id.emojibtn),
                        AnimationType.Swing, 1000,0, true);

                // First press (no becomes 1) builds and shows the sticker strip. Second press (no
                // becomes 2) hides it and resets the counter.
                no++;
                if(no==1){
                // The adapter and item listener are rebuilt each time the strip opens;
                // setSelection(2) starts the strip centred on its third item.
                gallery.setAdapter(new GallaryImageAdapter(CardMaking.this, emojiImages));
                gallery.setVisibility(View.VISIBLE);
                gallery.setSelection(2);
                gallery.setSpacing(3);
                gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Sticker slots cycle: the first pick fills ivImage5, the fifth
                                // fills ivImage9 and zeroes emojiCount, so the sixth pick replaces
                                // ivImage5's sticker. The sticker is set as the view's background,
                                // not its image, with a bounce animation.
                                emojiCount++;
                                if (emojiCount == 1) {
                                ivImage5.setVisibility(View.VISIBLE);
                                    StartSmartAnimation.startAnimation(findViewById(R.id.ivImage5),
                                            AnimationType.Bounce, 2000,0, true);
                                ivImage5.setBackground(emojiImages.getDrawable(position));
                            } else if (emojiCount == 2) {
                                    ivImage6.setVisibility(View.VISIBLE);
                                    StartSmartAnimation.startAnimation(findViewById(R.id.ivImage6),
                                            AnimationType.Bounce, 2000,0, true);
                                ivImage6.setBackground(emojiImages.getDrawable(position));
                            } else if (emojiCount == 3) {
                                    ivImage7.setVisibility(View.VISIBLE);
                                    StartSmartAnimation.startAnimation(findViewById(R.id.ivImage7),
                                            AnimationType.Bounce, 2000,0, true);
                                ivImage7.setBackground(emojiImages.getDrawable(position));
                            } else if (emojiCount == 4) {
                                    ivImage8.setVisibility(View.VISIBLE);
                                    StartSmartAnimation.startAnimation(findViewById(R.id.ivImage8),
                                            AnimationType.Bounce, 2000,0, true);
                                ivImage8.setBackground(emojiImages.getDrawable(position));
                            } else if (emojiCount == 5) {
                                    ivImage9.setVisibility(View.VISIBLE);
                                    StartSmartAnimation.startAnimation(findViewById(R.id.ivImage9),
                                            AnimationType.Bounce, 2000,0, true);
                                ivImage9.setBackground(emojiImages.getDrawable(position));
                                emojiCount=0;
                            }
                        // Both toolbar rows are made visible again after a pick and after the
                        // strip closes.
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.VISIBLE);


                    }
                });

                }else if(no==2){
                    gallery.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    no=0;
                }
            }
        });
        bgBtn=findViewById(R.id.emojibtn1);
        bgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSmartAnimation.startAnimation(findViewById(R.id.emojibtn1),
                        AnimationType.Swing, 1000,0, true);

                // Same two-press toggle as the sticker button, on its own counter n.
                n++;
                // Example: the first press sets n to 1 and opens the strip, the second sets n to
                // 2, hides it and resets n to 0, and a tap on the card in between also resets n.
                if(n==1){
                    gallery1.setAdapter(new GallaryImageAdapter(CardMaking.this, bgImages));
                    gallery1.setVisibility(View.VISIBLE);
                    gallery1.setSelection(2);
                    gallery1.setSpacing(3);
                    gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // A picked background replaces whatever onCreate set, including a
                            // decoded file; placed texts and images stay drawn above it as
                            // children.
                            relativeLayout2.setBackground(bgImages.getDrawable(position));

                            linearLayout2.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.VISIBLE);


                        }
                    });

                }else if(n==2){
                    gallery1.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    n=0;
                }

            }
        });
        textBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSmartAnimation.startAnimation(findViewById(R.id.txtbtn),
                        AnimationType.Swing, 1000,0, true);

                // context is this activity, set by a field initializer that runs before onCreate.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("मजकूर एडिट करा");
                builder.setMessage("येथे आपला मजकूर प्रविष्ट करा");
                final EditText input = new EditText(context);
                builder.setView(input);
                builder.setPositiveButton("ठीक आहे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Text slots cycle through textView to textView8: the first accepted text
                        // fills textView, the ninth fills textView8 and zeroes textCount, so the
                        // tenth overwrites textView. Cancel leaves textCount unchanged, while an
                        // empty entry still takes a slot.
                        textCount++;
                        inputText = input.getEditableText().toString();

                            if(textCount==1) {
                                temp=0;
                                textView.setVisibility(View.VISIBLE);
                                textView.setText(inputText);
                            }else if(textCount==2) {
                                temp=0;
                                textView1.setVisibility(View.VISIBLE);
                                textView1.setText(inputText);
                            }else if(textCount==3) {
                                temp=0;
                                textView2.setVisibility(View.VISIBLE);
                                textView2.setText(inputText);
                            }else if(textCount==4) {
                                temp=0;
                                textView3.setVisibility(View.VISIBLE);
                                textView3.setText(inputText);
                            }
                            else if(textCount==5) {
                                temp=0;
                                textView4.setVisibility(View.VISIBLE);
                                textView4.setText(inputText);
                            }else if(textCount==6) {
                                temp=0;
                                textView5.setVisibility(View.VISIBLE);
                                textView5.setText(inputText);
                            }else if(textCount==7) {
                                temp=0;
                                textView6.setVisibility(View.VISIBLE);
                                textView6.setText(inputText);
                            }else if(textCount==8) {
                                temp=0;
                                textView7.setVisibility(View.VISIBLE);
                                textView7.setText(inputText);
                            }else if( textCount==9) {
                                temp=0;
                                textView8.setVisibility(View.VISIBLE);
                                textView8.setText(inputText);
                                textCount=0;
                            }
                    }
                });
                builder.setNegativeButton("रद्द करा", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // Each placed view gets its own MultiTouchListener so it can be moved on the card; the
        // formatting controls below act on MultiTouchListener.view1.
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
        titleText.setOnTouchListener(new MultiTouchListener());
        msgText.setOnTouchListener(new MultiTouchListener());
        fromText.setOnTouchListener(new MultiTouchListener());
        timeText.setOnTouchListener(new MultiTouchListener());
        dateText.setOnTouchListener(new MultiTouchListener());
        venueText.setOnTouchListener(new MultiTouchListener());

        txtclr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSmartAnimation.startAnimation(findViewById(R.id.textclr),
                        AnimationType.Swing, 1000,0, true);

                openDialog();
            }
        });

        bold11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Press 1 makes the selected text bold. Press 2 restores NORMAL and resets the
                // counter.
                boldNo++;
                // Example: bold on text A sets boldNo to 1; selecting text B and pressing bold
                // then takes the press-2 branch and sets B to NORMAL.
                StartSmartAnimation.startAnimation(findViewById(R.id.bold),
                        AnimationType.Swing, 1000,0, true);
                if(boldNo==1){
                // The cast throws ClassCastException when view1 is an ImageView and the call
                // throws NullPointerException when view1 is null; both cases land in the catch and
                // show the select-text toast.
                try {
                    ((TextView) MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } catch (Exception e) {
                    Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                }
            }else if(boldNo==2){
                // defaultFromStyle replaces the whole typeface, so text in the marathi font falls
                // back to the default family with either style.
                try {
                    ((TextView) MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } catch (Exception e) {
                    Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                }
                boldNo=0;
            }
            }
        });
        italic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Press 1 sets italic and press 2 restores normal.
                italicNo++;
                // This counter is separate from boldNo, so pressing bold and then italic leaves
                // italic alone rather than combining them; the combined style has its own button
                // below.
                StartSmartAnimation.startAnimation(findViewById(R.id.italic),
                        AnimationType.Swing, 1000,0, true);
                if(italicNo==1){
                    try {
                        ((TextView) MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                    }
                }else if(italicNo==2){
                    try {
                        ((TextView) MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                    }
                    italicNo=0;
                }

            }
        });
        boldItalic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boldItalicNo++;
                StartSmartAnimation.startAnimation(findViewById(R.id.normal),
                        AnimationType.Swing, 1000,0, true);
                // Typeface.BOLD_ITALIC on the first press; the second press restores NORMAL,
                // whatever style the text had before the first press.
                if(boldItalicNo==1){
                    try {
                        ((TextView) MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                    }
                }else if(boldItalicNo==2){
                    try {
                        ((TextView) MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                    }
                    boldItalicNo=0;
                }

            }
        });
        center1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerNo++;
                StartSmartAnimation.startAnimation(findViewById(R.id.center),
                        AnimationType.Swing, 1000,0, true);
                if(centerNo==1){
                    // NO_GRAVITY on the second press makes TextView fall back to top-start
                    // alignment, not to the gravity the view had before.
                    try {
                        ((TextView) MultiTouchListener.view1).setGravity(Gravity.CENTER);
                    } catch (Exception e) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                    }
                }else if(centerNo==2){
                    try {
                        ((TextView) MultiTouchListener.view1).setGravity(Gravity.NO_GRAVITY);
                    } catch (Exception e) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                    }
                    centerNo=0;
                }

            }
        });
        right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightNo++;
                StartSmartAnimation.startAnimation(findViewById(R.id.right),
                        AnimationType.Swing, 1000,0, true);
                // rightNo is independent of centerNo: after a first center press, a right press
                // applies RIGHT, and a later center press takes its press-2 branch and sets
                // NO_GRAVITY.
                if(rightNo==1){
                    try {
                        ((TextView) MultiTouchListener.view1).setGravity(Gravity.RIGHT);
                    } catch (Exception e) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                    }
                }else if(rightNo==2){
                    try {
                        ((TextView) MultiTouchListener.view1).setGravity(Gravity.NO_GRAVITY);
                    } catch (Exception e) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                    }
                    rightNo=0;
                }

            }
        });

        seekBar1 =  findViewById(R.id.seekbar);
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as a size in scaled pixels, the unit of
                // setTextSize(float); progress 0 gives a text size of 0. With no text selected,
                // every change of the bar shows the toast.
                try {
                    ((TextView) MultiTouchListener.view1).setTextSize(progress);
                } catch (Exception e) {
                    Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        clear1 =  findViewById(R.id.clear);
        clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSmartAnimation.startAnimation(findViewById(R.id.clear),
                        AnimationType.Swing, 1000,0, true);

                // For a text, the text is emptied but the view stays. When the cast fails, such as
                // for an ImageView, the view is hidden instead; when view1 is null the inner call
                // fails as well and the toast appears.
                try {
                    ((TextView) MultiTouchListener.view1).setText("");
                } catch (Exception e) {
                    try {
                        MultiTouchListener.view1.setVisibility(View.GONE);

                    } catch (Exception ex) {
                        Toast.makeText(CardMaking.this, "कृपया मजकूर किंवा प्रतिमा निवडा", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        shareImg=findViewById(R.id.share);
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.share),
                        AnimationType.Swing, 1000,0, true);
                // Sharing first writes the card to InvitationCard under the storage root, named
                // by the time as the saves are, then shares that file.
                relativeLayout2.setDrawingCacheEnabled(true);
                File s=Environment.getExternalStorageDirectory();
                File f=new File(s.getAbsolutePath()+"/InvitationCard/");
                f.mkdirs();
                Bitmap bitmap=Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                relativeLayout2.draw(canvas);
                String fname = "Savedimg11-" + System.currentTimeMillis() + ".jpeg";
                File SavedFile = new File(f, fname);
                try{
                    OutputStream outputStream=new FileOutputStream(SavedFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                    outputStream.flush();
                    outputStream.close();
                }catch (Exception e){
                    Toast.makeText(getApplication(), "आमंत्रण पत्रिका जतन करता आली नाही", Toast.LENGTH_LONG).show();
                    // Returning here means no URI is ever sent for a file that could not be
                    // written.
                    return;
                }
                relativeLayout2.destroyDrawingCache();

                Intent intent = new Intent();
                // The authority must match a FileProvider declared for this app, and the file must
                // lie under a path it exposes; otherwise getUriForFile throws
                // IllegalArgumentException. The read grant lets the receiving app open the content
                // URI.
                Uri myUri = FileProvider.getUriForFile(CardMaking.this, "com.torvivan.allinvitationcards.provider", SavedFile);
                intent.setAction(Intent.ACTION_SEND);
                // Sent as a single image stream with an image type, so only apps that accept image
                // shares can handle it.
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, myUri);
                startActivity(intent);

            }

        });
        save1=findViewById(R.id.save);
        save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.save),
                        AnimationType.Swing, 1000,0, true);
                // Unlike the back dialog and share, this saves into InvitationCard under the
                // public Pictures directory.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(CardMaking.this);
                builder1.setTitle("आमंत्रण पत्रिका जतन करा");
                builder1.setMessage("आपण डिव्हाइस गॅलरीमध्ये आमंत्रण पत्रिका जतन करू इच्छिता?");

                builder1.setPositiveButton(
                        "हो ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                               File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "InvitationCard");

                                // The mkdirs result is not checked; a folder that cannot be
                                // created only shows up when FileOutputStream throws and the
                                // failure toast appears.
                                if (!storageDir.exists())
                                {
                                    storageDir.mkdirs();
                                }
                                relativeLayout2.setDrawingCacheEnabled(true);
                                Bitmap bitmap=Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                                relativeLayout2.draw(canvas);
                                String fname = "Savedimg11-" + System.currentTimeMillis() + ".jpeg";
                                File file1 = new File (storageDir, fname);

                                try{
                                    OutputStream outputStream=new FileOutputStream(file1);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                    Toast.makeText(getApplication(), "आमंत्रण पत्रिका डिव्हाइस गॅलरीमध्ये यशस्वीरित्या जतन केले", Toast.LENGTH_LONG).show();
                                }catch (Exception e){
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

                builder1.show();

            }
        });
        saveGallery=findViewById(R.id.gallery);
        saveGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.gallery),
                        AnimationType.Swing, 1000,0, true);
                // Opens the Demo activity on top of this one; the card stays as it is underneath.
                Intent i=new Intent(CardMaking.this,Demo.class);
                startActivity(i);
            }
        });
        // One Dialog is created here and reused on every help press. setContentView inflates popup
        // again each time, so helpdesc and close must be looked up again each time.
        mdialouge = new Dialog(this);

        help1=findViewById(R.id.help);
        help1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSmartAnimation.startAnimation(findViewById(R.id.help),
                        AnimationType.Swing, 1000,0, true);

                mdialouge.setContentView(R.layout.popup);
                helpdesc= mdialouge.findViewById(R.id.tv);
                close= mdialouge.findViewById(R.id.ib_close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdialouge.dismiss();
                    }
                });
                // The rounded_corner drawable replaces the window's default background, so the
                // popup takes that drawable's shape.
                mdialouge.getWindow().setBackgroundDrawableResource(R.drawable.rounded_corner);
                mdialouge.show();
            }
        });

    }
    /**
     * Field initializers run at construction, so this array is ready when onCreate reads
     * mImageIds[framepos].
     */
    Integer[] mImageIds = {
            R.array.imgarr0
    };
    public void pickImage() {
        // The picker answers through onActivityResult with REQUEST_PICK_IMAGE and an image_path
        // extra.
        startActivityForResult(new Intent(this, ImagePickerActivity.class), REQUEST_PICK_IMAGE);
    }

    /**
     * Only the first permission and its result are examined; picking restarts only when that
     * permission is CAMERA and it was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission and result are checked, and picking restarts only when that
        // is CAMERA and granted.
        if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as a cancel, only prints a message; an OK result with another
        // request code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE: {
                    // On RESULT_OK, data must be non-null and carry the image_path extra, the file
                    // path that getImageFromStorage reads.
                    setImage(data.getStringExtra("image_path"));
                    break;
                }
            }
        } else {
            System.out.println("Failed to load image");
        }
    }

    /**
     * Photo slots cycle: the first photo fills ivImage, the fifth fills ivImage4 and zeroes
     * imageCount, so the sixth replaces the first. A null bitmap still uses a slot and leaves that
     * view with no image.
     */
    private void setImage(String imagePath) {
        imageCount++;
                if (imageCount == 1) {
                    ivImage.setVisibility(View.VISIBLE);
                    ivImage.setImageBitmap(getImageFromStorage(imagePath));

                } else if (imageCount == 2) {
                    ivImage1.setVisibility(View.VISIBLE);
                    ivImage1.setImageBitmap(getImageFromStorage(imagePath));

                } else if (imageCount == 3) {
                    ivImage2.setVisibility(View.VISIBLE);
                    ivImage2.setImageBitmap(getImageFromStorage(imagePath));

                } else if (imageCount == 4) {
                    ivImage3.setVisibility(View.VISIBLE);
                    ivImage3.setImageBitmap(getImageFromStorage(imagePath));

                }
                else if (imageCount == 5) {
                    ivImage4.setVisibility(View.VISIBLE);
                    ivImage4.setImageBitmap(getImageFromStorage(imagePath));
                    imageCount=0;
                }

    }
    /**
     * Two passes: the first reads only the dimensions into options, the second decodes pixels at
     * the sample size computed from them. Returns null when an IOException occurs or the data
     * cannot be decoded.
     */
    private Bitmap getImageFromStorage(String imageUrl) {
        Bitmap newPhotobitmap = null;
        try {
            File photoFile = new File(imageUrl);

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight and allocates
            // no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFile.getPath(), options);
            // The flag must be cleared before the second decode, or it would again return no
            // bitmap.
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateInSampleSize(options, 512, 512);

            try (FileInputStream photoStream = new FileInputStream(photoFile)) {
                newPhotobitmap = BitmapFactory.decodeStream(photoStream, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return newPhotobitmap;
    }
    /**
     * Returns the largest power of two that keeps both decoded sides larger than the requested
     * ones. Example: 4000x3000 with 512x512 gives halves 2000x1500, and the loop runs 1 to 2 (2000
     * and 1500 over 512) and 2 to 4 (1000 and 750 over 512), then stops at 4 (500 fails), decoding
     * at 1000x750.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int initialInSampleSize = 1;

        // Images no larger than the request on both sides keep 1. For 600x400 the check passes,
        // but the halves 300 and 200 are not above 512, so the result is still 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Both halves must exceed the target, so the loop stops as soon as one side would drop
            // to the request or below.
            while (halfHeight / initialInSampleSize > reqHeight && halfWidth / initialInSampleSize > reqWidth) {
                initialInSampleSize *= 2;
            }
        }

        return initialInSampleSize;
    }

    /**
     * Set at construction, before onCreate, so every dialog builder in this class has it.
     */
    final Context context = this;

    /**
     * Colour picker opening on green; the live selection callback does nothing, and only ok
     * applies the colour to view1, with the same toast when view1 is not a TextView.
     */
    private void openDialog() {
        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose color")
                .initialColor(Color.GREEN)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        try {
                            ((TextView) MultiTouchListener.view1).setTextColor(selectedColor);
                        } catch (Exception e) {
                            Toast.makeText(CardMaking.this, "कृपया मजकूर निवडा", Toast.LENGTH_SHORT).show();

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

    /**
     * The system back press shows the same three choices as the on-screen back button, with a
     * longer message. Since super is not called, only the neutral button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(CardMaking.this);
        builder1.setMessage("आपण मागे जाऊ इच्छित असाल तर आपण निर्मित केलेली आमंत्रण पत्रिका गमावू शकता ... आपण आमंत्रण पत्रिका जतन करू इच्छित असाल तर 'हो' या बटण वरती क्लिक करा.");

        builder1.setPositiveButton(
                "हो ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The yes branch saves into the same folder under the storage root as the
                        // on-screen back button, then keeps the activity open.
                        relativeLayout2.setDrawingCacheEnabled(true);
                        File s=Environment.getExternalStorageDirectory();
                        File f=new File(s.getAbsolutePath()+"/InvitationCard/");
                        f.mkdirs();
                        Bitmap bitmap=Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                        relativeLayout2.draw(canvas);
                        String fname = "Savedimg11-"+ System.currentTimeMillis()+".jpeg";
                        File file = new File (f, fname);
                        try{
                            OutputStream outputStream=new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                            outputStream.flush();
                            outputStream.close();
                            Toast.makeText(getApplication(), "आमंत्रण पत्रिका डिव्हाइस गॅलरीमध्ये यशस्वीरित्या जतन केले", Toast.LENGTH_LONG).show();
                        }catch (Exception e){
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
        builder1.setNeutralButton(
                "मागे ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();

                    }
                });
        builder1.show();
    }
}
