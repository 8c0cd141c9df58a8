/*
 * Shows news alerts as rows of titles. A tap on a row's click container starts NewsDetailsActivity
 * for that alert. Each holder keeps the adapter's list, sets the title on bind and replaces the
 * click listener so that it carries the bound entry's id.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.NewsDetailsActivity;
import com.quavalor.prompt.Model.model_alert_news;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class NewsAlertAdapter extends RecyclerView.Adapter<NewsAlertAdapter.ItemViewHolder> {

    /**
     * Shared by reference with every holder; its size is the row count.
     */
    ArrayList<model_alert_news> arrayList;
    Context context;
    LayoutInflater inflater;

    public NewsAlertAdapter(Context context, ArrayList<model_alert_news> arrayList)
    {
        this.context=context;
        this.arrayList=arrayList;
    }
    @Override
    public NewsAlertAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is fetched from the adapter's context on every holder creation.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row_news_alert, parent, false);
        NewsAlertAdapter.ItemViewHolder vh = new NewsAlertAdapter.ItemViewHolder(v, arrayList);

        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
         holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView news_text;
        /**
         * The tap target is this container, not the whole row view.
         */
        LinearLayout click;
        ArrayList<model_alert_news> arrayList;
        View itemView;

        public ItemViewHolder(View itemView, ArrayList<model_alert_news> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            news_text = itemView.findViewById(R.id.news_text);
            // Looked up once per holder and reused on every rebind.
            click=itemView.findViewById(R.id.click);

        }

        public void set_data(final int position) {
            news_text.setText(arrayList.get(position).getTitle());
           // Replaced on every bind, so the listener carries the position of the alert the
           // recycled row now shows.
           click.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent intent=new Intent(context, NewsDetailsActivity.class);
                   // The detail screen is given the alert's id under the "NEWS_ID" key.
                   intent.putExtra("NEWS_ID",arrayList.get(position).getId());
                   context.startActivity(intent);
               }
           });

        }
    }
}
