/*
 * Lists products with their name, price, picked quantity and line total, and lets the user pick a
 * quantity from a list of choices in a full-screen popup. A text watcher on each holder writes
 * every change of the quantity text back into the product at that holder's adapter position.
 * Binding shows the product's stored value, or "0" when none is stored. It then sets the total to
 * the price times that quantity. The popup's inner list is a QtyAdapter built with the shared
 * choice list and this row's quantity view.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Model.Model_Milk;
import com.quavalor.prompt.Model.model_product;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class MilkAdapter extends RecyclerView.Adapter<MilkAdapter.ItemViewHolder>
        implements AdapterView.OnItemClickListener{

    Context context;
    /**
     * Static, so it is shared by every holder and every adapter instance; it is reset to 0 each
     * time a holder is created.
     */
    public static int total_qty;
    /**
     * Holds the most recently opened quantity popup, replaced on every tap.
     */
    public static PopupWindow popupWindow;
    WindowManager.LayoutParams params;
    LayoutInflater inflater;
    ArrayList<model_product> productArrayList;
    String e_qty;
    Model_Milk model_milk;
    ArrayList<Model_Milk> arrayList=new ArrayList<>();
    /**
     * One choice list is shared by every row and refilled each time a popup opens.
     */
    ArrayList<String> arrayListqty=new ArrayList<>();

    public MilkAdapter(Context context, ArrayList<model_product> productArrayList)
    {
        this.context=context;
        this.productArrayList=productArrayList;

    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row_milk_fragment, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v, productArrayList);

        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return productArrayList.size();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView product_name,m_qty,total,price;
        LinearLayout qty_dialog;
        ArrayList<model_product>productArrayList;
        String t_qty;
        View itemView;
        String p_price;

        public ItemViewHolder(View itemView, ArrayList<model_product>productArrayList) {
            super(itemView);
            this.productArrayList = productArrayList;
            this.itemView = itemView;
            product_name = itemView.findViewById(R.id.product_name);
            m_qty = itemView.findViewById(R.id.qty);
            total = itemView.findViewById(R.id.total);
            price = itemView.findViewById(R.id.price);
            qty_dialog = itemView.findViewById(R.id.qty_dialog);
            // Every new holder resets the shared count to 0, regardless of quantities already
            // picked in other rows.
            total_qty = 0;
            // Each quantity written into the row, such as a pick, is kept with its product.
            m_qty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Without this guard, a change made while the holder is not tied to an adapter
                    // position would index the list at -1 and throw.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        productArrayList.get(getAdapterPosition()).setValue(s.toString());
                }
            });

        }

        /**
         * The binding order matters: the quantity text is set before the total is computed from
         * it, so the total uses this product's quantity.
         */
        public void set_data(final int position) {

            product_name.setText(productArrayList.get(position).getName());
            price.setText(productArrayList.get(position).getPrice());
            p_price=price.getText().toString();
            // A rebound holder shows this product's own picked quantity, not the last one shown.
            m_qty.setText(productArrayList.get(position).getValue() != null ? productArrayList.get(position).getValue() : "0");

            qty_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater lInflater = (LayoutInflater) context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated without a parent, because the PopupWindow becomes its host.
                    View view = lInflater.inflate(R.layout.dialog_qty_spi, null,false);

                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setFocusable(true);

                    RecyclerView recyclerView=view.findViewById(R.id.recycle_qty);
                    LinearLayoutManager layoutManager=new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);
                    // quantity choices 0..999
                    arrayListqty.clear();
                    // Adds 1000 entries, "0" through "999", as strings.
                    for(int i=0;i<=999;i++){
                        arrayListqty.add(String.valueOf(i));
                    }
                    // The adapter is given this row's quantity view, the view whose watcher stores
                    // text changes into the product.
                    QtyAdapter adapter=new QtyAdapter(context,arrayListqty,m_qty);
                    recyclerView.setAdapter(adapter);

                    if (popupWindow.isShowing()) {

                        popupWindow.dismiss();
                    }
                    popupWindow.setOutsideTouchable(true);

                    popupWindow.showAtLocation(view, Gravity.START, 0, 0);

                }

            });

            // Computed from the displayed texts at bind time. For example, price "25.5" and
            // quantity "2" give "51.0". A price or quantity text that is not numeric makes
            // Double.valueOf throw.
            total.setText(String.valueOf(Double.valueOf(price.getText().toString()) * Double.valueOf(m_qty.getText().toString())));
            Log.e("MMM",">>>"+m_qty.getText().toString());


        }
    }
}
