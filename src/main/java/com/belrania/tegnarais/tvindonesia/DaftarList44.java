/*
 * Shows the list screen. onCreate attaches a banner and an interstitial ad, connects the grid to
 * Adapter44, starts a Koneksi44 download of the R.string.string_data address and shows a progress
 * dialog. get_data, the download_complete callback, parses its argument as a JSON array of objects
 * into Json44 entries in dataparse, refreshes the grid and closes the dialog. Tapping a row reads
 * its five strings back from that row's views and passes them to Rincian44 as extras. The options
 * menu runs share, about, rate and privacy actions, and pressing back may show the interstitial
 * before the screen closes.
 */
package com.belrania.tegnarais.tvindonesia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaftarList44 extends AppCompatActivity implements Koneksi44.download_complete, InterstitialAdListener {

    /**
     * Chance out of 100 that displayInterstitial shows an interstitial that has already loaded.
     */
    private static final int INTERSTITIAL_SHOW_PERCENT = 50;
    /**
     * Shared with Adapter44, which reads it directly; get_data only appends to it, so entries are
     * never replaced or removed in this class.
     */
    public ArrayList<Json44> dataparse = new ArrayList<Json44>();
    public Adapter44 adapter;
    public GridView list;
    /**
     * Created after the download has started, and dismissed only by get_data after a parse that
     * succeeds.
     */
    ProgressDialog dialog;
    private TextView txjudul;
    private TextView txinfo;
    private TextView txlink;
    private TextView txlink2;
    private TextView txlink3;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private TextView imguri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utama);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.Banner), AdSize.BANNER_320_50);
        AdSettings.addTestDevice("da8aac71e0a703f87cbfde3042cf221c");
        adViewContainer.addView(adView);
        adView.loadAd();

        // The interstitial starts loading now but is shown only through displayInterstitial on
        // back press; the empty listener methods below ignore its load errors.
        interstitialAd = new InterstitialAd(this, getString(R.string.Interstitial));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();


        list = findViewById(R.id.list);

        adapter = new Adapter44(this);

        list.setAdapter(adapter);



        Koneksi44 download_data = new Koneksi44(this);
        // The address comes from the R.string.string_data resource, and the result is expected
        // back through get_data.
        download_data.download_data_from_link(getString(R.string.string_data));

        //progress dialog hanya untuk loading json pertama
        dialog = new ProgressDialog(DaftarList44.this);
        dialog.setMessage("Loading, please wait");
        dialog.show();


        // Cancelable, so the user can close the spinner if get_data never completes or its parse
        // fails.
        dialog.setCancelable(true);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View convertView,
                                    int position, long id) {
                // The values are read from the tapped row's TextViews, not from dataparse, so they
                // are whatever Adapter44 last bound into that view for this position.
                txlink = convertView.findViewById(R.id.code);
                txlink2 = convertView.findViewById(R.id.code2);
                txlink3 = convertView.findViewById(R.id.code3);
                txjudul = convertView.findViewById(R.id.name2);
                txinfo = convertView.findViewById(R.id.name);
                String JudulIntent = txjudul.getText().toString();
                String BeritaIntent = txinfo.getText().toString();
                String TvLink = txlink.getText().toString();
                String TvLink2 = txlink2.getText().toString();
                String TvLink3 = txlink3.getText().toString();
                // The five strings travel under the keys judul1, berita1, tvLink, tvLink2 and
                // tvLink3, and the receiving activity must read these same keys.
                Intent objIntent = new Intent(DaftarList44.this, Rincian44.class);
                objIntent.putExtra("judul1", JudulIntent);
                objIntent.putExtra("berita1", BeritaIntent);
                objIntent.putExtra("tvLink", TvLink);
                objIntent.putExtra("tvLink2", TvLink2);
                objIntent.putExtra("tvLink3", TvLink3);
                startActivity(objIntent);


            }
        });

    }

    @Override
    public void get_data(String data) {
        try {
            // The whole response must be a JSON array; any other body throws JSONException before
            // anything is added.
            JSONArray data_array = new JSONArray(data);
            for (int i = 0; i < data_array.length(); i++) {
                // Each element is parsed again from its string form, so an element that is not an
                // object, such as a bare string, throws here.
                JSONObject obj = new JSONObject(data_array.get(i).toString());


                Json44 add = new Json44();

                // getString throws JSONException if any of the five keys is missing, which ends
                // the whole loop.
                add.judul = obj.getString("judul");
                add.info = obj.getString("info");
                add.link_tv = obj.getString("link_tv");
                add.link_tv2 = obj.getString("link_tv2");
                add.link_tv3 = obj.getString("link_tv3");



                // Entries are appended, so a second call to get_data adds rows after the earlier
                // ones instead of replacing them.
                dataparse.add(add);
            }


            // On a JSONException, the rows added before the bad element stay in dataparse, but
            // this refresh and the dismissal of the dialog below are both skipped.
            adapter.notifyDataSetChanged();

            if (dialog.isShowing())
                dialog.dismiss();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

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

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * Shows the interstitial only when it has loaded and a draw from 0 to 99 falls below
     * INTERSTITIAL_SHOW_PERCENT. With 50, a draw of 49 shows it and a draw of 50 does not, so
     * about half the calls show it.
     */
    public void displayInterstitial() {
        Random rand = new Random();
        int randomNum = rand.nextInt(100);

        if (interstitialAd.isAdLoaded() && randomNum < INTERSTITIAL_SHOW_PERCENT) {
            interstitialAd.show();
        }
    }


    //create_option_menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised item runs its action, and every item, handled or not, is still passed to
        // the superclass, whose result is returned.
        if (item.getItemId()==R.id.shared)
            {

                shareApp();

            }
            else if (item.getItemId()==R.id.about)
            {
                aboutApp();

            }
            else if (item.getItemId()==R.id.rated)
            {
                rateApps();

            }
            else if (item.getItemId()==R.id.privacy)
            {
                privacyApp();

            }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a plain-text store link built from this app's package name through the system chooser.
     */
    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getPackageName()); //Play Store From Link Application
        startActivity(Intent.createChooser(share, "Share App Via"));
    }
    private void rateApps() {
        AlertDialog.Builder alertboxRate = new AlertDialog.Builder(this);
        alertboxRate.setTitle("Give Star & Comment");
        alertboxRate.setMessage("Please give your star rating and comment for this apps....!");
        alertboxRate.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent rate = new Intent(Intent.ACTION_VIEW);
                rate.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(rate);

            }
        });

        alertboxRate.setNegativeButton("Not Now",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                });
        Dialog mDialog = alertboxRate.create();
        mDialog.show();

    }
    /**
     * The policy text is HTML passed through Html.fromHtml, so its b, u and br tags become styling
     * and line breaks.
     */
    private void privacyApp() {
        AlertDialog.Builder alertbox2 = new AlertDialog.Builder(this);
        alertbox2.setTitle("Privacy Policy");
        alertbox2.setMessage(Html.fromHtml(
                "<html><b>1.</b> Our policy is not to collect or store any personal information about the users of our Android Applications.<br/><br/><b>2.</b> Our Applications do not collect and send any personal information to us.<br/><br/><b>3.</b> Our <u>free to use</u> Applications may display <u>admob, by Google</u> banner advertising. Our applications link to the admob advertising service, using their application interface. The collection and use of personal data by the admob service is covered by the <u>admob, by Google</u> privacy policy.  Please see their privacy policy (http://www.admob.com/home/privacy). Our Applications link with the admob service making use of a minimal interface that permits the display of banner advertising. Our Applications do not provide any of your personal information to the admob service (e.g. we do not tell admob anything about you, to enable them to target advertising based on your profile). Our applications include access permissions (e.g. internet access) in order to display the admob advertising.<br/><br/><b>4.</b> We have access to limited and anonymous statistical information about the use of our Applications from Google Play and admob by Google.<br/><br/><b>5.</b> We may store and use for business purposes any information that is received by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.</html>"
        ));
        alertbox2.setNeutralButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                });
        Dialog mDialog = alertbox2.create();
        mDialog.show();

    }
    /**
     * The about text comes from the R.string.app_about resource, and the Ok button only closes the
     * dialog.
     */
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

    @Override
    public void onBackPressed() {
        // Called before super, so an interstitial that wins the draw is requested while this
        // activity is finishing; the back navigation happens either way.
        displayInterstitial();
        super.onBackPressed();


    }
}
