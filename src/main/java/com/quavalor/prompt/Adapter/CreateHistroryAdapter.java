/*
 * Shows a plain list of strings, one per row, written into the date view of the history row
 * layout. Each holder keeps the adapter's list and sets its text on every bind. No row has any
 * click handling.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.R;

import java.util.ArrayList;

public class CreateHistroryAdapter  extends RecyclerView.Adapter<CreateHistroryAdapter.ItemViewHolder>{
    Context context;
    LayoutInflater inflater;
    /**
     * Each string is shown exactly as given; no date parsing or formatting happens here.
     */
    ArrayList<String> arrayList;

    public CreateHistroryAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public CreateHistroryAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row_create_histroy, parent, false);
        CreateHistroryAdapter.ItemViewHolder vh = new CreateHistroryAdapter.ItemViewHolder(v, arrayList);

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
        TextView date;
        ArrayList<String> arrayList;
        View itemView;

        public ItemViewHolder(View itemView, ArrayList<String> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            // Only the date view is looked up, so any other views in the shared layout keep their
            // inflated contents.
            date = itemView.findViewById(R.id.date);

        }

        public void set_data(final int position) {
            // An index at or past the list's size throws, so the list must not shrink without
            // notifying the adapter.
            date.setText(arrayList.get(position));

        }
    }
}
