/*
 * Splash screen. It shows splash_layout for two seconds on a background thread, then starts an
 * Intent whose action is the Mukadimah44 class name and finishes itself, so back does not return
 * here.
 */
package com.belrania.tegnarais.tvindonesia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Pembuka44 extends AppCompatActivity {

    ImageView imgSplash;
    TextView TextApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView for the window feature to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        TextApp = findViewById(R.id.text_app);
        imgSplash = findViewById(R.id.img_scre);




        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Placed in finally, so the move to the next screen happens even if the sleep
                    // is interrupted.
                    Intent i = new Intent("com.belrania.tegnarais.tvindonesia.Mukadimah44");
                    startActivity(i);
                    finish();
                }
            }
        };
        splashTread.start();
    }
}
