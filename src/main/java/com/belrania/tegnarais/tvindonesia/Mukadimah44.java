package com.belrania.tegnarais.tvindonesia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Mukadimah44 extends AppCompatActivity implements InterstitialAdListener {

    private static final int INTERSTITIAL_SHOW_PERCENT = 50;
    /**
     * Holds the last parsed reply; only onPostExecute writes it.
     */
    JSONObject versionReply;
    private TextView TextJ;
    private Button UpdateB;
    private Button StartB;
    private ProgressDialog pDialog;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private TextView Jika;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mukadimah);

        UpdateB = findViewById(R.id.button_update);
        StartB = findViewById(R.id.button_start);
        TextJ = findViewById(R.id.text_json);
        Jika = findViewById(R.id.jika);


        setTitle(getString(R.string.app_name));

        // The check starts before the ads are set up, and its dialog covers the screen until
        // onPostExecute runs.
        new LoadProfile().execute();

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.Banner), AdSize.BANNER_320_50);
        AdSettings.addTestDevice("da8aac71e0a703f87cbfde3042cf221c");
        adViewContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.Interstitial));
        // The listener is set before loadAd so that onAdLoaded is delivered to this activity.
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();


        UpdateB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(Intent.ACTION_VIEW);
                // TextJ holds the new_apk value set in onPostExecute, so Update points at that id,
                // and Update is visible only when that value is non-empty.
                update.setData(Uri.parse("market://details?id=" + TextJ.getText()));
                startActivity(update);
            }
        });

        StartB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this class, Start is the only way to the list, and it is made visible only
                // when new_apk is empty.
                Intent objIntent = new Intent(Mukadimah44.this, DaftarList44.class);
                startActivity(objIntent);
            }
        });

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
        // This screen may show the interstitial as soon as it finishes loading.
        displayInterstitial();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    public void displayInterstitial() {
        Random rand = new Random();
        int randomNum = rand.nextInt(100);

        // A draw from 0 to 99 that is below 50 shows a loaded ad, so about half the loads that
        // reach onAdLoaded put the ad on screen; a randomNum of 12 shows it and a randomNum of 73
        // does not.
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
        // Recognised items run their action, and every item still goes to the superclass, whose
        // result is returned.
        if (item.getItemId() == R.id.shared) {

            shareApp();

        } else if (item.getItemId() == R.id.about) {
            aboutApp();

        } else if (item.getItemId() == R.id.rated) {
            rateApps();

        } else if (item.getItemId() == R.id.privacy) {
            privacyApp();

        }


        return super.onOptionsItemSelected(item);
    }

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

    private void privacyApp() {
        AlertDialog.Builder alertbox2 = new AlertDialog.Builder(this);
        alertbox2.setTitle("Privacy Policy");
        // Html.fromHtml turns the b, u and br tags of the policy text into styling and line
        // breaks.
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
     * Runs the version check. onPreExecute and onPostExecute run on the main thread and may touch
     * views, while doInBackground makes the blocking HTTP call on a worker thread.
     */
    class LoadProfile extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Mukadimah44.this);
            pDialog.setMessage("Loading Data ...");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the dialog stays until onPostExecute dismisses it, whether or not
            // the request succeeded.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {

            // Stays null if any step below throws, and onPostExecute then receives null.
            String json = null;
            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The form body carries a single fixed field, username=admin, which
                // UrlEncodedFormEntity encodes.
                params.add(new BasicNameValuePair("username", "admin"));
                HttpClient httpclient = new DefaultHttpClient();
                // The endpoint is the R.string.string_new resource; a network or HTTP failure
                // lands in the catch below, which only prints the stack trace.
                HttpPost httppost = new HttpPost(getString(R.string.string_new));
                httppost.setEntity(new UrlEncodedFormEntity(params));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity resEntity = response.getEntity();
                // The whole body is read as text whatever the status code, so an error page is
                // passed on for parsing like any other reply.
                json = EntityUtils.toString(resEntity);
                Log.i("Profile JSON: ", json);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        }

        protected void onPostExecute(String json) {

            super.onPostExecute(json);
            // Dismissed before parsing, so the dialog closes even when the reply cannot be parsed.
            pDialog.dismiss();
            try {
                // A null json from a failed request, or a body that is not a JSON object, makes
                // this throw; the catch then leaves TextJ, Jika and both buttons unchanged.
                versionReply = new JSONObject(json);
                // Expects an object whose semangat array holds at least one object with a new_apk
                // key. Only element 0 is read, and a missing key or an empty array throws into the
                // catch.
                String newApk = versionReply.getJSONArray("semangat").getJSONObject(0).getString("new_apk");

                TextJ.setText(newApk);

                // An empty new_apk gives the welcome text, with Start visible and Update gone. Any
                // non-empty value, even whitespace, swaps the two buttons and shows the
                // R.string.tewas text instead.
                if (newApk.isEmpty()) {

                    Jika.setText("WELCOME");
                    StartB.setVisibility(View.VISIBLE);
                    UpdateB.setVisibility(View.GONE);

                }else {

                    Jika.setText(getString(R.string.tewas));
                    StartB.setVisibility(View.GONE);
                    UpdateB.setVisibility(View.VISIBLE);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
