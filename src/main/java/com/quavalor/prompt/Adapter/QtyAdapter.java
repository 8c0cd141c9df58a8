/*
 * Shows a list of quantity strings as tappable rows. A tap dismisses MilkAdapter.popupWindow,
 * writes the chosen string into the row_qty view the caller passed in, and adds its value to a
 * running total. When Place_order_new_Activity.product_qty exists, that total is shown there.
 * Every holder receives the same row_qty reference, so any row writes to one shared target view.
 * total_qty belongs to the adapter instance and goes back to 0 whenever a holder is created.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.Place_order_new_Activity;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class QtyAdapter extends RecyclerView.Adapter<QtyAdapter.ItemViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Per-instance running sum of the quantities tapped; the holder constructor resets it to 0.
     */
    int total_qty;
    /**
     * A view outside this list that shows the last chosen quantity; it is handed to each holder
     * unchanged.
     */
    TextView row_qty;
    ArrayList<String> arrayList;

    public QtyAdapter(Context context, ArrayList<String> arrayList, TextView row_qty) {
        this.context = context;
        this.arrayList = arrayList;
        this.row_qty = row_qty;
    }

    @Override
    public QtyAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.text_qty, parent, false);

        QtyAdapter.ItemViewHolder vh = new QtyAdapter.ItemViewHolder(view, arrayList, row_qty);
        return vh;
    }

    @Override
    public void onBindViewHolder(final QtyAdapter.ItemViewHolder holder, final int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ArrayList<String> arrayList;
        TextView qty, row_qty;
        View itemView;


        public ItemViewHolder(View itemView, ArrayList<String> arrayList, TextView row_qty) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            this.row_qty = row_qty;
            qty = itemView.findViewById(R.id.qty);
            // Sets the enclosing adapter's total to 0 each time the RecyclerView builds a row
            // view.
            total_qty = 0;
        }

        public void set_data(final int position) {
            qty.setText(arrayList.get(position));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the picker that MilkAdapter opened, the one that created this adapter.
                    MilkAdapter.popupWindow.dismiss();
                    // The chosen string is shown exactly as it appears in the list.
                    row_qty.setText(arrayList.get(position));
                    // Adds the chosen quantity, not the row index.
                    total_qty = total_qty + Integer.parseInt(arrayList.get(position));
                    // Taps add up: choosing "2" and then "3" with no new holder created in between
                    // shows 5. A non-integer entry makes Integer.parseInt throw, and the
                    // activity's static view is updated only when it is non-null.
                    if (Place_order_new_Activity.product_qty != null)
                        Place_order_new_Activity.product_qty.setText(String.valueOf(total_qty));
                }
            });

        }
    }
}
