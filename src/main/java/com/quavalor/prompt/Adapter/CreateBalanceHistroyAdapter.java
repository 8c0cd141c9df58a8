/*
 * Shows balance history as read-only rows, each giving a date and the in and out crate figures of
 * one model_balnce entry. Holders receive the adapter's list, and each bind copies the three
 * getters' results into the row's views. No row has any click handling.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Model.model_balnce;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class CreateBalanceHistroyAdapter  extends RecyclerView.Adapter<CreateBalanceHistroyAdapter.ItemViewHolder>{
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference; each row reads the entry at its bound position, so the list must not
     * shrink below a position that is still being bound.
     */
    ArrayList<model_balnce> arrayList;

    public CreateBalanceHistroyAdapter(Context context, ArrayList<model_balnce> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public CreateBalanceHistroyAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shares the row_create_histroy layout with CreateHistroryAdapter and fills two more views
        // from it.
        View v = inflater.inflate(R.layout.row_create_histroy, parent, false);
        CreateBalanceHistroyAdapter.ItemViewHolder vh = new CreateBalanceHistroyAdapter.ItemViewHolder(v, arrayList);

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
        TextView date,in_create,out_create;
        ArrayList<model_balnce> arrayList;
        View itemView;

        public ItemViewHolder(View itemView, ArrayList<model_balnce> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            date = itemView.findViewById(R.id.date);
            in_create = itemView.findViewById(R.id.in_create);
            out_create = itemView.findViewById(R.id.out_create);

        }

        /**
         * Every bind overwrites all three texts, so a recycled row shows nothing left over from
         * its earlier entry.
         */
        public void set_data(final int position) {
            date.setText(arrayList.get(position).getDate());
            in_create.setText(arrayList.get(position).getIncrate());
            out_create.setText(arrayList.get(position).getOutcrate());

        }
    }
}
