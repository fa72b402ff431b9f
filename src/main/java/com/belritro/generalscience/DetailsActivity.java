/*
 * Shows one ListItem passed in the launching Intent under LIST_ITEM. Its Base64 title and
 * description are decoded as UTF-8 into the toolbar and the text views, and its titleImage name is
 * looked up as a drawable for the collapsing header. A Palette built from that image sets the
 * collapsed toolbar colour. A banner ad loads on the page, an interstitial is shown as soon as it
 * has loaded, and the floating button shares the decoded text.
 */
package com.belritro.generalscience;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belritro.generalscience.dto.ListItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;

public class DetailsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView titleTV, descriptionTV;
    private FloatingActionButton fab;
    private ListItem listItem;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView image;
    private AdView mAdView;
    private AdRequest adBRequest;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        mAdView = findViewById(R.id.adView);
        // Create an ad request.
        adBRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad.
        mAdView.loadAd(adBRequest);

        // The interstitial is created and loaded on every onCreate, so a recreation such as a
        // rotation requests and shows a new one.
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.demo_interstitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load interstitial ad
        mInterstitialAd.loadAd(adRequest);
        // Prepare an Interstitial Ad Listener
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial as soon as it has loaded
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        // The caller must put a serializable ListItem under this key, because every step below
        // reads listItem without a null check.
        listItem = (ListItem) getIntent().getSerializableExtra("LIST_ITEM");

        toolbar = findViewById(R.id.toolbar);
        image = findViewById(R.id.backdrop);
        collapsingToolbar = findViewById(R.id.toolbar_layout);

        setSupportActionBar(toolbar);

        try {
            // The title is stored Base64-encoded; the decoded bytes are read as UTF-8. Every Java
            // platform must support UTF-8, so the catch is only there to satisfy the checked
            // exception.
            getSupportActionBar().setTitle(new String(Base64.decode(listItem.getTitle(), Base64.DEFAULT), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            titleTV = findViewById(R.id.titleTV);
            titleTV.setText(new String(Base64.decode(listItem.getTitle(), Base64.DEFAULT), "UTF-8"));
            descriptionTV = findViewById(R.id.descriptionTV);
            descriptionTV.setText(new String(Base64.decode(listItem.getDescription(), Base64.DEFAULT), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Resolves the drawable by name at runtime; when titleImage matches no drawable,
        // getIdentifier returns 0.
        int id = getResources().getIdentifier("com.belritro.generalscience:drawable/" + listItem.getTitleImage(), null, null);
        image.setImageResource(id);

        // Decodes the same resource as a bitmap only to pass it to Palette.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        // generate with a listener runs in the background and calls back on the main thread. The
        // muted swatch colours the scrim, and colorPrimary is used when no muted swatch is found.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener()
        {
            @Override
            public void onGenerated(Palette palette)
            {
                int mutedColor = palette.getMutedColor(getResources().getColor(R.color.colorPrimary));
                collapsingToolbar.setContentScrimColor(mutedColor);
            }
        });

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                try {
                    // The shared text is the decoded title, a blank line, then the decoded
                    // description.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, new String(Base64.decode(listItem.getTitle(), Base64.DEFAULT),"UTF-8")+"\n\n"+ new String(Base64.decode(listItem.getDescription(), Base64.DEFAULT),"UTF-8"));
                    sendIntent.setType("text/plain");
                    // createChooser makes the system show a picker titled Share every time,
                    // instead of using a remembered default app.
                    startActivity(Intent.createChooser(sendIntent,"Share"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar just finishes, which returns to whichever screen launched this one
        // rather than to a fixed parent.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
