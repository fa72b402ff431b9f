/*
 * Binds a list of AppCard objects to RecyclerView cells inflated from all_apps_card, each cell
 * showing its card's title and drawable thumbnail. MyViewHolder looks up the two views once per
 * inflated cell, so onBindViewHolder, which runs again for every position shown, only sets text
 * and image. The list is held by reference, and getItemCount reads its current size.
 */
package com.belritro.generalscience.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belritro.generalscience.R;
import com.belritro.generalscience.dto.AppCard;

import java.util.ArrayList;

public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.MyViewHolder> {

    private ArrayList<AppCard> appCards;
    private Context context;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView thumbnail;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public AllAppsAdapter(ArrayList<AppCard> appCards, Context context) {
        this.appCards = appCards;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.all_apps_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AppCard appCard = appCards.get(position);
        holder.title.setText(appCard.getTitle());
        holder.thumbnail.setImageResource(appCard.getDrawable());
    }

    @Override
    public int getItemCount() {
        return appCards.size();
    }
}
