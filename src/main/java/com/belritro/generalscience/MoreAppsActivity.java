/*
 * Shows a second promotional grid of six other apps in three columns. Tapping a card opens its
 * store URL, the start button moves on to MainActivity, and the more-apps button opens a developer
 * listing page in whatever app handles that web link. Back leaves this screen and reopens
 * BackForAllAppsActivity, the screen whose no button normally leads here. prepareDataSource must
 * fill appCards before the adapter and the click listener use it.
 */
package com.belritro.generalscience;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.belritro.generalscience.adapters.AllAppsAdapter;
import com.belritro.generalscience.dto.AppCard;
import com.belritro.generalscience.utils.RecyclerItemClickListener;
import com.belritro.generalscience.utils.VerticalSpaceItemDecoration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class MoreAppsActivity extends AppCompatActivity
{
    private RecyclerView recyclerView;
    private AllAppsAdapter adapter;
    private ArrayList<AppCard> appCards;
    private Button startBTN, moreAppsBTN;
    private AdRequest adBRequest;
    private NativeExpressAdView nativeExpressAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_moreapps);

        // Must run before the adapter is built, because appCards is null until then.
        prepareDataSource();

        startBTN = findViewById(R.id.startBTN);
        moreAppsBTN = findViewById(R.id.moreAppsBTN);

        startBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreAppsActivity.this, MainActivity.class);
                startActivity(intent);
                // finish() removes this screen, so back from MainActivity does not return here.
                finish();
            }
        });

        moreAppsBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer&hl=en"));
                startActivity(intent);
            }
        });

        recyclerView = findViewById(R.id.recycler_view);

        adapter = new AllAppsAdapter(appCards,getApplicationContext());

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(5));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turns off nested scrolling so the grid does not take part in nested-scroll handling,
        // which matters when the layout places it inside another scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(MoreAppsActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes appCards directly, so it matches the grid only while
                        // the adapter shows the list in its own order; position 2 opens the third
                        // card's URL.
                        Uri uri = Uri.parse(appCards.get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the launched activity out of the history stack once the
                        // user leaves it. If no handler accepts the flagged intent, the catch
                        // retries with a plain one.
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
    }

    /**
     * Builds the fixed card list in grid order: a title, a drawable id and a store URL per card,
     * with the list index equal to the grid position.
     */
    private void prepareDataSource() {

        appCards = new ArrayList<>();

        appCards.add(new AppCard("NCERT 10th All Subject [Hindi Medium] FREE", R.drawable.all10th_hin_logo,"https://play.google.com/store/apps/details?id=com.belritro.hindi10thall"));
        appCards.add(new AppCard("NCERT 10th Hindi Subject Books Free", R.drawable.hindi10th_logo,"https://play.google.com/store/apps/details?id=com.belritro.hindi10thhindi"));
        appCards.add(new AppCard("NCERT 10th Social Science [Hindi Medium]", R.drawable.social10th_logo,"https://play.google.com/store/apps/details?id=com.belritro.hindi10thsoscs"));
        appCards.add(new AppCard("NCERT 10th Sanskrit", R.drawable.sanskrit10th_logo,"https://play.google.com/store/apps/details?id=com.belritro.hindi10thsanskrit"));
        appCards.add(new AppCard("NCERT 10th Science Hindi Medium", R.drawable.science10th_logo,"https://play.google.com/store/apps/details?id=com.belritro.hindi10thscience"));
        appCards.add(new AppCard("NCERT 10th Maths [ Hindi Medium ]", R.drawable.math10th_logo,"https://play.google.com/store/apps/details?id=com.belritro.hindi10thmaths"));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, then BackForAllAppsActivity is started
        // in its place. Back from here therefore always leads to that screen, where a further back
        // press or exit ends the process.
        super.onBackPressed();
        startActivity(new Intent(MoreAppsActivity.this, BackForAllAppsActivity.class));
    }
}
