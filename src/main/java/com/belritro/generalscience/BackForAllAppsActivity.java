/*
 * Shows an exit screen with a banner ad and a three-column grid of promoted apps. Tapping a card
 * opens that card's store URL, and the three buttons close the screen, open this app's store page,
 * or move on to MoreAppsActivity. Grid taps look up the same appCards list the adapter was built
 * from, so prepareDataSource must run first. Back only takes effect when pressed twice within two
 * seconds, and onDestroy uses isNoButtonClick to decide whether the whole process ends.
 */
package com.belritro.generalscience;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belritro.generalscience.adapters.AllAppsAdapter;
import com.belritro.generalscience.dto.AppCard;
import com.belritro.generalscience.utils.CustomToast;
import com.belritro.generalscience.utils.RecyclerItemClickListener;
import com.belritro.generalscience.utils.VerticalSpaceItemDecoration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class BackForAllAppsActivity extends AppCompatActivity
{
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; while it is
     * true, the next back press goes through.
     */
    private boolean doubleBackToExitPressedOnce = false;

    private ArrayList<AppCard>  appCards;
    /**
     * Set only by the no button, just before finish(), so that onDestroy lets that path continue
     * to MoreAppsActivity instead of exiting the process.
     */
    private boolean isNoButtonClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_back_all_apps);

        AdView mAdView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad.
        mAdView.loadAd(adRequest);

        // Must come before the adapter is built below, because appCards is null until this runs.
        prepareDataSource();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        AllAppsAdapter adapter = new AllAppsAdapter(appCards,getApplicationContext());

        // With three columns, the six cards fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(5));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(BackForAllAppsActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes appCards directly, which relies on the grid showing the
                        // list in its own order; position 0 opens the URL of the first card added
                        // in prepareDataSource.
                        Uri uri = Uri.parse(appCards.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY means the launched activity is not kept in the history stack
                        // once the user leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(intent);
                        }
                        catch (ActivityNotFoundException e) {
                            // Retry without the extra flags
                            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(appCards.get(position).getUrl())));
                        } }
                })
                 );

        View exit = findViewById(R.id.exitBTN);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View rateus = findViewById(R.id.rateUsBTN);
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme is handled by a store app; if launching with flags finds no
                // handler, the catch tries the same URI again.
                Uri uri = Uri.parse("market://details?id=com.belritro.generalscience");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    // Retry without the extra flags
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.belritro.generalscience")));
                } }
        });

        View no = findViewById(R.id.noBTN);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before finish() so that onDestroy sees it and skips System.exit,
                // which would otherwise end the process along with the MoreAppsActivity just
                // started.
                isNoButtonClick = true;
                Intent intent = new Intent(BackForAllAppsActivity.this,MoreAppsActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Builds the fixed card list in grid order. Each AppCard holds a title, a drawable id and a
     * store URL, and a card's list index equals its grid position.
     */
    private void prepareDataSource() {
        appCards = new ArrayList<>();

        appCards.add(new AppCard("9th Mathematics Hindi Medium", R.drawable.maths9hin,"https://play.google.com/store/apps/details?id=com.belritro.maths9th"));
        appCards.add(new AppCard("9th Hindi Subject Hindi Medium", R.drawable.hindi9hin,"https://play.google.com/store/apps/details?id=com.belritro.hindi9th"));
        appCards.add(new AppCard("9th Social Science Hindi Medium", R.drawable.socialscs9hin,"https://play.google.com/store/apps/details?id=com.belritro.socialscs9th"));
        appCards.add(new AppCard("9th Science Hindi Medium", R.drawable.science9hin,"https://play.google.com/store/apps/details?id=com.belritro.science9th"));

        appCards.add(new AppCard("NCERT Class 9th All Books & Model Question Paper",R.drawable.ncert_english,"https://play.google.com/store/apps/details?id=com.belritro.ncert9theng"));
        appCards.add(new AppCard("NCERT Class 10th All Books - English Medium", R.drawable.all10th,"https://play.google.com/store/apps/details?id=com.belritro.ncert10theng"));

    }

    @Override
    public void onBackPressed() {

        // Example: a back press at 0 ms shows the toast and sets the flag, and another at 1500 ms
        // finishes the activity; if the second press comes at 2500 ms, the flag is already
        // cleared, so the toast shows again.
        if (doubleBackToExitPressedOnce)
        {
            super.onBackPressed();
            return;
        }
        else
        {
            this.doubleBackToExitPressedOnce = true;
            CustomToast.show(this, "Press BACK again to exit", true);
            // new Handler() binds to the looper of the calling thread, here the main thread, so
            // the reset runs on the UI thread.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    @Override
    protected void onDestroy() {
        // During a configuration change the system recreates the activity right away, so exiting
        // in that case would also kill the new instance.
        if(isNoButtonClick || isChangingConfigurations())
        {
            super.onDestroy();
        }
        else
        {
            super.onDestroy();
            // Any destroy not started by the "no" button or a configuration change (which recreates
            // this screen) ends the whole process once normal
            // teardown is done. This means back or exit here closes the app, including activities
            // below this one in the stack.
            System.exit(0);
        }
    }
}
