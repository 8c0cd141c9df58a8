/*
 * Shows a read-only list of a previous order's lines, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates row_previuos_order and gives each ItemViewHolder the
 * same list. onBindViewHolder has that holder copy the bound position's product name, price,
 * subtotal and quantity into its text views. The adapter keeps the caller's list rather than a
 * copy, so getItemCount follows that list's current size. Creating any holder resets the static
 * total_qty to 0.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Model.Model_Milk;
import com.quavalor.prompt.Model.model_previous_order_list;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class PreviousOrderAdapter extends RecyclerView.Adapter<PreviousOrderAdapter.ItemViewHolder> implements AdapterView.OnItemClickListener {
    public static PopupWindow popupWindow;
    Context context;
    LayoutInflater inflater;
    ArrayList<String> arrayListqty = new ArrayList<>();
    String e_qty;
    /**
     * Static, so one value is shared by every PreviousOrderAdapter instance; the holder
     * constructor sets it to 0 each time a row view is created.
     */
    public static int total_qty;
    ArrayList<Model_Milk> arrayList = new ArrayList<>();
    ArrayList<model_previous_order_list> orderArrayList;
    WindowManager.LayoutParams params;
    Model_Milk model_milk;
    /**
     * The list is stored by reference, and every count and bind reads it live.
     */
    public PreviousOrderAdapter(Context context, ArrayList<model_previous_order_list> orderArrayList) {
        this.context = context;
        this.orderArrayList = orderArrayList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.row_previuos_order, parent, false);

        // Each holder keeps its own reference to the same list the adapter counts, so positions
        // line up between getItemCount and set_data.
        ItemViewHolder vh = new ItemViewHolder(view, orderArrayList);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return this.orderArrayList.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ArrayList<model_previous_order_list> orderArrayList;
        public TextView product_name, m_qty, total, price;
        View itemView;
        LinearLayout qty_dialog;
        String t_qty, p_price;

        public ItemViewHolder(View itemView, ArrayList<model_previous_order_list> orderArrayList) {
            super(itemView);
            this.orderArrayList = orderArrayList;
            this.itemView = itemView;
            product_name = itemView.findViewById(R.id.product_name);
            m_qty = itemView.findViewById(R.id.qty);
            total = itemView.findViewById(R.id.total);
            price = itemView.findViewById(R.id.price);
            qty_dialog = itemView.findViewById(R.id.qty_dialog);
            // Runs on every row view the RecyclerView creates, so the shared total drops back to 0
            // whenever a new holder is built.
            total_qty = 0;
        }

        /**
         * Reads each field with get(position), so position must lie within the list's current size
         * or the bind throws.
         */
        public void set_data(final int position) {
            product_name.setText(orderArrayList.get(position).getProductName());
            price.setText(orderArrayList.get(position).getPrice());
            total.setText(orderArrayList.get(position).getSubtotal());
            m_qty.setText(orderArrayList.get(position).getQty());
            // p_price is taken back from the view after setText, so it holds the same price text
            // the row now shows.
            p_price = price.getText().toString();
        }
    }
}
