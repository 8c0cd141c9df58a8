/*
 * Shows one row per model_supplier in the list given to the constructor and connects each row to
 * the supplier screens. Binding fills the code, name, email and mbl texts and attaches four click
 * listeners. The row itself opens EditSuplierActivity, and the new-order and order-list texts open
 * their activities with id and name. Delete asks for confirmation before deletesupplier sends the
 * id through Retrofit. The adapter and each holder hold the same ArrayList, so the removal done
 * after a delete response is what lowers getItemCount and drops the row.
 */
package com.quavalor.prompt.Adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.EditSuplierActivity;
import com.quavalor.prompt.Model.Responce_add_supiler;
import com.quavalor.prompt.Model.model_supplier;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Supplier_Activity.SupplierOrderListActivity;
import com.quavalor.prompt.Supplier_Activity.Supplier_Place_order_new_Activity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.ItemViewHolder> {

    LayoutInflater inflater;

    Context context;
    /**
     * The same list object is handed to each holder, and deletesupplier removes from it, so
     * holders and getItemCount see the same contents.
     */
    ArrayList<model_supplier> arrayList;

    public SupplierAdapter(Context context, ArrayList<model_supplier> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context and is reassigned on each call. Inflating
        // with the parent and attachToRoot false gives the row the RecyclerView's layout params
        // without adding it, because RecyclerView attaches it itself.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.row_supplier_data, parent, false);

        ItemViewHolder vh = new ItemViewHolder(view, arrayList);

        return vh;

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {


        // All binding, listeners included, happens in set_data. setOnClickListener replaces the
        // listener a recycled holder had for its previous position.
        holder.set_data(position);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView txt_code, txt_name, txt_email, txt_number,txt_delete,txt__new_order,txt_order_list;

        View itemView;
        ArrayList<model_supplier> arrayList;

        public ItemViewHolder(View itemView, ArrayList<model_supplier> arrayList) {
            super(itemView);

            this.arrayList = arrayList;
            this.itemView = itemView;

            txt_code = itemView.findViewById(R.id.txt_code);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_email = itemView.findViewById(R.id.txt_email);
            txt_number = itemView.findViewById(R.id.txt_number);

            txt_delete = itemView.findViewById(R.id.txt_delete);
            txt__new_order = itemView.findViewById(R.id.txt__new_order);
            txt_order_list = itemView.findViewById(R.id.txt_order_list);

        }


        /**
         * Each listener captures the position passed in here and looks the supplier up in
         * arrayList only when clicked, so it acts on whatever element sits at that index at click
         * time.
         */
        public void set_data(@SuppressLint("RecyclerView") int position) {

            // Null fields are shown empty, so a recycled row keeps no text from the supplier it
            // showed before.
            if (arrayList.get(position).getCode() != null) {
                txt_code.setText(arrayList.get(position).getCode());
            } else {
                txt_code.setText("");
            }
            if (arrayList.get(position).getName() != null) {
                txt_name.setText(arrayList.get(position).getName());
            } else {
                txt_name.setText("");
            }
            if (arrayList.get(position).getEmail() != null) {
                txt_email.setText(arrayList.get(position).getEmail());
            } else {
                txt_email.setText("");
            }
            if (arrayList.get(position).getMbl() != null) {
                txt_number.setText(arrayList.get(position).getMbl());
            } else {
                txt_number.setText("");
            }

            txt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setMessage("Are you sure Delete Supplier?");
                    // The dialog is cancelable, so back or an outside tap closes it without any
                    // request; only Yes reaches deletesupplier.
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // The confirmation closes first. The server is sent the
                                    // supplier's id, and position is kept for removing the row
                                    // once the response arrives.
                                    deletesupplier(arrayList.get(position).getId(),position);
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                }
            });



            txt__new_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id and name extras identify the supplier the new order is placed for.
                    Intent in = new Intent(context, Supplier_Place_order_new_Activity.class);
                    in.putExtra("id", arrayList.get(position).getId());
                    in.putExtra("name", arrayList.get(position).getName());
                    context.startActivity(in);


                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every shown field is passed to the edit screen; the mobile value travels
                    // under the key number, not mbl.
                    Intent in = new Intent(context, EditSuplierActivity.class);
                    in.putExtra("name", arrayList.get(position).getName());
                    in.putExtra("email", arrayList.get(position).getEmail());
                    in.putExtra("number", arrayList.get(position).getMbl());
                    in.putExtra("code", arrayList.get(position).getCode());
                    in.putExtra("id", arrayList.get(position).getId());
                    context.startActivity(in);
                }
            });

            txt_order_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the same id and name extras as the new-order screen.
                    Intent i = new Intent(context, SupplierOrderListActivity.class);
                    i.putExtra("id", arrayList.get(position).getId());
                    i.putExtra("name", arrayList.get(position).getName());
                    context.startActivity(i);
                }
            });

        }
    }

    /**
     * Shows a blocking progress dialog, enqueues the delete call and removes the row only when the
     * server returns a body with a non-null result. Retrofit delivers these callbacks on the
     * Android main thread, so the list and views can be changed here directly.
     */
    private void deletesupplier(String id, int position) {

        final ProgressDialog dialog = new ProgressDialog(context);
        // The dialog is not cancelable, so the user cannot start another action on the list while
        // the request runs.
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_add_supiler> call = retrofitInterface.deletesupplier(id);

        call.enqueue(new Callback<Responce_add_supiler>() {
            @Override
            public void onResponse(Call<Responce_add_supiler> call, Response<Responce_add_supiler> response) {

                Log.e("DDDD", ">>>>" + response.message());
                // Response.body() is null for non-2xx replies, and a body without a result is also
                // treated as not deleted. In both cases the list is left unchanged.
                if (response.body() != null) {
                    if (response.body().getResult() != null) {
                        dialog.dismiss();
                        // ArrayList.remove on an empty list would throw IndexOutOfBoundsException,
                        // so an emptied list skips both the removal and the toast.
                        if (!arrayList.isEmpty()) {
                            arrayList.remove(position);
                            // A full refresh rebinds every visible row, so each row's listeners
                            // capture its new index. For example, after index 2 of 5 is removed,
                            // the row formerly at 3 is rebound with position 2.
                            notifyDataSetChanged();
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // Runs on every response path, which closes the dialog where the body or the
                // result was null.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_add_supiler> call, Throwable t) {

                // On a network or conversion failure the dialog closes, a fixed message is shown
                // and the list stays untouched.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();


            }
        });
    }
}
