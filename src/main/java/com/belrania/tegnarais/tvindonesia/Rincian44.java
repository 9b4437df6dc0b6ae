/*
 * Shows one channel's details, taken from the launching Intent: its title, its description and its
 * first stream link. Three buttons each open Play44 with the title and one of three links.
 * onCreate also puts a banner ad into the layout and starts loading an interstitial ad. This
 * activity is the interstitial's own listener, so onAdLoaded calls displayInterstitial once
 * loading ends, and a back press calls it again before leaving. The options menu leads to the
 * share, about, rate and privacy actions.
 */
package com.belrania.tegnarais.tvindonesia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

/**
 * Implements the interstitial listener itself, so the object that builds the ad in onCreate also
 * gets its load callbacks and decides when to show it.
 */
public class Rincian44 extends AppCompatActivity implements
        InterstitialAdListener {

    //CONTROL Show Ads
    private static final int INTERSTITIAL_SHOW_PERCENT = 50;

    /**
     * Looked up once in onCreate after setContentView, so they refer to views in the
     * activity_detail_tv layout.
     */
    private TextView textNama, textBerita, textLink;
    private ImageView imgTv;
    private Button btnTv, btnTv2, btnTv3;

    // Ads Banner & Interstitial
    private com.facebook.ads.AdView adView;

    /**
     * Assigned and loaded in onCreate; displayInterstitial reads it, so that method must not run
     * before onCreate has set it.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they search the
        // current content view.
        setContentView(R.layout.activity_detail_tv);

        textNama = findViewById(R.id.textnama);
        textBerita = findViewById(R.id.textberita);
        textLink = findViewById(R.id.textlink);
        imgTv = findViewById(R.id.img_ictv);
        btnTv = findViewById(R.id.btn_tv);
        btnTv2 = findViewById(R.id.btn_tv2);
        btnTv3 = findViewById(R.id.btn_tv3);

        Intent objIntent = getIntent();

        // getStringExtra returns null for a key the launching Intent did not carry. The title and
        // the three links are final so the anonymous click listeners below can capture them.
        final String judul = objIntent.getStringExtra("judul1");
        String berita = objIntent.getStringExtra("berita1");
        final String tvLink = objIntent.getStringExtra("tvLink");
        final String tvLink2 = objIntent.getStringExtra("tvLink2");
        final String tvLink3 = objIntent.getStringExtra("tvLink3");

        setTitle(judul);
        textNama.setText(judul);
        textBerita.setText(berita);
        // Only the first link is shown as text; the second and third can be reached only through
        // btnTv2 and btnTv3.
        textLink.setText(tvLink);

        // Each button sends the same title under "judul1" and its own link under the one key
        // "tvLink". Play44 therefore reads the same key whichever button was tapped.
        btnTv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent objIntent = new Intent(getApplicationContext(), Play44.class);
                        objIntent.putExtra("judul1", judul);
                        objIntent.putExtra("tvLink", tvLink);
                        startActivity(objIntent);
                    }
                }
        );

        btnTv2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent objIntent = new Intent(getApplicationContext(), Play44.class);
                        objIntent.putExtra("judul1", judul);
                        objIntent.putExtra("tvLink", tvLink2);
                        startActivity(objIntent);
                    }
                }
        );

        btnTv3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent objIntent = new Intent(getApplicationContext(), Play44.class);
                        objIntent.putExtra("judul1", judul);
                        objIntent.putExtra("tvLink", tvLink3);
                        startActivity(objIntent);
                    }
                }
        );

        // Ads START
        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        // The banner size is fixed at 320 by 50, and the placement id comes from the Banner string
        // resource.
        adView = new com.facebook.ads.AdView(this, getString(R.string.Banner), com.facebook.ads.AdSize.BANNER_320_50);
        com.facebook.ads.AdSettings.addTestDevice("da8aac71e0a703f87cbfde3042cf221c");


        // Add the ad view to your activity layout
        adViewContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.Interstitial));
        // The listener is attached before loadAd, so the outcome of this load reaches onAdLoaded
        // or onError on this activity.
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    private void loadImage() {
    }

    /**
     * Draws a number from 0 to 99 and shows the ad only when it has loaded and the draw is below
     * INTERSTITIAL_SHOW_PERCENT, so 50 of the 100 values pass. For example, a draw of 37 with a
     * loaded ad shows it. A draw of 73 does nothing, and so does any draw while the ad has not
     * finished loading.
     */
    public void displayInterstitial() {
        Random random = new Random();
        int randomNum = random.nextInt(100);

        if (interstitialAd.isAdLoaded() && randomNum < INTERSTITIAL_SHOW_PERCENT) {
            interstitialAd.show();
        }
    }

    //Create Option Menu
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    //Option Selected
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.shared) {

            shareApp();

        } else if (item.getItemId() == R.id.about) {

            aboutApp();

        } else if (item.getItemId() == R.id.rated) {

            rateApps();

        } else if (item.getItemId() == R.id.privacy) {

            privacyApp();
        }

        // Super is called for every item, including the four handled above, and its result is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }

    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");
        // Shares the store page of this app, built from the package name at run time, so the same
        // code works under any application id.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

        startActivity(Intent.createChooser(share, "Share App Via"));
    }

    private void rateApps() {
        AlertDialog.Builder alertboxRate = new AlertDialog.Builder(this);
        alertboxRate.setTitle("Give Star & Comment");
        alertboxRate.setMessage("Please give your star rating and comment for this apps....!");
        alertboxRate.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent rate = new Intent(Intent.ACTION_VIEW);
                // The market scheme asks the device to open the store listing for this package;
                // this runs only after the user taps Ok, while Not Now just closes the dialog.
                rate.setData(Uri.parse("market://details?id=" + getPackageName()));

                startActivity(rate);
            }
        });

        alertboxRate.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Dialog mDialog = alertboxRate.create();
        mDialog.show();
    }

    private void privacyApp() {
        AlertDialog.Builder alertbox2 = new AlertDialog.Builder(this);
        alertbox2.setTitle("Privacy Policy");
        // Html.fromHtml turns the b, u and br tags into bold, underlined and line-broken text
        // inside the dialog message.
        alertbox2.setMessage(Html.fromHtml("<html><b>1.</b> Our policy is not to collect or store any personal information about the users of our Android Applications.<br/><br/>" +
                "<b>2.</b> Our Applications do not collect and send any personal information to us.<br/><br/>" +
                "<b>3.</b> Our <u>free to use</u> Applications may display <u>admob, by Google</u> banner advertising. Our applications link to the admob advertising service, using their application interface. The collection and use of personal data by the admob service is covered by the <u>admob, by Google</u> privacy policy.  Please see their privacy policy (http://www.admob.com/home/privacy). Our Applications link with the admob service making use of a minimal interface that permits the display of banner advertising. Our Applications do not provide any of your personal information to the admob service (e.g. we do not tell admob anything about you, to enable them to target advertising based on your profile). Our applications include access permissions (e.g. internet access) in order to display the admob advertising.<br/><br/>" +
                "<b>4.</b> We have access to limited and anonymous statistical information about the use of our Applications from Google Play and admob by Google.<br/><br/>" +
                "<b>5.</b> We may store and use for business purposes any information that is received by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.</html>"));

        alertbox2.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        Dialog mDialog = alertbox2.create();
        mDialog.show();
    }

    private void aboutApp() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("About");
        alertbox.setMessage(R.string.app_about);

        alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        Dialog mDialog = alertbox.create();
        mDialog.show();
    }

    /**
     * The interstitial check runs first; super then does the default back action, which finishes
     * this activity.
     */
    public void onBackPressed() {
        displayInterstitial();

        super.onBackPressed();
    }

    // Ads Interstitial Activity Interface
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Runs when the interstitial finishes loading, so the ad can appear right after the screen
        // opens, subject to the same 50 percent draw. A later back press draws again, so the ad
        // can be offered a second time.
        displayInterstitial();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
