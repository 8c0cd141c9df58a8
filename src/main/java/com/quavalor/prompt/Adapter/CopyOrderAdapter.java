/*
 * Shows orders as rows with their number, date and a shift label, and a tap on a row starts the
 * copy-order detail screen for that order. It uses the same row layout and the same binding as the
 * confirm-order list; only the activity that a tap opens differs.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.CopyOrderDetailsActivity;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class CopyOrderAdapter extends RecyclerView.Adapter<CopyOrderAdapter.ItemViewHolder> {

    /**
     * Shared by reference with every holder; the row count is read from it on each getItemCount
     * call.
     */
    ArrayList<model_order_list> arrayList;
    Context context;
    LayoutInflater inflater;

    public CopyOrderAdapter(Context context, ArrayList<model_order_list> arrayList)
    {
        this.context=context;
        this.arrayList=arrayList;
    }
    @Override
    public CopyOrderAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses row_confirm_recycle, so both order lists look the same and look up the same view
        // ids.
        View v = inflater.inflate(R.layout.row_confirm_recycle, parent, false);
        CopyOrderAdapter.ItemViewHolder vh = new CopyOrderAdapter.ItemViewHolder(v, arrayList);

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
        TextView c_order_no,c_date,c_shift;
        ArrayList<model_order_list> arrayList;
        View itemView;

        public ItemViewHolder(View itemView, ArrayList<model_order_list> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            c_order_no = itemView.findViewById(R.id.c_order_no);
            c_date = itemView.findViewById(R.id.c_date);
            c_shift = itemView.findViewById(R.id.c_shift);

        }

        public void set_data(final int position) {
            c_order_no.setText(arrayList.get(position).getOrderno());
            c_date.setText(arrayList.get(position).getOrderdate());
            // The shift text is the fixed "M" for every order.
            c_shift.setText("M");
            // Replaced on every bind so the tap opens the order now shown in this recycled row,
            // using the position captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, CopyOrderDetailsActivity.class);
                    // The order's id travels under the "ORDER_ID" key, the same key the confirm
                    // list uses.
                    intent.putExtra("ORDER_ID",arrayList.get(position).getId());
                    context.startActivity(intent);
                }
            });

        }
    }
}
