/*
 * Lets the user enter a quantity, FAT and SNF for each supplier product and prices the entry. A
 * tap on a row's qty_dialog opens a full-screen popup. On OK, the code checks that the three
 * fields are non-empty and computes the amount from the product's fat and snf prices plus the
 * static transportcharge and insentive of Supplier_Place_order_new_Activity. It writes the inputs
 * and the amount to both the row views and the model item, then hands the whole list to
 * Supplier_Place_order_new_Activity.qtycount. Because the values live in the model, rebinding a
 * recycled row shows them again.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Model.Model_Milk;
import com.quavalor.prompt.Model.model_cart;
import com.quavalor.prompt.Model.model_supplier_product;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Supplier_Activity.Supplier_Place_order_new_Activity;

import java.util.ArrayList;

public class SupplierProductAdapter extends RecyclerView.Adapter<SupplierProductAdapter.ItemViewHolder>
        implements AdapterView.OnItemClickListener {

    /**
     * This field is static, so every row and every adapter instance share one popup reference,
     * which is replaced on each tap.
     */
    public static PopupWindow popupWindow;
    /**
     * These static totals are shared across instances. total_qty is zeroed when a popup opens, and
     * total_amount when a holder is created.
     */
    public static int total_qty;
    public static Double total_amount;
    Model_Milk model_milk;
    WindowManager.LayoutParams params;
    String e_qty;
    LayoutInflater inflater;
    ArrayList<String> arrayListqty = new ArrayList<>();
    Context context;
    /**
     * The product list is shared with each holder, and entered values are stored back into its
     * items.
     */
    ArrayList<model_supplier_product> productArrayList;

    public SupplierProductAdapter(Context context, ArrayList<model_supplier_product> productArrayList) {
        this.context = context;
        this.productArrayList = productArrayList;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_supplier_product_layout, parent, false);
        ItemViewHolder vh = new ItemViewHolder(view, productArrayList);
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

        View itemView;
        public TextView product_name, m_qty, total, price,txt_fat,txt_snf;
        LinearLayout qty_dialog;
        ArrayList<model_cart> arrayList = new ArrayList<>();
        ArrayList<model_supplier_product> productArrayList;


        /**
         * These are per-holder working values, overwritten on each confirmed entry. A recycled
         * holder keeps the values of its last row until the next OK.
         */
        Double p_price, final_amount;
        String t_qty;
        Double total_qty_par_amount,total_transport_charge,total_insentive;
        Double total_snf_price,total_fat_price,total_snf_and_fat_amount;

        public ItemViewHolder(View itemView, ArrayList<model_supplier_product> productArrayList) {
            super(itemView);

            this.productArrayList = productArrayList;
            this.itemView = itemView;

            product_name = itemView.findViewById(R.id.product_name);
            m_qty = itemView.findViewById(R.id.qty);
            total = itemView.findViewById(R.id.total);
            price = itemView.findViewById(R.id.price);
            txt_fat = itemView.findViewById(R.id.txt_fat);
            txt_snf = itemView.findViewById(R.id.snf);

            qty_dialog = itemView.findViewById(R.id.qty_dialog);

            // Resets the static total each time RecyclerView creates a holder, which can happen
            // several times as rows first appear.
            total_amount = 0.0;

        }


        /**
         * Binding shows this position's own quantity, FAT, SNF and total, each "0" until entered.
         */
        public void set_data(final int position) {

            if (productArrayList.get(position).getName() != null) {
                product_name.setText(productArrayList.get(position).getName());
            }
            if (productArrayList.get(position).getDisprice() != null) {
                // p_price is disprice times the item's qty, for example 45 × 2 = 90. It is left
                // unchanged when disprice is null.
                p_price = Double.valueOf(productArrayList.get(position).getDisprice()) * Double.valueOf(productArrayList.get(position).getQty());
            }

            m_qty.setText(productArrayList.get(position).getValue() != null ? productArrayList.get(position).getValue() : "0");
            txt_fat.setText(productArrayList.get(position).getFat() != null ? productArrayList.get(position).getFat() : "0");
            txt_snf.setText(productArrayList.get(position).getSnf() != null ? productArrayList.get(position).getSnf() : "0");
            total.setText(productArrayList.get(position).getTotal_amount() != null ? productArrayList.get(position).getTotal_amount() : "0");

            qty_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Zeroes the shared total_qty whenever a quantity popup opens.
                    total_qty = 0;

                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent, because the popup window becomes its container.
                    final View view = layoutInflater.inflate(R.layout.dialog_qty_snf_fat, null, false);

                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The popup is focusable so the EditTexts can take keyboard input. With
                    // setOutsideTouchable below, a touch outside also closes it.
                    popupWindow.setFocusable(true);

                    final EditText editQty = view.findViewById(R.id.edit_qty);
                    final EditText editfat = view.findViewById(R.id.edit_fat);
                    final EditText editsnf = view.findViewById(R.id.edit_snf);
                    final TextView btn_ok = view.findViewById(R.id.btn_ok);

                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Checks qty, then FAT, then SNF; the first empty field gets a toast
                            // and the popup stays open. Only emptiness is checked, so each field
                            // must hold text that Double.valueOf can parse.
                            if(editQty.getText().toString().equals("")){
                                Toast.makeText(context, "Please Enter Qty", Toast.LENGTH_SHORT).show();

                            }
                            else if(editfat.getText().toString().equals("")){
                                Toast.makeText(context, "Please Enter FAT", Toast.LENGTH_SHORT).show();

                            }
                            else if(editsnf.getText().toString().equals("")){
                                Toast.makeText(context, "Please Enter SNF", Toast.LENGTH_SHORT).show();

                            }
                            else{

                                // Worked case: fat 4 with fatprice 300 gives 4 × 300 / 100 = 12,
                                // and snf 8 with snfprice 200 gives 16. Their sum of 28 times qty
                                // 10 is 280.
                                total_fat_price = (Double.valueOf(editfat.getText().toString()) * Double.valueOf(productArrayList.get(position).getFatprice()))/100;
                                total_snf_price = (Double.valueOf(editsnf.getText().toString()) * Double.valueOf(productArrayList.get(position).getSnfprice()))/100;

                                total_snf_and_fat_amount = total_fat_price + total_snf_price;
                                total_qty_par_amount = total_snf_and_fat_amount * Double.valueOf(editQty.getText().toString());

                                // The transport charge and insentive are per unit of quantity.
                                // With transportcharge 0.5 and insentive 1, qty 10 adds 5 and 10,
                                // so final_amount is 280 + 5 + 10 = 295.
                                total_transport_charge = Double.valueOf(editQty.getText().toString()) * Double.valueOf(Supplier_Place_order_new_Activity.transportcharge);
                                total_insentive = Double.valueOf(editQty.getText().toString()) * Double.valueOf(Supplier_Place_order_new_Activity.insentive);

                                final_amount = total_qty_par_amount + total_transport_charge + total_insentive;

                                // The views are set directly so the row updates without a rebind.
                                m_qty.setText(editQty.getText().toString());
                                txt_fat.setText(editfat.getText().toString());
                                txt_snf.setText(editsnf.getText().toString());
                                total.setText(String.valueOf(final_amount));

                                // Writing back to the model keeps the entry when the row is
                                // recycled and rebound, and makes it visible to qtycount.
                                productArrayList.get(position).setValue(m_qty.getText().toString());
                                productArrayList.get(position).setTotal_amount(String.valueOf(final_amount));
                                productArrayList.get(position).setSnf(editsnf.getText().toString());
                                productArrayList.get(position).setFat(editfat.getText().toString());
                                productArrayList.get(position).setTransportcharge(Supplier_Place_order_new_Activity.transportcharge);
                                productArrayList.get(position).setInsentive(Supplier_Place_order_new_Activity.insentive);

                                // Called after all the setters so that qtycount sees this row's
                                // new values along with every other product's.
                                Supplier_Place_order_new_Activity.qtycount(productArrayList);

                                // The popup closes only after a valid entry; failed validation
                                // leaves it open for correction.
                                popupWindow.dismiss();

                            }

                        }
                    });


                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(view, Gravity.START, 0, 0);

                }
            });

        }

    }
}
